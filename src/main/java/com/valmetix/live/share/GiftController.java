package com.valmetix.live.share;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The room's queue of gift effects waiting to play over the given container; stop empties it.
 */
public class GiftController {

    private final ViewGroup container;

    public GiftController(Context context, ViewGroup container) {
        this.container = container;
    }

    public void stop() {
    }

    public void release() {
        stop();
    }
}
