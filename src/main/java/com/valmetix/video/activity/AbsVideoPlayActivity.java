package com.valmetix.video.activity;

import com.valmetix.base.util.ClickGuard;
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
     * True while a tap should be ignored (a tap right after the last one).
     */
    public boolean isClickDisabled() {
        return !ClickGuard.isClickAllowed();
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
