/*
 * Holds the cut's start and end times and draws them as a frame with a handle at each side. It
 * uses CutController to convert between times and x, so init must run before the first touch or
 * draw. A drag is claimed on ACTION_DOWN only near a handle. ACTION_MOVE clamps the side being
 * dragged, and release reports both times.
 */
package com.valmetix.video.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.valmetix.base.util.DpUtil;

/**
 * The cut range over the thumbnails: a frame from the start to the end time, with a handle at
 * each side. Dragging a handle moves that side (at least MIN_LENGTH ms apart); letting go tells
 * the DurationChangeListener. A touch away from the handles goes on to the thumbnails.
 */
public class RangeSliderViewContainer extends View {

    private static final long MIN_LENGTH = 1000;

    private final Paint paint = new Paint();
    private final int handleWidth = DpUtil.dp2px(10);
    private CutController controller;
    private long startTime;
    private long endTime;
    private long maxDuration;
    private int dragging = -1;
    private DurationChangeListener listener;

    public RangeSliderViewContainer(Context context) {
        super(context);
        paint.setColor(Color.parseColor("#FFB93B"));
    }

    /**
     * The end time is derived as start plus duration. For example, init(c, 2000, 5000, 15000)
     * gives a frame from 2000 to 7000 ms that can stretch to 15000.
     */
    public void init(CutController controller, long startTime, long duration, long maxDuration) {
        this.controller = controller;
        this.startTime = startTime;
        this.endTime = startTime + duration;
        this.maxDuration = maxDuration;
    }

    public void setDurationChangeListener(DurationChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A handle is taken when the touch is within two handle widths of its x. The start
                // side is checked first, so it wins when both handles are that close.
                if (Math.abs(x - controller.toX(startTime)) <= handleWidth * 2) {
                    dragging = 0;
                } else if (Math.abs(x - controller.toX(endTime)) <= handleWidth * 2) {
                    dragging = 1;
                } else {
                    // Returning false for ACTION_DOWN means no further events of that gesture
                    // reach this view, so the touch goes to the thumbnail row below, which moves
                    // the cursor.
                    return false;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                long time = Math.min(maxDuration, controller.toTime(x));
                if (dragging == 0) {
                    // Start stays at least MIN_LENGTH before the end. With the end at 5000,
                    // dragging start to 4500 leaves it at 4000.
                    startTime = Math.max(0, Math.min(time, endTime - MIN_LENGTH));
                } else if (dragging == 1) {
                    // End stays at least MIN_LENGTH after the start, and maxDuration caps it last,
                    // so that cap wins over the minimum length.
                    endTime = Math.min(maxDuration, Math.max(time, startTime + MIN_LENGTH));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging >= 0 && listener != null) {
                    listener.onDurationChanged(startTime, endTime);
                }
                dragging = -1;
                return true;
            default:
                // Any other action is kept only while a handle is held.
                return dragging >= 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = controller.toX(startTime);
        float right = controller.toX(endTime);
        int line = DpUtil.dp2px(2);
        canvas.drawRect(left, 0, left + handleWidth, getHeight(), paint);
        canvas.drawRect(right - handleWidth, 0, right, getHeight(), paint);
        canvas.drawRect(left, 0, right, line, paint);
        canvas.drawRect(left, getHeight() - line, right, getHeight(), paint);
    }

    public interface DurationChangeListener {
        void onDurationChanged(long startTime, long endTime);
    }
}
