package com.valmetix.video.activity;

import com.valmetix.video.views.VideoScrollViewHolder;

/**
 * Base of the full-screen video screen: the pager of the videos cached under videoKey, with the
 * comment panel and input of AbsVideoCommentActivity.
 */
public abstract class AbsVideoPlayActivity extends AbsVideoCommentActivity {

    protected String videoKey;
    protected VideoScrollViewHolder videoScrollViewHolder;

    @Override
    protected void initViews() {
        super.initViews();
    }

    /**
     * True while a tap on the video should do nothing: the comment panel is open over it.
     */
    public boolean isClickDisabled() {
        return commentHolder != null && commentHolder.isShowing();
    }

    @Override
    public void release() {
        super.release();
        if (videoScrollViewHolder != null) {
            videoScrollViewHolder.release();
        }
        videoScrollViewHolder = null;
    }
}
