/*
 * The indicator gets the tabs' positions through onPositionDataProvide. On each scroll callback it
 * moves the line's ends part of the way from the current tab's ends toward the next tab's, builds
 * a new gradient over that span and redraws. onDraw only paints the rounded rectangle that
 * results, so nothing shows until a scroll callback arrives after the position data.
 */
package com.valmetix.common.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * MagicIndicator line indicator filled with a horizontal gradient. The modes are those of
 * LinePagerIndicator: 0 the line spans the whole tab, 1 the tab's text, 2 a fixed lineWidth
 * centred under the tab.
 */
public class LinearGradientIndicator extends View implements IPagerIndicator {

    private static final int MODE_MATCH_EDGE = 0;
    private static final int MODE_WRAP_CONTENT = 1;
    private static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private float xOffset;
    private float yOffset;
    private int[] colors = {Color.WHITE, Color.WHITE};
    private List<PositionData> positions;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();

    public LinearGradientIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        // The defaults are 3dp high and, for the fixed-width mode, 10dp wide, converted to pixels.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        if (mode < MODE_MATCH_EDGE || mode > MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    /**
     * The gradient from left to right through these colours; one colour fills the line plainly.
     */
    public void setColors(int... colors) {
        if (colors == null || colors.length == 0) {
            return;
        }
        // A single colour is doubled because LinearGradient needs at least two colours. The array
        // is copied so later changes to the caller's array do not reach the indicator.
        this.colors = colors.length == 1 ? new int[]{colors[0], colors[0]} : colors.clone();
    }

    public void setGradientColors(int startColor, int endColor) {
        setColors(startColor, endColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before the first scroll callback the rectangle is empty, so nothing is drawn.
        if (lineRect.width() > 0) {
            canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions == null || positions.isEmpty()) {
            return;
        }
        PositionData current = positionAt(position);
        // positionAt clamps the index, so on the last tab the next tab is the current one and the
        // line stays put.
        PositionData next = positionAt(position + 1);
        float left = leftOf(current);
        float right = rightOf(current);
        // With the current left at 0, the next left at 100 and positionOffset 0.25, the left end
        // is at 25. The right end moves the same way.
        lineRect.left = left + (leftOf(next) - left) * positionOffset;
        lineRect.right = right + (rightOf(next) - right) * positionOffset;
        // The line sits on the view's bottom edge, and yOffset raises it.
        lineRect.top = getHeight() - lineHeight - yOffset;
        lineRect.bottom = getHeight() - yOffset;
        // The shader is built again on every scroll so that the gradient stretches across the
        // line's current ends rather than a stale span.
        paint.setShader(new LinearGradient(lineRect.left, 0, lineRect.right, 0, colors, null, Shader.TileMode.CLAMP));
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
    }

    private PositionData positionAt(int index) {
        return positions.get(Math.max(0, Math.min(index, positions.size() - 1)));
    }

    private float leftOf(PositionData data) {
        switch (mode) {
            case MODE_WRAP_CONTENT:
                // xOffset pulls both ends inward, here from the text's edges and by default from
                // the tab's edges.
                return data.mContentLeft + xOffset;
            case MODE_EXACTLY:
                // In this mode the line is centred and xOffset is not used. A tab from 100 to 200
                // with lineWidth 30 gives a line from 135 to 165.
                return data.mLeft + (data.mRight - data.mLeft - lineWidth) / 2;
            default:
                return data.mLeft + xOffset;
        }
    }

    private float rightOf(PositionData data) {
        switch (mode) {
            case MODE_WRAP_CONTENT:
                return data.mContentRight - xOffset;
            case MODE_EXACTLY:
                return data.mLeft + (data.mRight - data.mLeft + lineWidth) / 2;
            default:
                return data.mRight - xOffset;
        }
    }
}
