/*
 * Draws a filled rounded-rectangle bubble with a triangular arrow on its left or right edge,
 * behind the child views. Attributes give the color, corner radius, arrow size, arrow Y offset and
 * side. onSizeChanged records the size and places four corner rectangles of side diameter, pulled
 * inward by arrowHeight on the arrow side. dispatchDraw traces the outline around those
 * rectangles, clockwise for a left arrow and counterclockwise for a right one, then draws the
 * children on top. onSizeChanged must have run before drawing, or the width, height and rectangles
 * are still zero.
 */
package com.valmetix.im.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.valmetix.im.R;

public class BubbleLayout extends FrameLayout {

    /**
     * Both are set only in onSizeChanged and read by dispatchDraw to size the straight edges.
     */
    private int viewWidth;
    private int viewHeight;
    private float radius;
    private float arrowWidth, arrowHeight;
    private float arrowOffsetY;//箭头的位置在Y轴上的偏移量
    private int arrowDirection;//小箭头的位置，在左或者在右
    private Paint paint;
    private RectF topLeftRect;
    private RectF bottomLeftRect;
    private RectF topRightRect;
    private RectF bottomRightRect;
    /**
     * Twice the radius, fixed at construction; it is the side of every corner rectangle and the
     * span the straight edges give up to the arcs.
     */
    private float diameter;
    private int bgColor;

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BubbleLayout);
        // The default 0xFFFFFF has a zero alpha byte, so without the attribute the bubble paints
        // fully transparent.
        bgColor = typedArray.getColor(R.styleable.BubbleLayout_bubbleBgColor, 0xFFFFFF);
        radius = typedArray.getDimension(R.styleable.BubbleLayout_bubbleRadius, 0);
        arrowWidth = typedArray.getDimension(R.styleable.BubbleLayout_arrowWidth, 0);
        arrowHeight = typedArray.getDimension(R.styleable.BubbleLayout_arrowHeight, 0);
        arrowOffsetY = typedArray.getDimension(R.styleable.BubbleLayout_arrowPositionY, 0);
        // 0 puts the arrow on the left; any other value puts it on the right.
        arrowDirection = typedArray.getInt(R.styleable.BubbleLayout_arrowDirecrion, 0);
        typedArray.recycle();
        // Must follow the attribute reads, because the paint copies bgColor at this point.
        initPaint();
        diameter = radius * 2;
        topLeftRect = new RectF();
        bottomLeftRect = new RectF();
        topRightRect = new RectF();
        bottomRightRect = new RectF();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        Path path = new Path();
        if (arrowDirection == 0) {//箭头在左侧
            // Starts on the inner left edge, just below the top-left arc, at x = arrowHeight and y
            // = radius.
            path.moveTo(arrowHeight, radius);
            path.arcTo(topLeftRect, 180, 90);
            // The top edge spans the width minus the arrow strip and two radii.
            path.rLineTo(viewWidth - arrowHeight - diameter, 0);
            //右上角
            path.arcTo(topRightRect, -90, 90);
            path.rLineTo(0, viewHeight - diameter);
            //右下角
            path.arcTo(bottomRightRect, 0, 90);
            path.rLineTo(-viewWidth + diameter + arrowHeight, 0);
            //左下角
            path.arcTo(bottomLeftRect, 90, 90);

            // Climbs from y = h - radius to y = arrowOffsetY + arrowWidth / 2, the arrow's lower
            // base point. With h=100, radius=10, arrowOffsetY=40 and arrowWidth=20, this ends at
            // y=50. The tip is then at y=40 and x=0, and the path returns to the edge at y=30. So
            // arrowOffsetY is the tip's Y coordinate.
            path.rLineTo(0, -viewHeight + arrowOffsetY + arrowWidth / 2 + radius);
            //箭头朝向左侧
            path.rLineTo(-arrowHeight, -arrowWidth / 2);
            path.rLineTo(arrowHeight, -arrowWidth / 2);
        } else {
            // Mirror of the left case; the path starts just below the top-right arc on the inner
            // right edge.
            path.moveTo(viewWidth - arrowHeight, radius);
            // Negative sweeps run the arcs counterclockwise, matching the reversed direction of
            // travel.
            path.arcTo(topRightRect, 0, -90);
            path.rLineTo(-viewWidth + arrowHeight + diameter, 0);
            //左上角
            path.arcTo(topLeftRect, 270, -90);
            path.rLineTo(0, viewHeight - diameter);
            //左下角
            path.arcTo(bottomLeftRect, 180, -90);
            path.rLineTo(viewWidth - arrowHeight - diameter, 0);
            //右下角
            path.arcTo(bottomRightRect, 90, -90);
            path.rLineTo(0, -viewHeight + arrowOffsetY + arrowWidth / 2 + radius);
            //箭头朝向右侧
            path.rLineTo(arrowHeight, -arrowWidth / 2);
            path.rLineTo(-arrowHeight, -arrowWidth / 2);
        }
        // close() draws the last edge segment, from the arrow's upper base point back up to the
        // start at y = radius.
        path.close();
        canvas.drawPath(path, paint);
        // Drawing the children after the path keeps them above the bubble background.
        super.dispatchDraw(canvas);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        //左上角
        if (arrowDirection == 0) {
            topLeftRect.left = arrowHeight;
            topLeftRect.top = 0;
            topLeftRect.right = arrowHeight + diameter;
            topLeftRect.bottom = diameter;
            //左下角
            bottomLeftRect.left = arrowHeight;
            bottomLeftRect.top = h - diameter;
            bottomLeftRect.right = arrowHeight + diameter;
            bottomLeftRect.bottom = h;
            //右上角
            topRightRect.left = w - diameter;
            topRightRect.top = 0;
            topRightRect.right = w;
            topRightRect.bottom = diameter;
            //右下角
            bottomRightRect.left = w - diameter;
            bottomRightRect.top = h - diameter;
            bottomRightRect.right = w;
            bottomRightRect.bottom = h;
        } else {
            //左上角
            topLeftRect.left = 0;
            topLeftRect.top = 0;
            topLeftRect.right = diameter;
            topLeftRect.bottom = diameter;
            //左下角
            bottomLeftRect.left = 0;
            bottomLeftRect.top = h - diameter;
            bottomLeftRect.right = diameter;
            bottomLeftRect.bottom = h;
            //右上角
            topRightRect.left = w - diameter - arrowHeight;
            topRightRect.top = 0;
            topRightRect.right = w - arrowHeight;
            topRightRect.bottom = diameter;
            //右下角
            bottomRightRect.left = w - diameter - arrowHeight;
            bottomRightRect.top = h - diameter;
            bottomRightRect.right = w - arrowHeight;
            bottomRightRect.bottom = h;
        }
    }
}
