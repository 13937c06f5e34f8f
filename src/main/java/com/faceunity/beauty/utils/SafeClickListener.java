package com.faceunity.beauty.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets one tap through per half second, so a double tap acts once.
 */
public abstract class SafeClickListener implements View.OnClickListener {

    private static final long INTERVAL_MS = 500;
    private long lastClick = -INTERVAL_MS;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick >= INTERVAL_MS) {
            lastClick = now;
            onSafeClick(v);
        }
    }

    protected abstract void onSafeClick(View v);
}
