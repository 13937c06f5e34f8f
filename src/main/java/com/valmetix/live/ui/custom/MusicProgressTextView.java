/*
 * Circular progress badge built on a TextView: a filled pie in the progress color sweeps clockwise
 * from 12 o'clock over a round background, with the label drawn on top. The constructor reads
 * texts and colors from XML attributes and builds the paints. onMeasure forces a square,
 * onSizeChanged derives the radius and arc box from the width, and setProgress clamps the value,
 * marks the view as started and picks the label. Nothing is painted behind the text until
 * setProgress has been called once.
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
 * 带background的进度textView。背景色进度条
 */
public class MusicProgressTextView extends AppCompatTextView {

    private String startText;//开始时的文字，0的时候显示
    private String endText;//结束时的文字，100的时候显示
    private int bgColor;//圆形背景色
    private int lineColor;// 进度颜色

    private int radius;//半径
    private Paint bgPaint;// 背景圆圈
    private Paint linePaint;// 前景扇形
    private Paint fillPaint;// 全景圆圈
    private RectF arcBounds;// 扇形矩形
    private boolean started = false;//是否已设置进度
    private int progress = 0;//进度

    public MusicProgressTextView(Context context) {
        this(context, null);
    }

    public MusicProgressTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicProgressTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both colors default to 0, which is fully transparent, when the attribute is missing.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MusicProgressTextView);
        startText = typedArray.getString(R.styleable.MusicProgressTextView_mptv_start_text);
        endText = typedArray.getString(R.styleable.MusicProgressTextView_mptv_end_text);
        bgColor = typedArray.getColor(R.styleable.MusicProgressTextView_mptv_bg_color, 0);
        lineColor = typedArray.getColor(R.styleable.MusicProgressTextView_mptv_line_color, 0);
        typedArray.recycle();
        initPaints();
    }

    private void initPaints() {
        // fillPaint uses the same color as linePaint; it is used when the pie would be complete.
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setDither(true);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(bgColor);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(lineColor);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(lineColor);
        arcBounds = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before the first setProgress only the text is drawn.
        if (started) {
            // 0 and 100 draw a single whole circle instead of a zero or 360 degree arc.
            if (progress == 0) {
                canvas.drawCircle(radius, radius, radius, bgPaint);
            } else if (progress == 100) {
                canvas.drawCircle(radius, radius, radius, fillPaint);
            } else {
                canvas.drawCircle(radius, radius, radius, bgPaint);
                // Sweep is progress as a fraction of 360 degrees, starting at -90 (top); useCenter
                // true makes it a pie. For example, 25 gives 90 degrees, a quarter from 12 to 3
                // o'clock.
                canvas.drawArc(arcBounds, -90, progress * 360 / 100f, true, linePaint);
            }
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
        // Radius and arc box come from the width only, which the square measure keeps equal to the
        // height.
        radius = w / 2;
        arcBounds.left = 0;
        arcBounds.top = 0;
        arcBounds.right = arcBounds.bottom = w;
    }

    /**
     * Values above 100 become 100 and values below 0 become 0, so -5 shows startText and 150 shows
     * endText.
     */
    public void setProgress(int p) {
        if (p > 100) {
            p = 100;
        }
        if (p < 0) {
            p = 0;
        }
        started = true;
        progress = p;
        if (p == 0) {//0的时候区分显示「开始」文字
            setText(startText);
        } else if (p == 100) {
            setText(endText);
        } else {
            setText(p + "%");
        }
    }
}
