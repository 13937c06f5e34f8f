/*
 * Horizontal two-color bar for a head-to-head score: a left rectangle and a right rectangle meet
 * at a split point set by a rate between them. The constructor reads the minimum segment width,
 * the starting rate and the fill and stroke colors, and initPaints builds one fill paint and one
 * 1dp stroke paint per side. onSizeChanged fixes the outer edges and height, and updateRects moves
 * the shared split edge whenever the size or rate changes. onDraw paints each side's fill and then
 * its outline.
 */
package com.valmetix.live.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.valmetix.live.R;

/**
 * pk进度
 */
public class PkProgressBar extends View {

    private float density;
    private int width;//宽度
    /**
     * Smallest width either side keeps, so a side never fully disappears.
     */
    private int minWidth;//最小显示的宽度
    /**
     * Fraction of the width given to the left side; 0.5 by default splits the bar evenly.
     */
    private float rate;
    private int leftColor;//左侧颜色
    private int rightColor;//右侧颜色
    private int leftStrokeColor;//左侧描边
    private int rightStrokeColor;//右侧描边
    private Paint leftFillPaint;//左侧 实心
    private Paint rightFillPaint;
    private Paint leftStrokePaint;
    private Paint rightStrokePaint;
    private Rect leftRect;
    private Rect rightRect;

    public PkProgressBar(Context context) {
        this(context, null);
    }

    public PkProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PkProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PkProgressBar);
        minWidth = (int) array.getDimension(R.styleable.PkProgressBar_ppb_minWidth, 0);
        rate = array.getFloat(R.styleable.PkProgressBar_ppb_rate, 0.5f);
        leftColor = array.getColor(R.styleable.PkProgressBar_ppb_left_color, 0);
        rightColor = array.getColor(R.styleable.PkProgressBar_ppb_right_color, 0);
        leftStrokeColor = array.getColor(R.styleable.PkProgressBar_ppb_left_color_stroke, 0);
        rightStrokeColor = array.getColor(R.styleable.PkProgressBar_ppb_right_color_stroke, 0);
        array.recycle();

        initPaints();
    }

    private int toPx(int value) {
        // Rounds to the nearest pixel, as 1dp at density 3 gives 3.5, which becomes 3.
        return (int) (value * density + 0.5f);
    }

    private void initPaints() {
        leftFillPaint = new Paint();
        leftFillPaint.setAntiAlias(true);
        leftFillPaint.setDither(true);
        leftFillPaint.setStyle(Paint.Style.FILL);
        leftFillPaint.setColor(leftColor);

        leftStrokePaint = new Paint();
        leftStrokePaint.setAntiAlias(true);
        leftStrokePaint.setDither(true);
        leftStrokePaint.setStyle(Paint.Style.STROKE);
        leftStrokePaint.setStrokeWidth(toPx(1));
        leftStrokePaint.setColor(leftStrokeColor);

        rightFillPaint = new Paint();
        rightFillPaint.setAntiAlias(true);
        rightFillPaint.setDither(true);
        rightFillPaint.setStyle(Paint.Style.FILL);
        rightFillPaint.setColor(rightColor);

        rightStrokePaint = new Paint();
        rightStrokePaint.setAntiAlias(true);
        rightStrokePaint.setDither(true);
        rightStrokePaint.setStyle(Paint.Style.STROKE);
        rightStrokePaint.setStrokeWidth(toPx(1));
        rightStrokePaint.setColor(rightStrokeColor);

        leftRect = new Rect();
        rightRect = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(leftRect, leftFillPaint);
        // The outline is drawn after the fill so it stays visible on top.
        canvas.drawRect(leftRect, leftStrokePaint);
        canvas.drawRect(rightRect, rightFillPaint);
        canvas.drawRect(rightRect, rightStrokePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the outer edges are fixed here; the split edge shared by both rectangles is set by
        // updateRects.
        width = w;
        leftRect.left = 0;
        leftRect.top = 0;
        leftRect.bottom = h;
        rightRect.top = 0;
        rightRect.right = w;
        rightRect.bottom = h;
        updateRects();
    }

    public void setProgress(float rate) {
        // An unchanged rate skips the rect update and redraw.
        if (this.rate == rate) {
            return;
        }
        this.rate = rate;
        updateRects();
        // Redraw is requested because the paint state lives in the rects, which onDraw only reads.
        invalidate();
    }

    private void updateRects() {
        // Split point clamped into [minWidth, width - minWidth]. For example, width 100 and
        // minWidth 10: rate 0.05 gives 5, which becomes 10, and rate 0.98 gives 98, which becomes
        // 90.
        int leftRight = (int) (width * rate);
        if (leftRight < minWidth) {
            leftRight = minWidth;
        }
        if (leftRight > width - minWidth) {
            leftRight = width - minWidth;
        }
        // Both rectangles share this edge so they meet without a gap or overlap.
        leftRect.right = leftRight;
        rightRect.left = leftRight;
    }
}
