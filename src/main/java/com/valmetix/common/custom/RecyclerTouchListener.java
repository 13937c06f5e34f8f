package com.valmetix.common.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns taps on a RecyclerView into item clicks, without taking the touch stream from the list or
 * its rows (scrolling and the rows' own buttons keep working). The callback finds the row under
 * the finger and receives the click.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    /**
     * A row whose getItemFlags has this bit gets no click.
     */
    public static final int FLAG_NO_CLICK = 1;

    public interface Callback {
        RecyclerView.ViewHolder getChildViewHolder(View child);

        boolean isLongPressEnabled();

        View findChildViewUnder(float x, float y);

        int getItemFlags(RecyclerView.ViewHolder vh);

        void onItemClick(RecyclerView.ViewHolder vh);
    }

    private final Callback callback;
    private final GestureDetectorCompat gestureDetector;

    public RecyclerTouchListener(Context context, Callback callback) {
        this.callback = callback;
        gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = RecyclerTouchListener.this.callback.findChildViewUnder(e.getX(), e.getY());
                if (child == null) {
                    return false;
                }
                RecyclerView.ViewHolder vh = RecyclerTouchListener.this.callback.getChildViewHolder(child);
                if (vh == null || (RecyclerTouchListener.this.callback.getItemFlags(vh) & FLAG_NO_CLICK) != 0) {
                    return false;
                }
                RecyclerTouchListener.this.callback.onItemClick(vh);
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(callback.isLongPressEnabled());
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
