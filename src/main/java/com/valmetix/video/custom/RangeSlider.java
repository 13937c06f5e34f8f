/*
 * Keeps a start and an end percentage at least one apart, and draws them as a highlighted span
 * with a thumb on a grey track. A touch chooses a thumb on ACTION_DOWN, moves it on each
 * ACTION_MOVE, and reports the range to the listener on release. reset() redraws the full range
 * without telling the listener.
 */
package com.valmetix.video.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valmetix.base.util.DpUtil;

/**
 * A range in percent (0..100) with a thumb at each end, for the part of a music to use. A touch
 * takes the nearer thumb (onRangeTouch: 0 start, 1 end); letting go reports the range.
 */
public class RangeSlider extends View {

    private final Paint paint = new Paint();
    private int start;
    private int end = 100;
    /**
     * Holds -1 while no thumb is held, otherwise 0 or 1, matching the index given to onRangeTouch.
     */
    private int dragging = -1;
    private RangeChangeListener listener;

    public RangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRangeChangeListener(RangeChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Back to the whole range.
     */
    public void reset() {
        start = 0;
        end = 100;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Turns x into a whole percent in 0..100, and the width of at least 1 guards a view that
        // has not been laid out. For example, x 100 on a 400 px view gives 25.
        int percent = Math.max(0, Math.min(100, (int) (event.getX() * 100 / Math.max(1, getWidth()))));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A tie goes to the start thumb. With start 0 and end 100, a touch at 50 is 50
                // from each, so it takes start.
                dragging = Math.abs(percent - start) <= Math.abs(percent - end) ? 0 : 1;
                if (listener != null) {
                    listener.onRangeTouch(dragging);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) {
                    // The clamps keep start below end and end above start. Dragging start to 90
                    // with end 60 leaves start at 59.
                    start = Math.min(percent, end - 1);
                } else if (dragging == 1) {
                    end = Math.max(percent, start + 1);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a touch that took a thumb is reported, and every gesture ends with dragging
                // back at -1.
                if (dragging >= 0 && listener != null) {
                    listener.onRangeChange(dragging, start, end);
                }
                dragging = -1;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float unit = getWidth() / 100f;
        int thumb = DpUtil.dp2px(8);
        paint.setColor(Color.GRAY);
        canvas.drawRect(0, getHeight() / 2f - 2, getWidth(), getHeight() / 2f + 2, paint);
        paint.setColor(Color.parseColor("#FFB93B"));
        canvas.drawRect(start * unit, getHeight() / 2f - 2, end * unit, getHeight() / 2f + 2, paint);
        // Both thumbs are drawn inside the selected span: start's thumb extends right from start,
        // end's extends left from end.
        canvas.drawRect(start * unit, 0, start * unit + thumb, getHeight(), paint);
        canvas.drawRect(end * unit - thumb, 0, end * unit, getHeight(), paint);
    }

    public interface RangeChangeListener {
        void onRangeTouch(int index);

        void onRangeChange(int index, int startPosition, int endPosition);
    }
}
