package com.valmetix.live.share;

import android.content.Context;
import android.view.View;

import com.valmetix.live.ui.views.VideoPlayerGroup;

/**
 * The viewer's side of a link with the anchor: who the viewer is linked with. Ready while the
 * screen is in front and no link is running.
 */
public class LiveAuxController {

    private String pairUid;
    private boolean paused;

    public LiveAuxController(Context context, VideoPlayerGroup player, boolean anchor, View view) {
    }

    public boolean isReady() {
        return !paused && pairUid == null;
    }

    public void updatePair(String uid, String stream) {
        pairUid = uid;
    }

    public void reset() {
        pairUid = null;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public void release() {
        reset();
    }
}
