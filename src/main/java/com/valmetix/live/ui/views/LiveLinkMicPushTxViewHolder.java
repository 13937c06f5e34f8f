/*
 * Pushes the camera for a linked viewer. initView finds the views and creates the pusher,
 * onPushStart opens the preview and starts the push to pushUrl, and onPushStop or the screen's
 * destruction end both. The close button and a successful start are reported to the listener held
 * in the base class.
 */
package com.valmetix.live.ui.views;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.valmetix.live.R;

/**
 * The linked viewer's push view (Tencent's pusher): the camera's preview, pushed to the address it
 * is given once the link starts; its close button ends the link. Ends the push when its screen
 * goes.
 */
public class LiveLinkMicPushTxViewHolder extends AbsLiveLinkMicPushViewHolder {

    private String pushUrl;
    private TXLivePusher pusher;
    private TXCloudVideoView previewView;
    private TextView statusView;

    public LiveLinkMicPushTxViewHolder(Context context, ViewGroup parentView, String pushUrl) {
        super(context, parentView, pushUrl);
    }

    @Override
    protected void setArguments(Object... args) {
        // pushUrl is only assigned here, from the first argument; the constructor itself stores
        // nothing.
        pushUrl = (String) args[0];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_link_mic_push_tx;
    }

    @Override
    protected void initView() {
        previewView = findViewById(R.id.camera_preview);
        statusView = findViewById(R.id.link_mic_tip);
        findViewById(R.id.btn_close_link_mic).setOnClickListener(v -> {
            // Without a listener the close button does nothing.
            if (listener != null) {
                listener.onCloseLinkMic();
            }
        });
        pusher = new TXLivePusher(mContext);
    }

    @Override
    public void setStatusText(String text) {
        statusView.setText(text);
        statusView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPushStart() {
        pusher.startCameraPreview(previewView);
        // A return of 0 means pushing. Otherwise the failure text is shown and onPushStarted is
        // not called, though the preview stays open until onPushStop.
        isPushing = pusher.startPusher(pushUrl) == 0;
        if (!isPushing) {
            onPushError();
        } else if (listener != null) {
            listener.onPushStarted();
        }
    }

    @Override
    public void onPushStop() {
        isPushing = false;
        pusher.stopPusher();
        pusher.stopCameraPreview(true);
    }

    @Override
    public void onPushError() {
        setStatusText(mContext.getString(R.string.link_mic_failed_2));
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        onPushStop();
    }
}
