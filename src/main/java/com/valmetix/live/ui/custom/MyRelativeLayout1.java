/*
 * Rounded-corner background that paints a solid color over its children, leaving a rounded window
 * and a thin horizontal slit uncovered. The constructor reads the shape's dimensions and color
 * from XML attributes, and onSizeChanged records the view size. dispatchDraw draws the children
 * first and then the outer rounded rectangle minus the window and the slit, so the children show
 * only through those two holes.
 */
package com.valmetix.live.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.valmetix.live.R;

/**
 * 带镂空区域和分割线的圆角布局背景
 */
public class MyRelativeLayout1 extends RelativeLayout {

    /**
     * Corner radius of the outer shape, in pixels.
     */
    private int radius;
    private int width;//宽
    private int height;//高
    private int bgColor;
    private int innerWidth;//内部镂空宽度
    private int innerHeight;//内部镂空高
    private int innerRadius;//内部镂空圆角
    private int innerX;//X位置
    private int innerY;//Y位置
    private int lineMargin;//分隔线间距
    private int lineMarginTop;//分割线距离镂空底部间距
    private int lineHeight;//分割线高

    private Paint paint;

    public MyRelativeLayout1(Context context) {
        this(context, null);
    }

    public MyRelativeLayout1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRelativeLayout1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyRelativeLayout1);
        radius = (int) array.getDimension(R.styleable.MyRelativeLayout1_mrl_radius, 0);
        bgColor = array.getColor(R.styleable.MyRelativeLayout1_mrl_bg_color, Color.BLACK);
        innerWidth = (int) array.getDimension(R.styleable.MyRelativeLayout1_mrl_inner_w, 0);
        innerHeight = (int) array.getDimension(R.styleable.MyRelativeLayout1_mrl_inner_h, 0);
        innerRadius = (int) array.getDimension(R.styleable.MyRelativeLayout1_mrl_inner_r, 0);
        innerX = (int) array.getDimension(R.styleable.MyRelativeLayout1_mrl_inner_x, 0);
        innerY = (int) array.getDimension(R.styleable.MyRelativeLayout1_mrl_inner_y, 0);
        lineMargin = (int) array.getDimension(R.styleable.MyRelativeLayout1_mrl_line_m, 0);
        lineMarginTop = (int) array.getDimension(R.styleable.MyRelativeLayout1_mrl_line_mt, 0);
        lineHeight = (int) array.getDimension(R.styleable.MyRelativeLayout1_mrl_line_h, 0);
        array.recycle();
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the filled path covers them everywhere except in the cut-out
        // areas.
        super.dispatchDraw(canvas);
        Path outerPath = new Path();
        // width and height stay 0 until onSizeChanged runs, so before the first layout the outer
        // shape is empty.
        RectF outerRectF = new RectF(0, 0, width, height);
        outerPath.addRoundRect(outerRectF, radius, radius, Path.Direction.CW);
        //要镂空的内部
        Path innerPath = new Path();
        RectF innerRectF = new RectF(innerX, innerY, innerX + innerWidth, innerY + innerHeight);
        innerPath.addRoundRect(innerRectF, innerRadius, innerRadius, Path.Direction.CW);
        //分割线
        Path linePath = new Path();
        // The slit starts lineMarginTop below the window's bottom edge. For example, innerY 20,
        // innerHeight 100 and lineMarginTop 10 put its top at y=130, and it spans x from
        // lineMargin to width - lineMargin.
        int lineY = innerY + innerHeight + lineMarginTop;
        linePath.addRect(lineMargin, lineY, width - lineMargin, lineY + lineHeight, Path.Direction.CW);
        // Each DIFFERENCE removes one shape from the outer path, leaving it with two holes.
        outerPath.op(innerPath, Path.Op.DIFFERENCE);
        outerPath.op(linePath, Path.Op.DIFFERENCE);
        canvas.drawPath(outerPath, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
    }
}
