/*
 * Draws the text as usual, then draws the first line again in yellow, clipped to the part that has
 * been sung. setProgress stores the fraction and redraws.
 */
package com.valmetix.live.music;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.util.AttributeSet;

/**
 * The line being sung: the part already sung (progress 0..1 of its width) is drawn over in the
 * sung colour.
 */
public class LrcTextView extends AppCompatTextView {

    private static final int SUNG_COLOR = Color.parseColor("#FFDD00");
    private float progress;

    public LrcTextView(Context context) {
        super(context);
    }

    public LrcTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        // Clamped into 0..1: 1.3 becomes 1 and -0.2 becomes 0, so the clip never runs past the
        // line or goes negative.
        this.progress = Math.max(0, Math.min(1, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Layout layout = getLayout();
        // Before the first layout pass there is no Layout to measure; at progress 0 nothing is
        // sung, so only the plain text is drawn.
        if (layout == null || progress <= 0) {
            return;
        }
        int color = getPaint().getColor();
        canvas.save();
        canvas.clipRect(0, 0, getPaddingLeft() + layout.getLineWidth(0) * progress, getHeight());
        // Layout draws from its own origin, so the canvas is shifted by the padding to line up
        // with the text super.onDraw drew.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        getPaint().setColor(SUNG_COLOR);
        layout.draw(canvas);
        // The Paint is the view's own and is reused by the next super.onDraw, so its colour is put
        // back.
        getPaint().setColor(color);
        canvas.restore();
    }
}
