/*
 * The pager owns one VideoPlayViewHolder and lends it to whichever page the VideoPagerAdapter
 * reports as selected. It registers itself as that page's ActionListener and as the player's
 * VideoPlayListener, so the player's cover and progress callbacks reach only the page held in
 * playing. initView's EventBus registration, the TAG-tagged like requests and the load-more
 * subscription all stay live until release() undoes them. Lifecycle pause and resume pause and
 * resume the shared player.
 */
package com.valmetix.video.views;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.UserManager;
import com.valmetix.common.http.Analytics;
import com.valmetix.common.login.LoginHelper;
import com.valmetix.common.model.event.FollowEvent;
import com.valmetix.main.http.MainApi;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.video.R;
import com.valmetix.video.activity.AbsVideoCommentActivity;
import com.valmetix.video.adapter.VideoPagerAdapter;
import com.valmetix.video.bean.VideoBean;
import com.valmetix.video.bean.event.CommentCountEvent;
import com.valmetix.video.dialog.VideoShareDialogFragment;
import com.valmetix.video.http.VideoApi;
import com.valmetix.video.media.VideoCache;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The full-screen video pager: the list cached under a key (VideoCache), one video a page, swiped
 * vertically (VideoPagerAdapter). The page that settles plays in the one player; at the end of a
 * full list the next page of its feed is loaded and appended. Likes, follows, comment and share
 * counts go to the pages through the adapter.
 */
public class VideoScrollViewHolder extends AbsViewHolder<Context> implements VideoPagerAdapter.PlayListener,
        VideoPlayViewHolder.VideoPlayListener, VideoPlayWrapViewHolder.ActionListener {

    /**
     * The tag the like requests are sent under, so that release() can cancel them all at once with
     * VideoApi.cancel.
     */
    private static final String TAG = "VideoScrollViewHolder";

    private int position;
    private String videoKey;
    /**
     * The feed page the cached list ends at. loadMore asks for page + 1 and counts up only once a
     * non-empty page has been appended.
     */
    private int page;
    /**
     * Where to seek on the first page that is selected. It is set to 0 after use, so later pages
     * start from their beginning.
     */
    private float startProgress;
    private VideoPagerAdapter adapter;
    private VideoPlayViewHolder player;
    /**
     * The page that holds the player now, or null once it has detached; the player's callbacks and
     * follow events go only to it.
     */
    private VideoPlayWrapViewHolder playing;
    /**
     * The pending load-more request; while it is not disposed, further loadMore calls start
     * nothing.
     */
    private Disposable loading;

    public VideoScrollViewHolder(Context context, ViewGroup parentView, int position, String videoKey, int page, float progress) {
        super(context, parentView, position, videoKey, page, progress);
    }

    @Override
    protected void preInit(Object... args) {
        // The args arrive in the constructor's order (position, key, page, progress); the casts
        // fail if that order changes.
        position = (int) args[0];
        videoKey = (String) args[1];
        page = (int) args[2];
        startProgress = (float) args[3];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_video_scroll;
    }

    @Override
    protected void initView() {
        // The cached videos are copied into a new list for the adapter; a key with no cached entry
        // gives an empty list.
        List<VideoBean> videos = new ArrayList<>();
        List<VideoBean> cached = VideoCache.getInstance().getVideos(videoKey);
        if (cached != null) {
            videos.addAll(cached);
        }
        // The player is built once and reused; play() moves its view from page to page.
        player = new VideoPlayViewHolder(mContext, (ViewGroup) mRootView);
        player.setVideoPlayListener(this);
        player.setLoop(true);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new VideoPagerAdapter(mContext, videos, position);
        adapter.setPlayListener(this);
        recyclerView.setAdapter(adapter);
        // This registration is paired with the unregister in release().
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPageSelected(VideoPlayWrapViewHolder holder, boolean needRefresh) {
        playing = holder;
        holder.play(player, this);
        // For example, a screen opened at progress 0.5 seeks once on its first page; the reset to
        // 0 keeps swipes from seeking again.
        if (startProgress > 0) {
            player.seekTo(startProgress);
            startProgress = 0;
        }
        if (needRefresh) {
            loadMore();
        }
    }

    @Override
    public void onHolderDetached(VideoPlayWrapViewHolder holder) {
        // Only the playing page pauses the player; a neighbouring page leaving the screen does not
        // touch it.
        if (holder == playing) {
            player.pausePlay();
            playing = null;
        }
    }

    @Override
    public void onListEmpty() {
        if (mContext instanceof Activity) {
            ((Activity) mContext).onBackPressed();
        }
    }

    /**
     * The next page of the feed the list came from: the discovery tab's hot and followed feeds,
     * which it caches under "videoHome" + isHot.
     */
    private void loadMore() {
        Observable<String> next;
        // Only the discovery tab's two keys have a next page; every other key returns. For
        // example, with page 2 the request is for page 3.
        if ("videoHometrue".equals(videoKey)) {
            next = MainApi.getHotVideos(page + 1);
        } else if ("videoHomefalse".equals(videoKey)) {
            next = MainApi.getFollowVideos(page + 1);
        } else {
            return;
        }
        if (loading != null && !loading.isDisposed()) {
            return;
        }
        loading = next.subscribe(result -> {
            // An answer of "[]" counts as no more videos; otherwise the "videos" array is parsed.
            // An empty result leaves page as it is, so the next end-of-list asks for the same page
            // again.
            List<VideoBean> more = "[]".equals(result) ? null
                    : JSON.parseArray(JSON.parseObject(result).getString("videos"), VideoBean.class);
            if (more != null && !more.isEmpty()) {
                page++;
                adapter.appendItems(more);
            }
        }, e -> ToastUtil.showToast(e.getMessage()));
    }

    public void release() {
        // Unregistering first keeps events from reaching an adapter and player that are about to
        // be released.
        EventBus.getDefault().unregister(this);
        VideoApi.cancel(TAG);
        if (loading != null) {
            loading.dispose();
        }
        if (adapter != null) {
            adapter.release();
        }
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void onPause(android.arch.lifecycle.LifecycleOwner owner) {
        if (player != null) {
            player.pausePlay();
        }
    }

    @Override
    public void onResume(android.arch.lifecycle.LifecycleOwner owner) {
        if (player != null) {
            player.resumePlay();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentCountEvent(CommentCountEvent event) {
        // This updates the video by its id, whether or not it is the one playing.
        adapter.updateCommentNum(event.getVideoId(), event.getCommentNum());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent event) {
        // With no playing page the follow event is dropped. Otherwise the playing video's id and
        // the followed uid go to the adapter.
        if (playing != null && playing.getVideoBean() != null) {
            adapter.setAttentionState(false, playing.getVideoBean().getId(), event.getToUid(), event.getIsAttention());
        }
    }

    // ---- the buttons of the page that plays ----

    @Override
    public void onAvatarClick(VideoBean video) {
        LoginHelper.openUserHome(mContext, video.getUid());
    }

    @Override
    public void onFollowClick(VideoBean video) {
        if (UserManager.getInstance().needLogin()) {
            return;
        }
        Analytics.follow(video.getUid(), null);
    }

    @Override
    public void onLikeClick(VideoBean video) {
        if (UserManager.getInstance().needLogin()) {
            return;
        }
        VideoApi.likeVideo(TAG, video.getId(), new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                // A code of 0 with info present is the like's result: info[0] is JSON carrying
                // "islike" and "likes". Any other case shows msg instead.
                if (code != 0 || info == null || info.length == 0) {
                    ToastUtil.showToast(msg);
                    return;
                }
                JSONObject obj = JSON.parseObject(info[0]);
                adapter.setLikeState(false, video.getId(), obj.getIntValue("islike"), obj.getString("likes"));
            }
        });
    }

    @Override
    public void onCommentClick(VideoBean video) {
        // Comments open only when the host is an AbsVideoCommentActivity; in any other host the
        // tap does nothing.
        if (mContext instanceof AbsVideoCommentActivity) {
            ((AbsVideoCommentActivity) mContext).showComment(video.getId(), video.getUid());
        }
    }

    @Override
    public void onShareClick(VideoBean video) {
        VideoShareDialogFragment dialog = VideoShareDialogFragment.newInstance(video);
        // The dialog reports the new share count, which the adapter sets on the video with this
        // id.
        dialog.setShareListener(shares -> adapter.updateShareNum(video.getId(), shares));
        dialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "VideoShareDialogFragment");
    }

    // ---- the player ----

    @Override
    public void hideCover() {
        // The cover hides only on the page that is playing; a callback with no playing page is
        // ignored.
        if (playing != null) {
            playing.hideCover();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void setCurrentTime(long currentTime) {
    }

    @Override
    public void setSeekProgress(int progress) {
        if (playing != null) {
            playing.setProgress(progress);
        }
    }

    @Override
    public void setDuration(long duration) {
    }
}
