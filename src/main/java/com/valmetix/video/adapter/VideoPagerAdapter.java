/*
 * Adapter for a full-screen vertical video feed. Each page wraps a VideoPlayWrapViewHolder, and
 * PagerSnapHelper makes each swipe land on one page. Every scroll step checks whether a different
 * page is now fully visible; if so, it tells that page's wrapper and the PlayListener. needRefresh
 * is set when the last page of a list of at least 20 is reached. holders maps positions to
 * wrappers and is filled during binding. The first bind after construction or setItems starts the
 * page at currentPosition. The update methods change VideoBean fields and notify with the
 * "payload" payload. Taps arrive through RecyclerTouchListener.Callback.
 */
package com.valmetix.video.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.valmetix.base.util.ClickGuard;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.common.custom.RecyclerTouchListener;
import com.valmetix.video.R;
import com.valmetix.video.activity.AbsVideoPlayActivity;
import com.valmetix.video.bean.VideoBean;
import com.valmetix.video.media.ZanIconList;
import com.valmetix.video.views.VideoPlayWrapViewHolder;

import java.util.List;

/**
 * 视频播放器适配器
 */
public class VideoPagerAdapter extends RecyclerView.Adapter<VideoPagerAdapter.VideoViewHolder> implements RecyclerTouchListener.Callback {

    private Context context;
    private List<VideoBean> items;
    /**
     * Index of the page treated as selected. Setting it to -1 makes the next updateCurrentPage
     * select whatever page is fully visible.
     */
    private int currentPosition;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Keyed by adapter position. Entries are added in bind and removed only all at once in
     * setItems.
     */
    private SparseArray<VideoPlayWrapViewHolder> holders;//保存每一个视频详情页对应的ViewHolder
    private PlayListener playListener;
    private boolean needsInitialPlay;//是否需要进行首次播放
    /**
     * Created by removeItem. Its pending re-select is removed on any page change and on release.
     */
    private Handler handler;
    /**
     * Loaded once from ZanIconList's resource ids, in the same order, and shared by every page's
     * wrapper.
     */
    private Drawable[] placeholderDrawables;

    public VideoPagerAdapter(Context context, List<VideoBean> items, int currentPosition) {
        this.context = context;
        this.items = items;
        this.currentPosition = currentPosition;
        holders = new SparseArray<>();
        needsInitialPlay = true;

        List<Integer> iconIds = ZanIconList.getZanIconIds();
        placeholderDrawables = new Drawable[iconIds.size()];
        for (int i = 0, len = placeholderDrawables.length; i<len; ++i) {
            placeholderDrawables[i] = ContextCompat.getDrawable(context, iconIds.get(i));
        }
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View child) {
        // Lets RecyclerTouchListener turn a touched child view into its ViewHolder; returns null
        // before the adapter is attached.
        return (recyclerView != null && child != null) ? recyclerView.getChildViewHolder(child) : null;
    }

    @Override
    public boolean isLongPressEnabled() {
        return false;
    }

    @Override
    public View findChildViewUnder(float x, float y) {
        return recyclerView.findChildViewUnder(x, y);
    }

    @Override
    public int getItemFlags(RecyclerView.ViewHolder vh) {
        return 0;
    }


    @Override
    public void onItemClick(RecyclerView.ViewHolder vh) {
        // Assumes context is an AbsVideoPlayActivity. A tap is dropped while that activity reports
        // clicks disabled, and then again if ClickGuard refuses it.
        if(((AbsVideoPlayActivity)(context)).isClickDisabled()){
            return;
        }
        if (!ClickGuard.isClickAllowed()) {
            return;
        }
        if (vh != null) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) vh;
            if (videoViewHolder.wrapper != null) {
                videoViewHolder.wrapper.onItemClick();
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // This touch listener sends taps back to onItemClick here, through the Callback methods.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(context, this));
        layoutManager = (LinearLayoutManager) (recyclerView.getLayoutManager());
        // The layout manager must be a LinearLayoutManager.
        layoutManager.setInitialPrefetchItemCount(4);
        recyclerView.scrollToPosition(currentPosition);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        // setOnScrollListener holds a single listener, so this replaces any set earlier. Each
        // scroll step calls updateCurrentPage.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateCurrentPage();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
    }

    /**
     * 判断是否已经切换了其他页
     */
    private void updateCurrentPage() {
        // Returns -1 while no page is fully visible in the middle of a swipe, so nothing changes
        // until a page settles.
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (position >= 0 && currentPosition != position) {
            if (handler != null) {
                // Cancels a re-select still waiting from removeItem.
                handler.removeCallbacksAndMessages(null);
            }
            VideoPlayWrapViewHolder videoPlayViewHolder = holders.get(position);
            // If the new page's wrapper is not in holders or no listener is set, nothing is
            // notified, but currentPosition still moves to the new page.
            if (videoPlayViewHolder != null && playListener != null) {
                videoPlayViewHolder.onPageSelected();
                boolean needRefresh = false;//是否需要刷新列表
                // With 25 items, landing on index 24 sets needRefresh. With 12 items, landing on
                // index 11 shows the no-more-videos toast instead.
                if (position == (items.size() - 1)) {
                    if (items.size() < 20) {
                        ToastUtil.showToastRes(R.string.video_no_more_video);
                    } else {
                        needRefresh = true;
                    }
                }
                playListener.onPageSelected(videoPlayViewHolder, needRefresh);
            }
            currentPosition = position;
            // This also fires when a re-select after removeItem lands on page 0, because
            // currentPosition was -1.
            if (currentPosition == 0) {
                ToastUtil.showToastRes(R.string.video_scroll_top);
            }
        }
    }


    /**
     * 当视图回收时，通知对应的播放ViewHolder
     */
    @Override
    public void onViewRecycled(@NonNull final VideoViewHolder holder) {
        holder.recycle();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull final VideoViewHolder holder) {
        VideoPlayWrapViewHolder wrapper = holder.wrapper;
        if (wrapper != null) {
            wrapper.onViewAttached();
        }
    }


    @Override
    public void onViewDetachedFromWindow(@NonNull VideoViewHolder holder) {
        VideoPlayWrapViewHolder wrapper = holder.wrapper;
        if (wrapper != null) {
            wrapper.onViewDetached();
            if (playListener != null) {
                // The listener is told after the wrapper has handled its own detach.
                playListener.onHolderDetached(wrapper);
            }
        }
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VideoPlayWrapViewHolder videoPlayViewHolder = new VideoPlayWrapViewHolder(context, parent);
        // Every page shares the drawable array built in the constructor.
        videoPlayViewHolder.setZanIcons(placeholderDrawables);
        return new VideoViewHolder(videoPlayViewHolder);
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }


    class VideoViewHolder extends RecyclerView.ViewHolder {

        VideoPlayWrapViewHolder wrapper;

        public VideoViewHolder(VideoPlayWrapViewHolder videoPlayViewHolder) {
            // The row's item view is the wrapper's content view.
            super(videoPlayViewHolder.getContentView());
            this.wrapper = videoPlayViewHolder;
        }

        void bind(VideoBean bean, int position, Object obj) {
            if (wrapper != null) {
                // Records the wrapper under this position so updateCurrentPage and the first-play
                // check can find it.
                holders.put(position, wrapper);
                wrapper.setData(bean, obj);
            }
        }

        void recycle() {
            if (wrapper != null) {
                wrapper.onRecycled();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position, @NonNull List<Object> payloads) {
        int size = payloads.size();
        // Only the first payload is used. A full bind passes null, and the update methods below
        // pass "payload".
        Object object = size > 0 ? payloads.get(0) : null;
        VideoBean bean = items.get(position);
        holder.bind(bean, position, object);
        // Cleared on the first bind of any position. The initial selection happens only if
        // currentPosition's wrapper is already in holders at that moment.
        if (needsInitialPlay) {
            needsInitialPlay = false;
            VideoPlayWrapViewHolder videoPlayViewHolder = holders.get(currentPosition);
            if (videoPlayViewHolder != null && playListener != null) {
                videoPlayViewHolder.onPageSelected();
                // Same rule as in updateCurrentPage, but this path shows no toast.
                boolean needRefresh = items.size() >= 20 && currentPosition == items.size() - 1;
                playListener.onPageSelected(videoPlayViewHolder, needRefresh);
            }
        }
    }

    public void setItems(List<VideoBean> list) {
        // A null or empty list is ignored, as is any call made before the adapter is attached to a
        // RecyclerView.
        if (list != null && list.size() > 0 && items != null && recyclerView != null) {
            items.clear();
            items.addAll(list);
            holders.clear();
            // With the flag reset and currentPosition at 0, the next bind starts the first page.
            needsInitialPlay = true;
            currentPosition = 0;
            notifyDataSetChanged();
            recyclerView.scrollToPosition(0);
        }
    }

    public void appendItems(List<VideoBean> list) {
        if (list != null && list.size() > 0 && items != null && recyclerView != null) {
            int oldSize = items.size();
            items.addAll(list);
            // Items are added at the end, so the positions of existing pages do not change.
            notifyItemRangeInserted(oldSize, list.size());
        }
    }

    public void removeItem(VideoBean bean) {
        if (bean == null) {
            return;
        }
        String videoId = bean.getId();
        if (TextUtils.isEmpty(videoId)) {
            return;
        }
        String id;
        int videoListSize = items.size();
        int position = -1;
        // Only the first item with a matching id is removed. An id that is not found changes
        // nothing.
        for (int i = 0; i < videoListSize; i++) {
            id = items.get(i).getId();
            if (videoId.equals(id)) {
                position = i;
                break;
            }
        }
        if (position < 0) {
            return;
        }
        items.remove(position);
        notifyItemRemoved(position);
        videoListSize = items.size();
        if (videoListSize > 0) {
            // Rebinds from the removed index onward, because every later item has moved down one
            // position.
            notifyItemRangeChanged(position, videoListSize);
            if (handler == null) {
                handler = new Handler();
            }
            // After 500 ms, currentPosition is set to -1 so the fully visible page is selected
            // again. If index 3 is removed while it is playing, the video that moves into index 3
            // gets selected.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    currentPosition = -1;
                    updateCurrentPage();
                }
            }, 500);
        } else {
            if (playListener != null) {
                // The listener is told when the last item has been removed.
                playListener.onListEmpty();
            }
        }
    }

    public void setLikeState(boolean isCurRef, String videoId, int state, String likeNum) {
        if (items == null || TextUtils.isEmpty(videoId)) {
            return;
        }
        int videoListSize = items.size();
        VideoBean bean;
        for (int i = 0; i < videoListSize; i++) {
            bean = items.get(i);
            if (bean != null && videoId.equals(bean.getId())) {
                // When isCurRef is true, the matching video is left unchanged. The loop still
                // stops at the first match.
                if (!isCurRef) {
                    bean.setLike(state);
                    bean.setLikeNum(likeNum);
                    notifyItemChanged(i, "payload");
                }
                break;
            }
        }
    }

    public void setAttentionState(boolean isCurRef, String videoId, String videoUid, int state) {
        if (items == null || TextUtils.isEmpty(videoUid) || TextUtils.isEmpty(videoId)) {
            return;
        }
        int videoListSize = items.size();
        VideoBean bean;
        for (int i = 0; i < videoListSize; i++) {
            bean = items.get(i);
            // Updates every video whose uid is videoUid, not just the first. When isCurRef is
            // true, the video whose id is videoId is skipped.
            if (bean != null && (!isCurRef || !videoId.equals(bean.getId())) && videoUid.equals(bean.getUid())) {
                bean.setAttent(state);
                notifyItemChanged(i, "payload");
            }
        }
    }


    public void updateShareNum(String videoId, String shareNum) {
        if (items == null || TextUtils.isEmpty(videoId)) {
            return;
        }
        int videoListSize = items.size();
        VideoBean bean;
        for (int i = 0; i < videoListSize; i++) {
            bean = items.get(i);
            if (bean != null && videoId.equals(bean.getId())) {
                bean.setShareNum(shareNum);
                notifyItemChanged(i, "payload");
                break;
            }
        }
    }

    public void updateCommentNum(String videoId, String commentNum) {
        if (items == null || TextUtils.isEmpty(videoId)) {
            return;
        }
        int videoListSize = items.size();
        VideoBean bean;
        for (int i = 0; i < videoListSize; i++) {
            bean = items.get(i);
            if (bean != null && videoId.equals(bean.getId())) {
                bean.setCommentNum(commentNum);
                notifyItemChanged(i, "payload");
                break;
            }
        }
    }

    public void release() {
        // After release, page changes notify no one, and any pending re-select is removed.
        playListener = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    /**
     * Implemented by the hosting screen to start playback on the selected page, react to a page
     * leaving the window, and handle the list becoming empty.
     */
    public interface PlayListener {
        void onPageSelected(VideoPlayWrapViewHolder holder, boolean needRefresh);

        void onHolderDetached(VideoPlayWrapViewHolder holder);

        void onListEmpty();
    }
}
