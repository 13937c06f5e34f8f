/*
 * Wraps one TXLivePlayer bound to the video view. play picks the VOD type from the URL's ending,
 * and the control methods forward to the player and update the listener's icon. onPlayEvent turns
 * player events into icon, time and progress updates, and events are dropped while no listener is
 * set.
 */
package com.valmetix.live.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.live.R;

/**
 * Plays a recorded live (a video file) and tells the listener its progress (in parts of 100000),
 * position and length, and whether it plays; pause, resume, seek, stop.
 */
public class LiveRecordPlayViewHolder extends AbsViewHolder implements ITXLivePlayListener {

    public interface PlayerListener {
        void setPlayProgress(int progress);

        void updateCurTime(long curTime);

        void setDuration(long duration);

        void showPauseIcon();

        void showPlayIcon();
    }

    private TXLivePlayer player;
    private PlayerListener playerListener;

    public LiveRecordPlayViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_record_play;
    }

    @Override
    protected void initView() {
        player = new TXLivePlayer(mContext);
        player.setPlayerView((TXCloudVideoView) findViewById(R.id.video_view));
        player.setPlayListener(this);
    }

    public void setPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    public void play(String url) {
        // The type comes from the suffix alone: .m3u8 plays as HLS, .flv as FLV, and any other
        // address, including one ending in a query string, as MP4.
        player.startPlay(url, url.endsWith(".m3u8") ? TXLivePlayer.PLAY_TYPE_VOD_HLS
                : url.endsWith(".flv") ? TXLivePlayer.PLAY_TYPE_VOD_FLV : TXLivePlayer.PLAY_TYPE_VOD_MP4);
    }

    /** To position ms. */
    public void seekTo(float position) {
        // Milliseconds become whole seconds by truncation: 65500 gives 65.
        player.seek((int) (position / 1000));
    }

    /** Plays on. */
    public void onPageReady() {
        // Resume and pause only switch the icon shown through the listener. No state is kept here,
        // so calling either one twice repeats the call.
        player.resume();
        if (playerListener != null) {
            playerListener.showPauseIcon();
        }
    }

    /** Pauses. */
    public void animateOut() {
        player.pause();
        if (playerListener != null) {
            playerListener.showPlayIcon();
        }
    }

    /** Stops for good. */
    public void onHideEnd() {
        player.stopPlay(true);
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        if (playerListener == null) {
            return;
        }
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            playerListener.showPauseIcon();
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            // Both values come from the event bundle as ints and are widened to long, so position
            // * 100000 is done in long arithmetic.
            long position = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
            long duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
            playerListener.setDuration(duration);
            playerListener.updateCurTime(position);
            // Progress is position out of duration, scaled to 100000: 30000 ms of 120000 ms gives
            // 25000. A zero duration gives 0 instead of dividing by zero.
            playerListener.setPlayProgress(duration == 0 ? 0 : (int) (position * 100000 / duration));
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            playerListener.showPlayIcon();
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
    }
}
