/*
 * A radio button with a top icon that can mark itself with either a small red dot or a red rounded
 * badge holding white text, placed up and to the right of the view centre. onSizeChanged stores
 * the size, and the constructor chain and setCompoundDrawables store the top icon's width. onDraw
 * reads those values to position the mark. setShowSmallDot and setText change what is marked and
 * request a redraw.
 */
package com.valmetix.main.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.util.AttributeSet;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MainRadioButton extends AppCompatRadioButton {

    private int viewWidth;
    private int viewHeight;
    private int iconWidth;
    /**
     * This is 3 dp in px. It is the dot radius and also shifts the mark's x position right.
     */
    private final int dotRadius = AutoSizeUtils.dp2px(this.getContext(), 3f);
    private final int dotColor = Color.parseColor("#FF1849");
    /**
     * In onDraw the dot wins over the text badge whenever both are enabled.
     */
    private boolean showSmallDot;
    private Paint paint;
    private boolean showText;
    private String text;
    private float textX;
    private float textY;

    public MainRadioButton(Context context) {
        this(context, null);
    }

    /**
     * Index 1 of getCompoundDrawables is the top drawable, and its intrinsic width places the
     * mark. The 10 dp padding on all sides is applied only when bottom padding is zero, so padding
     * set in XML or code is kept.
     */
    private void initPadding() {
        Drawable[] compoundDrawables = this.getCompoundDrawables();
        Drawable drawableTop = compoundDrawables[1];
        if (drawableTop != null) {
            iconWidth = drawableTop.getIntrinsicWidth();
        }
        if (this.getPaddingBottom() == 0) {
            this.setPadding(AutoSizeUtils.dp2px(getContext(), 10f),
                    AutoSizeUtils.dp2px(getContext(), 10f),
                    AutoSizeUtils.dp2px(getContext(), 10f),
                    AutoSizeUtils.dp2px(getContext(), 10f));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // From here on, coordinates are relative to the view centre, so a negative y is above it.
        canvas.translate(viewWidth / 2, viewHeight / 2);
        // A fresh Paint is built on every draw, so the white set for badge text never carries into
        // the next frame. Its text size of 16 is in raw pixels.
        paint = new Paint();
        paint.setStrokeWidth(2.0f);
        paint.setAntiAlias(true);
        paint.setColor(dotColor);
        paint.setTextSize(16f);

        // The value is a sixth of the icon width, or half the view width when half the icon is
        // wider, plus the dot radius. For example, an icon 72 wide in a view 100 wide gives 36 not
        // > 50, so 12 + radius.
        textX = (iconWidth / 2 > viewWidth / 2 ? viewWidth / 2 : iconWidth / 6) + dotRadius;
        // The mark is drawn at -textY, which is 70% of the way from centre to top. A height of 100
        // gives 50 * 0.7 = 35.
        textY = (float) (viewHeight / 2 * 0.7);
        if (showSmallDot) {
            // 画小点
            canvas.drawCircle(textX, -textY, dotRadius, paint);
        } else if (showText && !TextUtils.isEmpty(text)) {
            // 画消息
            float textWidth = paint.measureText(text);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // top is negative and bottom positive, so this is the gap between their magnitudes.
            // For example, -17 and 4 give 13, which is used to centre the text vertically.
            float textHeight = Math.abs(fontMetrics.top + fontMetrics.bottom);
            // The text is padded by 4 dp on each side and 2 dp above, with 6 dp corner radii. It
            // is drawn before the text so the text lands on top.
            canvas.drawRoundRect(new RectF(textX - AutoSizeUtils.dp2px(getContext(), 4f),
                    -textY - (textHeight / 2) - AutoSizeUtils.dp2px(getContext(), 2f),
                    textX + textWidth + AutoSizeUtils.dp2px(getContext(), 4f),
                    -textY + textHeight), AutoSizeUtils.dp2px(getContext(), 6f), AutoSizeUtils.dp2px(getContext(), 6f), paint);
            paint.setColor(Color.parseColor("#ffffff"));
            canvas.drawText(text, textX, -textY + (textHeight / 2), paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // onDraw has no other source for the size, so nothing is positioned correctly before the
        // first layout.
        viewWidth = w;
        viewHeight = h;
    }

    /**
     * This keeps iconWidth current when drawables change after construction, and applies the same
     * padding rule as initPadding.
     */
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        Drawable drawableTop = getCompoundDrawables()[1];
        if (drawableTop != null) {
            iconWidth = drawableTop.getIntrinsicWidth();
        }
        if (this.getPaddingBottom() == 0) {
            this.setPadding(AutoSizeUtils.dp2px(getContext(), 10f),
                    AutoSizeUtils.dp2px(getContext(), 10f),
                    AutoSizeUtils.dp2px(getContext(), 10f),
                    AutoSizeUtils.dp2px(getContext(), 10f));
        }
    }

    /**
     * Setting this true hides any text badge without clearing its text, because the dot is checked
     * first.
     */
    public void setShowSmallDot(boolean showSmallDot) {
        this.showSmallDot = showSmallDot;
        invalidate();
    }

    public MainRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so initPadding runs once per instance.
     */
    public MainRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPadding();
    }

    /**
     * Turning text on clears the dot so the badge can draw, while turning it off leaves the dot
     * unchanged. A null or empty text draws nothing even when shown.
     */
    public void setText(boolean showText, String text) {
        this.showText = showText;
        this.text = text;
        if (showText) {
            showSmallDot = false;
        }
        invalidate();
    }
}
