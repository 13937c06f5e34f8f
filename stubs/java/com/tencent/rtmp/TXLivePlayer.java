// Stand-in for Tencent LiteAV's com.tencent.rtmp.TXLivePlayer (the SDK is not served here, and nothing
// can decode a stream under Robolectric). It checks the URL against the play type as the SDK does
// (startPlay answers 0, or -1 for an empty URL, -2 for a URL the type can't play, -3 for an unknown
// type), keeps the play state, and reports to its ITXLivePlayListener, on the main thread, the events
// a stream that starts produces: connected, stream begun, first frame, play begun. No picture is
// drawn. stopPlay, or a new startPlay, drops the events not yet delivered.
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
        final int started = generation;
        for (final int event : START_EVENTS) {
            mainHandler.post(() -> deliver(started, event));
        }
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
        return 0;
    }

    public void pause() {
        if (playing) {
            paused = true;
        }
    }

    public void resume() {
        paused = false;
    }

    public int seek(int seconds) {
        return playing ? 0 : -1;
    }

    public boolean isPlaying() {
        return playing && !paused;
    }
}
