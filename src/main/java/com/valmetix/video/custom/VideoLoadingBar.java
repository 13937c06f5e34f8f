/*
 * Draws a bar centred in the view that grows out to both edges and fades over each 800 ms cycle,
 * and repeats while loading is true. Each frame asks for the next one, and the sweep stops once a
 * frame sees loading false.
 */
package com.valmetix.video.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The thin line under a video that sweeps out from the middle while the video loads.
 */
public class VideoLoadingBar extends View {

    private static final long SWEEP_MS = 800;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean loading;
    private long startTime;

    public VideoLoadingBar(Context context) {
        this(context, null);
    }

    public VideoLoadingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLoadingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        // Setting the same value again does nothing, so a second setLoading(true) does not restart
        // the sweep partway through.
        if (this.loading == loading) {
            return;
        }
        this.loading = loading;
        startTime = System.currentTimeMillis();
        invalidate();
    }

    /**
     * Stops the sweep for good (the screen is closing).
     */
    public void endLoading() {
        setLoading(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!loading) {
            return;
        }
        // phase runs from 0 to 1 over each cycle. At 200 ms it is 0.25, so the bar spans the
        // middle quarter of the width at alpha 191.
        float phase = ((System.currentTimeMillis() - startTime) % SWEEP_MS) / (float) SWEEP_MS;
        float half = getWidth() / 2f * phase;
        float centre = getWidth() / 2f;
        paint.setAlpha((int) (255 * (1 - phase)));
        canvas.drawRect(centre - half, 0, centre + half, getHeight(), paint);
        // Drawing again on the next animation frame keeps the sweep moving.
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The flag is cleared directly, so a view that is attached again stays still until
        // setLoading(true).
        loading = false;
        super.onDetachedFromWindow();
    }
}
