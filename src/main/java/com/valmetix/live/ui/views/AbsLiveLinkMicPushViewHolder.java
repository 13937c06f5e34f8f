/*
 * Base view for pushing the local stream during a link-mic session. It holds a LinkMicListener and
 * push and mute flags that subclasses keep; subclasses do the push and report start, stop and
 * errors through the abstract hooks.
 */
package com.valmetix.live.ui.views;

import android.content.Context;
import android.view.ViewGroup;

import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.live.listener.LinkMicListener;

public abstract class AbsLiveLinkMicPushViewHolder extends AbsViewHolder {

    protected boolean isPushing;
    protected boolean isMuted;

    protected LinkMicListener listener;


    public void setListener(LinkMicListener l) {
        listener = l;
    }

    public AbsLiveLinkMicPushViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    public AbsLiveLinkMicPushViewHolder(Context context, ViewGroup parentView, Object... args) {
        // Extra args are passed to the base as given.
        super(context, parentView, args);
    }


    public abstract void setStatusText(String text);

    public abstract void onPushStart();

    public abstract void onPushStop();

    public abstract void onPushError();

}
