/*
 * Plays one video through a Tencent TXLivePlayer bound in initView to the layout's
 * TXCloudVideoView, with this holder as its event listener. setVideoBean resets all state and
 * starts mp4 VOD playback, and the started, paused and userPaused flags then gate every control.
 * This lets a screen-driven resume skip a video the user paused. onPlayEvent turns player events
 * into listener calls, keeps the latest progress and duration, and restarts the video on end when
 * looping. release() detaches the listener and stops the player.
 */
package com.valmetix.video.views;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.video.R;
import com.valmetix.video.bean.VideoBean;

/**
 * Plays one short video (its href, an mp4) with Tencent's player in a TXCloudVideoView, and tells
 * its listener what the player reports: first picture (hide the cover), buffering, progress and
 * duration. Paused by the user or by the screen going away; resumed when it comes back.
 */
public class VideoPlayViewHolder extends AbsViewHolder<Context> implements ITXLivePlayListener {

    public interface VideoPlayListener {
        void hideCover();

        void showLoading();

        void hideLoading();

        void setCurrentTime(long currentTime);

        void setSeekProgress(int progress);

        void setDuration(long duration);
    }

    private TXCloudVideoView videoView;
    private TXLivePlayer player;
    private VideoPlayListener listener;
    private VideoBean video;
    private boolean loop;
    private int playMode;
    /**
     * This is true only when startPlay returned 0; while it is false, pause, resume, toggle and
     * seek do nothing.
     */
    private boolean started;
    private boolean paused;
    /**
     * This is set only by togglePlay and cleared by it or by setVideoBean; while it is true,
     * resumePlay leaves the video paused.
     */
    private boolean userPaused;
    /**
     * These hold the latest values from a progress event, or from seekTo for progressMs, in
     * milliseconds.
     */
    private long progressMs;
    private long durationMs;

    public VideoPlayViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_video_play;
    }

    @Override
    protected void initView() {
        videoView = findViewById(R.id.video_view);
        player = new TXLivePlayer(mContext);
        player.setPlayerView(videoView);
        player.setPlayListener(this);
    }

    public void setVideoPlayListener(VideoPlayListener listener) {
        this.listener = listener;
    }

    /**
     * Plays again from the start when the video ends.
     */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /**
     * TXLiveConstants render mode: 0 fills the view (cropping), 1 fits the whole picture.
     */
    public void setPlayMode(int mode) {
        this.playMode = mode;
        // The mode is applied to the player at once and also kept in playMode.
        player.setRenderMode(mode);
    }

    /**
     * Starts playing the video.
     */
    public void setVideoBean(VideoBean video) {
        this.video = video;
        // Every flag is reset before starting, so a looped or new video begins unpaused. A null
        // video leaves started false, with the loading state shown.
        progressMs = 0;
        durationMs = 0;
        started = false;
        paused = false;
        userPaused = false;
        if (listener != null) {
            listener.showLoading();
        }
        if (video != null) {
            started = player.startPlay(video.getHref(), TXLivePlayer.PLAY_TYPE_VOD_MP4) == 0;
        }
    }

    public VideoBean getVideoBean() {
        return video;
    }

    public void resumePlay() {
        // This is meant for the screen coming back: it resumes only a pause that did not come from
        // the user.
        if (started && paused && !userPaused) {
            player.resume();
            paused = false;
        }
    }

    public void pausePlay() {
        if (started && !paused) {
            player.pause();
            paused = true;
        }
    }

    /**
     * Pauses a playing video, plays a paused one.
     */
    public void togglePlay() {
        if (!started) {
            return;
        }
        // A user toggle records who paused, so a pause made here survives the next resumePlay.
        if (paused) {
            userPaused = false;
            player.resume();
            paused = false;
        } else {
            userPaused = true;
            player.pause();
            paused = true;
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isPlaying() {
        // A video that ended without looping counts as not playing, because PLAY_END marks it
        // paused.
        return started && !paused;
    }

    /**
     * Jumps to a position, in seconds.
     */
    public void seekTo(float seconds) {
        if (started) {
            // The player gets whole seconds, so 12.7 becomes 12, while progressMs keeps 12700
            // until the next progress event.
            player.seek((int) seconds);
            progressMs = (long) (seconds * 1000);
        }
    }

    /**
     * Where the video is, in seconds.
     */
    public float getPlayProgress() {
        // For example, 12700 ms reads as 12.7.
        return progressMs / 1000f;
    }

    public void release() {
        if (player != null) {
            // The listener is removed before stopping, so no player events reach this holder after
            // release.
            player.setPlayListener(null);
            player.stopPlay(true);
        }
        if (videoView != null) {
            videoView.onDestroy();
        }
        started = false;
        // With the listener cleared, onPlayEvent returns early, so progress is no longer recorded
        // either.
        listener = null;
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        // Without a listener, events are ignored entirely, including PLAY_END, so no looping
        // happens.
        if (listener == null) {
            return;
        }
        switch (event) {
            case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                listener.hideCover();
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                listener.hideLoading();
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                listener.showLoading();
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                progressMs = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
                durationMs = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
                listener.setDuration(durationMs);
                listener.setCurrentTime(progressMs);
                // The percentage is computed with long values, so 3000 of 12000 ms gives 25; a
                // duration of 0 gives 0 instead of dividing by zero.
                listener.setSeekProgress(durationMs > 0 ? (int) (progressMs * 100 / durationMs) : 0);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                if (loop && video != null) {
                    // A loop restarts through setVideoBean, which also clears userPaused and shows
                    // loading again.
                    setVideoBean(video);
                } else {
                    // Marking the ended video paused lets togglePlay take the resume path next.
                    paused = true;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
    }
}
