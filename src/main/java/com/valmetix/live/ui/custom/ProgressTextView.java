/*
 * Circular ring progress on a TextView, on a scale of 0 to 10, with the current number as its
 * text. The constructor reads the ring colors, stroke width and starting progress from XML
 * attributes, which defaults to 10 (a full ring), and builds the paints. onMeasure forces a
 * square, onSizeChanged derives the center, radius and arc box from the width, and onDraw strokes
 * the ring behind the text.
 */
package com.valmetix.live.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.valmetix.live.R;

/**
 * 带progress的textView
 */
public class ProgressTextView extends AppCompatTextView {

    private int center;// 圆心
    private int radius;// 半径
    private int bgColor;// 环形颜色
    private int fgColor;// 进度颜色
    private int strokeWidth;// 环形线宽
    private Paint bgPaint;// 背景环形
    private Paint progressPaint;// 前景环形
    private RectF arcRect;// 环形矩形
    /**
     * Progress steps out of 10, not a percentage.
     */
    private int progress = 0;//进度

    public ProgressTextView(Context context) {
        this(context, null);
    }

    public ProgressTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ProgressTextView);
        bgColor = array.getColor(R.styleable.ProgressTextView_ptv_bg_color, 0);
        fgColor = array.getColor(R.styleable.ProgressTextView_ptv_fg_color, 0);
        strokeWidth = (int) array.getDimension(R.styleable.ProgressTextView_ptv_stroke_width, 0);
        // The attribute value is not clamped here, unlike in setProgress.
        progress = array.getInteger(R.styleable.ProgressTextView_ptv_progress, 10);
        array.recycle();
        initPaints();
    }

    private void initPaints() {
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setDither(true);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setColor(bgColor);
        bgPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(fgColor);
        progressPaint.setStrokeWidth(strokeWidth);

        arcRect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 0 draws only the background ring and 10 only the progress ring, instead of a zero or
        // full arc.
        if (progress == 0) {
            canvas.drawCircle(center, center, radius, bgPaint);
        } else if (progress == 10) {
            canvas.drawCircle(center, center, radius, progressPaint);
        } else {
            canvas.drawCircle(center, center, radius, bgPaint);
            // Each step is 36 degrees clockwise from 12 o'clock; for example, 3 gives 108 degrees,
            // drawn as an open arc over the background ring.
            canvas.drawArc(arcRect, -90, progress * 360 / 10f, false, progressPaint);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度与宽度相同
        int size = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        center = w / 2;
        // The radius and arc box are pulled in by half the stroke width so the whole stroke stays
        // inside the view. For example, w 100 and stroke 8 give center 50, radius 46 and a box
        // from 4 to 96.
        radius = center - strokeWidth / 2;
        arcRect.top = arcRect.left = strokeWidth / 2;
        arcRect.bottom = arcRect.right = w - strokeWidth / 2;
    }

    public void setProgress(int p) {
        // Values above 10 become 10 and values below 0 become 0, and an unchanged value returns
        // early.
        if (p > 10) {
            p = 10;
        }
        if (p < 0) {
            p = 0;
        }
        if (progress == p) {
            return;
        }
        progress = p;
        setText(String.valueOf(p));
    }
}
