package com.valmetix.video.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.ImageLoader;
import com.valmetix.video.R;
import com.valmetix.video.bean.VideoBean;
import com.valmetix.video.media.VideoCache;

import java.util.ArrayList;
import java.util.List;

/**
 * The full-screen video pager: the list cached under a key (VideoCache), one video a page,
 * swiped vertically. The page that settles plays; the others show their cover.
 */
public class VideoScrollViewHolder extends AbsViewHolder<Context> implements VideoPlayViewHolder.VideoPlayListener {

    private int position;
    private String videoKey;
    private int page;
    private float startProgress;
    private final List<VideoBean> videos = new ArrayList<>();
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private VideoPlayViewHolder player;
    private PageHolder playingPage;

    public VideoScrollViewHolder(Context context, ViewGroup parentView, int position, String videoKey, int page, float progress) {
        super(context, parentView, position, videoKey, page, progress);
    }

    @Override
    protected void preInit(Object... args) {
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
        List<VideoBean> cached = VideoCache.getInstance().getVideos(videoKey);
        if (cached != null) {
            videos.addAll(cached);
        }
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new PageAdapter());
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playPage(layoutManager.findFirstCompletelyVisibleItemPosition(), 0);
                }
            }
        });
        player = new VideoPlayViewHolder(mContext, (ViewGroup) mRootView);
        player.setVideoPlayListener(this);
        player.setLoop(true);
        if (position >= 0 && position < videos.size()) {
            recyclerView.scrollToPosition(position);
            recyclerView.post(() -> playPage(position, startProgress));
        }
    }

    /**
     * The page of the list the cached videos came from.
     */
    public int getPage() {
        return page;
    }

    private void playPage(int index, float progress) {
        if (index < 0 || index >= videos.size()) {
            return;
        }
        RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(index);
        if (!(vh instanceof PageHolder) || vh == playingPage) {
            return;
        }
        if (playingPage != null) {
            playingPage.cover.setVisibility(View.VISIBLE);
        }
        playingPage = (PageHolder) vh;
        position = index;
        View playerView = player.getRootView();
        if (playerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) playerView.getParent()).removeView(playerView);
        }
        playingPage.container.addView(playerView, 0);
        player.setVideoBean(videos.get(index));
        if (progress > 0) {
            player.seekTo(progress);
        }
    }

    public void release() {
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

    @Override
    public void hideCover() {
        if (playingPage != null) {
            playingPage.cover.setVisibility(View.INVISIBLE);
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
    }

    @Override
    public void setDuration(long duration) {
    }

    private class PageAdapter extends RecyclerView.Adapter<PageHolder> {
        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_video_play_wrap, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int index) {
            VideoBean video = videos.get(index);
            ImageLoader.load((Object) video.getThumb(), holder.cover);
            holder.cover.setVisibility(View.VISIBLE);
            holder.title.setText(video.getTitle());
            holder.name.setText(video.getUserBean().getUserNiceName());
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }

    private static class PageHolder extends RecyclerView.ViewHolder {
        final FrameLayout container;
        final ImageView cover;
        final TextView title;
        final TextView name;

        PageHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            cover = itemView.findViewById(R.id.cover);
            title = itemView.findViewById(R.id.title);
            name = itemView.findViewById(R.id.name);
        }
    }
}
