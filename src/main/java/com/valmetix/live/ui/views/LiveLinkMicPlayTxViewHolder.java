/*
 * Plays the linked viewer's stream for the anchor. initView builds the player and binds it to the
 * video view, and onLinkStart starts it. Player events then hide the loading view or switch to the
 * failure text, and onLinkStop or the screen's destruction stop it. isLinkMicOn and isPlaying are
 * kept in the base class and follow those steps.
 */
package com.valmetix.live.ui.views;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.valmetix.live.R;

/**
 * The anchor's view of the linked viewer (Tencent's player): plays the viewer's stream from its
 * low-latency address, loading until the stream plays, with the close button that ends the link.
 * Stops when its screen goes.
 */
public class LiveLinkMicPlayTxViewHolder extends AbsLiveLinkMicPlayViewHolder implements ITXLivePlayListener {

    private final String playUrl;
    private TXLivePlayer player;
    private TextView statusView;

    public LiveLinkMicPlayTxViewHolder(Context context, ViewGroup parentView, String playUrl) {
        super(context, parentView);
        this.playUrl = playUrl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_link_mic_play_tx;
    }

    @Override
    public void initView() {
        super.initView();
        statusView = findViewById(R.id.link_mic_tip);
        // The player exists only after initView, so onLinkStart, onLinkStop and onDestroy all
        // depend on initView having run.
        player = new TXLivePlayer(mContext);
        player.setPlayerView((TXCloudVideoView) findViewById(R.id.videoView));
        player.setPlayListener(this);
    }

    @Override
    public void setCloseListener(View.OnClickListener clickListener) {
        closeLinkMicView.setOnClickListener(clickListener);
    }

    @Override
    public void setStatusText(String text) {
        statusView.setText(text);
        statusView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLinkStart() {
        isLinkMicOn = true;
        // A return of 0 from startPlay counts as playing. Any other value leaves isPlaying false
        // and goes straight to the failure text, while isLinkMicOn stays true.
        isPlaying = player.startPlay(playUrl, TXLivePlayer.PLAY_TYPE_LIVE_RTMP_ACC) == 0;
        if (!isPlaying) {
            onLinkError();
        }
    }

    @Override
    public void onLinkStop() {
        isLinkMicOn = false;
        isPlaying = false;
        // onDestroy also reaches this call, so it runs whether or not the link ever started.
        player.stopPlay(true);
    }

    @Override
    public void onLinkError() {
        loadingView.setVisibility(View.INVISIBLE);
        setStatusText(mContext.getString(R.string.link_mic_failed_2));
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            loadingView.setVisibility(View.INVISIBLE);
        } else if (event < 0) {
            onLinkError();
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        onLinkStop();
    }
}
