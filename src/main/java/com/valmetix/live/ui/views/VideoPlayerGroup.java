package com.valmetix.live.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The portrait room's player: VideoViewGroup (stream, cover, danmaku, lifecycle), with the
 * names the portrait room calls it by, stream switching, and the PK state it is told.
 */
public class VideoPlayerGroup extends VideoViewGroup {

    private boolean pkMode;

    public VideoPlayerGroup(Context context) {
        super(context);
    }

    public VideoPlayerGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void pause() {
        pausePlay();
    }

    public void resume() {
        resumePlay();
    }

    /** Plays another address of the same live (another quality). */
    public void switchStream(String url) {
        setUrl(url);
    }

    public void release() {
        onDestroy();
    }

    /** PK state (the anchor in a PK with another room). */
    public void setPkMode(boolean pkMode, int delay) {
        this.pkMode = pkMode;
    }
}
