package com.valmetix.live.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * The gift panel's combo button: a ring that runs down over the combo time. The send that started
 * it counts one; each tap while it runs counts one more (onCountChanged with the count so far).
 * When the ring runs out, onClickCount gives the count reached and the bar stops.
 */
public class CircleBarView extends View {

    private static final int TICK_MS = 50;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private OnBtnClickListener listener;
    private long duration;
    private long left;
    private int clickCount;
    private boolean running;

    public interface OnBtnClickListener {
        void onClickCount(int count);

        void onCountChanged(int count);
    }

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#A70494"));
        setOnClickListener(v -> {
            if (running) {
                clickCount++;
                if (listener != null) {
                    listener.onCountChanged(clickCount);
                }
            }
        });
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    /** Starts the ring over (seconds long); the first start counts the send that caused it. */
    public void setProgressTime(int seconds) {
        if (!running) {
            running = true;
            clickCount = 1;
        }
        duration = left = seconds * 1000L;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
        invalidate();
    }

    public boolean isRunning() {
        return running;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void reset() {
        handler.removeCallbacks(tick);
        running = false;
        clickCount = 0;
        left = 0;
        invalidate();
    }

    private void tick() {
        left -= TICK_MS;
        if (left > 0) {
            invalidate();
            handler.postDelayed(tick, TICK_MS);
            return;
        }
        int count = clickCount;
        reset();
        if (listener != null) {
            listener.onClickCount(count);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (running && duration > 0) {
            float stroke = getWidth() / 12f;
            paint.setStrokeWidth(stroke);
            ring.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
            canvas.drawArc(ring, -90, 360f * left / duration, false, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
    }
}
