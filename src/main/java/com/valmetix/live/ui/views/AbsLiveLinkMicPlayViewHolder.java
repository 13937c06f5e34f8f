/*
 * Base view for playing a link-mic peer's stream in a live room. initView binds a loading view and
 * a close button and creates a Handler on the calling thread's looper. Subclasses do the playback
 * and report start, stop and errors through the abstract hooks.
 */
package com.valmetix.live.ui.views;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.live.R;

public abstract class AbsLiveLinkMicPlayViewHolder extends AbsViewHolder {

    /**
     * State for subclasses; nothing in this class reads or writes these flags.
     */
    protected boolean isPlaying; 
    protected boolean isLinkMicOn;

    protected View loadingView;
    protected View closeLinkMicView;

    protected Handler handler;

    public AbsLiveLinkMicPlayViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }


    @Override
    public void initView() {
        loadingView = findViewById(R.id.loading);
        closeLinkMicView = findViewById(R.id.btn_close_link_mic);
        handler = new Handler();
    }

 
    public abstract void setCloseListener(View.OnClickListener clickListener);

    public abstract void setStatusText(String text);

    public abstract void onLinkStart();

    public abstract void onLinkStop();

    public abstract void onLinkError();


}
