// Stand-in for Tencent LiteAV's com.tencent.rtmp.TXLivePlayer (the SDK is not served here, and nothing
// can decode a stream under Robolectric). It checks the URL against the play type as the SDK does
// (startPlay answers 0, or -1 for an empty URL, -2 for a URL the type can't play, -3 for an unknown
// type), keeps the play state, and reports to its ITXLivePlayListener, on the main thread, the events
// a stream that starts produces: connected, stream begun, first frame, play begun. No picture is
// drawn. stopPlay, or a new startPlay, drops the events not yet delivered. A file (the VOD and local
// types) is a clip of CLIP_MS: a clock on the main thread moves it on each second while it plays
// (not while paused), reporting PLAY_EVT_PLAY_PROGRESS (position and duration in ms), and
// PLAY_EVT_PLAY_END at its end; seek moves the position; resume after the end plays it again from the start.
// A live stream has no clock.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_VOD_FLV = 2;
    public static final int PLAY_TYPE_VOD_HLS = 3;
    public static final int PLAY_TYPE_VOD_MP4 = 4;
    public static final int PLAY_TYPE_LIVE_RTMP_ACC = 5;
    public static final int PLAY_TYPE_LOCAL_VIDEO = 6;

    private static final int[] START_EVENTS = {
            TXLiveConstants.PLAY_EVT_CONNECT_SUCC,
            TXLiveConstants.PLAY_EVT_RTMP_STREAM_BEGIN,
            TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME,
            TXLiveConstants.PLAY_EVT_PLAY_BEGIN,
    };

    /** The length of every clip, in ms. */
    public static final int CLIP_MS = 15000;
    private static final int TICK_MS = 1000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private TXCloudVideoView playerView;
    private TXLivePlayConfig config = new TXLivePlayConfig();
    private boolean hardwareDecode;
    private int renderRotation;
    private int renderMode;
    private String url;
    private boolean playing;
    private boolean paused;
    private int generation;
    private boolean clip;
    private boolean ended;
    private int positionMs;
    private final Runnable tick = this::tick;

    public TXLivePlayer(Context context) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config != null ? config : new TXLivePlayConfig();
    }

    public boolean enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
        return true;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public int startPlay(String playUrl, int playType) {
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        String lower = playUrl.trim().toLowerCase();
        boolean http = lower.startsWith("http://") || lower.startsWith("https://");
        boolean fits;
        switch (playType) {
            case PLAY_TYPE_LIVE_RTMP:
            case PLAY_TYPE_LIVE_RTMP_ACC:
                fits = lower.startsWith("rtmp://");
                break;
            case PLAY_TYPE_LIVE_FLV:
            case PLAY_TYPE_VOD_FLV:
                fits = http && lower.contains(".flv");
                break;
            case PLAY_TYPE_VOD_HLS:
                fits = http && lower.contains(".m3u8");
                break;
            case PLAY_TYPE_VOD_MP4:
                fits = (http || lower.startsWith("/") || lower.startsWith("file://")) && lower.contains(".mp4");
                break;
            case PLAY_TYPE_LOCAL_VIDEO:
                fits = lower.startsWith("/") || lower.startsWith("file://");
                break;
            default:
                return -3;
        }
        if (!fits) {
            return -2;
        }
        stopPlay(true);
        url = playUrl;
        playing = true;
        paused = false;
        clip = playType != PLAY_TYPE_LIVE_RTMP && playType != PLAY_TYPE_LIVE_RTMP_ACC && playType != PLAY_TYPE_LIVE_FLV;
        ended = false;
        positionMs = 0;
        final int started = generation;
        for (final int event : START_EVENTS) {
            mainHandler.post(() -> deliver(started, event));
        }
        schedule();
        return 0;
    }

    private void deliver(int started, int event) {
        if (started != generation || !playing || listener == null) {
            return;
        }
        Bundle param = new Bundle();
        param.putString(TXLiveConstants.EVT_DESCRIPTION, describe(event) + " " + url);
        listener.onPlayEvent(event, param);
    }

    /** Runs the clock while a clip plays. */
    private void schedule() {
        mainHandler.removeCallbacks(tick);
        if (clip && playing && !paused && !ended) {
            mainHandler.postDelayed(tick, TICK_MS);
        }
    }

    private void tick() {
        positionMs = Math.min(CLIP_MS, positionMs + TICK_MS);
        ended = positionMs >= CLIP_MS;
        if (listener != null) {
            Bundle param = new Bundle();
            param.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, positionMs);
            param.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, CLIP_MS);
            listener.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, param);
            if (ended && listener != null) {
                listener.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
            }
        }
        schedule();
    }

    private static String describe(int event) {
        switch (event) {
            case TXLiveConstants.PLAY_EVT_CONNECT_SUCC:
                return "connected";
            case TXLiveConstants.PLAY_EVT_RTMP_STREAM_BEGIN:
                return "stream begin";
            case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                return "first frame";
            default:
                return "play begin";
        }
    }

    public int stopPlay(boolean clearLastFrame) {
        generation++;
        playing = false;
        paused = false;
        mainHandler.removeCallbacks(tick);
        return 0;
    }

    public void pause() {
        if (playing) {
            paused = true;
            schedule();
        }
    }

    public void resume() {
        paused = false;
        if (ended) {
            positionMs = 0;
            ended = false;
        }
        schedule();
    }

    public int seek(int seconds) {
        if (!playing) {
            return -1;
        }
        if (clip) {
            positionMs = Math.max(0, Math.min(CLIP_MS, seconds * 1000));
            ended = false;
            schedule();
        }
        return 0;
    }

    public boolean isPlaying() {
        return playing && !paused;
    }
}
