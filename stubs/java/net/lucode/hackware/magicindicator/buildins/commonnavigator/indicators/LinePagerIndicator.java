// Stand-in for MagicIndicator's (net.lucode.hackware.magicindicator, not served here)
// LinePagerIndicator: a rounded line under the selected title that slides with the pager. Its width
// follows the mode: the whole title (MODE_MATCH_EDGE), the title's text (MODE_WRAP_CONTENT) or a
// fixed line width centred on the title (MODE_EXACTLY). Between two pages its place and colour are
// blended from the two titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private float xOffset;
    private float yOffset;
    private List<Integer> colors;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private List<PositionData> positions = new ArrayList<>();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        lineHeight = dp(3);
        lineWidth = dp(10);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (lineRect.width() <= 0) {
            return;
        }
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateLine();
    }

    /** Recomputes the line's rectangle and colour for the current page and scroll offset. */
    private void updateLine() {
        if (positions == null || positions.isEmpty()) {
            lineRect.setEmpty();
            invalidate();
            return;
        }
        int last = positions.size() - 1;
        PositionData current = positions.get(Math.max(0, Math.min(position, last)));
        PositionData next = positions.get(Math.max(0, Math.min(position + 1, last)));
        float[] a = edges(current);
        float[] b = edges(next);
        float left = a[0] + (b[0] - a[0]) * positionOffset;
        float right = a[1] + (b[1] - a[1]) * positionOffset;
        float bottom = getHeight() - yOffset;
        lineRect.set(left, bottom - lineHeight, right, bottom);
        if (colors != null && !colors.isEmpty()) {
            int from = colors.get(Math.abs(position) % colors.size());
            int to = colors.get(Math.abs(position + 1) % colors.size());
            paint.setColor(blend(from, to, positionOffset));
        }
        invalidate();
    }

    private float[] edges(PositionData data) {
        switch (mode) {
            case MODE_WRAP_CONTENT:
                return new float[]{data.mContentLeft - xOffset, data.mContentRight + xOffset};
            case MODE_EXACTLY: {
                float center = data.mLeft + data.width() / 2f + xOffset;
                return new float[]{center - lineWidth / 2f, center + lineWidth / 2f};
            }
            default:
                return new float[]{data.mLeft + xOffset, data.mRight - xOffset};
        }
    }

    static int blend(int from, int to, float fraction) {
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        return Color.argb(a, r, g, b);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        updateLine();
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
        updateLine();
    }

    public int getMode() {
        return mode;
    }

    /** One of MODE_MATCH_EDGE, MODE_WRAP_CONTENT, MODE_EXACTLY. */
    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
        updateLine();
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        updateLine();
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** The line's width in MODE_EXACTLY. */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        updateLine();
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public float getXOffset() {
        return xOffset;
    }

    /** Inset from the title's edges (MATCH_EDGE), outset from the text (WRAP_CONTENT), shift (EXACTLY). */
    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
        updateLine();
    }

    public float getYOffset() {
        return yOffset;
    }

    /** Distance of the line from the bottom. */
    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        updateLine();
    }

    public List<Integer> getColors() {
        return colors;
    }

    /** One colour per page, used in turn; the line blends between two pages' colours while scrolling. */
    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        updateLine();
    }

    public Paint getPaint() {
        return paint;
    }

    /** Where the line is drawn now, for subclasses that paint it differently (a gradient, say). */
    public RectF getLineRect() {
        return lineRect;
    }
}
