// Stand-in for com.blankj.utilcode.util.SpanUtils (AndroidUtilCode; the real 1.30.x needs AndroidX).
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Builds styled text segment by segment: each append starts a segment, the setters after it style
 * that segment, create() returns the text (and sets it on the TextView given to with()).
 */
public final class SpanUtils {

    public static final int ALIGN_BOTTOM = 0;
    public static final int ALIGN_BASELINE = 1;
    public static final int ALIGN_CENTER = 2;
    public static final int ALIGN_TOP = 3;

    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int start = -1;
    private int foregroundColor;
    private boolean hasForegroundColor;
    private int fontSize = -1;
    private boolean fontSizeIsDp;
    private ClickableSpan clickSpan;

    public SpanUtils() {
        this(null);
    }

    private SpanUtils(TextView textView) {
        this.textView = textView;
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    public SpanUtils append(CharSequence text) {
        flush();
        start = builder.length();
        builder.append(text == null ? "" : text);
        return this;
    }

    /** A blank of {@code size} px, in the transparent colour. */
    public SpanUtils appendSpace(int size) {
        return appendSpace(size, Color.TRANSPARENT);
    }

    public SpanUtils appendSpace(int size, @ColorInt int color) {
        flush();
        int at = builder.length();
        builder.append("< >");
        builder.setSpan(new SpaceSpan(size, color), at, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = -1;
        return this;
    }

    public SpanUtils appendImage(Bitmap bitmap, int align) {
        flush();
        int at = builder.length();
        builder.append("<img>");
        builder.setSpan(new BitmapSpan(bitmap, align), at, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = -1;
        return this;
    }

    public SpanUtils setForegroundColor(@ColorInt int color) {
        foregroundColor = color;
        hasForegroundColor = true;
        return this;
    }

    public SpanUtils setFontSize(int size, boolean isSp) {
        fontSize = size;
        fontSizeIsDp = isSp;
        return this;
    }

    public SpanUtils setClickSpan(@ColorInt final int color, final boolean underlineText, final View.OnClickListener listener) {
        if (textView != null && textView.getMovementMethod() == null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);
        }
        clickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(color);
                paint.setUnderlineText(underlineText);
            }

            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onClick(widget);
                }
            }
        };
        return this;
    }

    public SpannableStringBuilder create() {
        flush();
        if (textView != null) {
            textView.setText(builder);
        }
        return builder;
    }

    /** Applies the pending styles to the current text segment. */
    private void flush() {
        if (start >= 0 && start < builder.length()) {
            int end = builder.length();
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (hasForegroundColor) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
            }
            if (fontSize != -1) {
                builder.setSpan(new AbsoluteSizeSpan(fontSize, fontSizeIsDp), start, end, flag);
            }
            if (clickSpan != null) {
                builder.setSpan(clickSpan, start, end, flag);
            }
        }
        start = -1;
        hasForegroundColor = false;
        fontSize = -1;
        fontSizeIsDp = false;
        clickSpan = null;
    }

    private static final class SpaceSpan extends ReplacementSpan {
        private final int width;
        private final Paint paint = new Paint();

        SpaceSpan(int width, int color) {
            this.width = width;
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        public int getSize(Paint p, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return width;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint p) {
            canvas.drawRect(x, top, x + width, bottom, paint);
        }
    }

    /** A bitmap in the text, aligned to the line's bottom, baseline, centre or top. */
    private static final class BitmapSpan extends ReplacementSpan {
        private final Bitmap bitmap;
        private final int align;

        BitmapSpan(Bitmap bitmap, int align) {
            this.bitmap = bitmap;
            this.align = align;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            if (bitmap == null) {
                return 0;
            }
            if (fm != null) {
                Paint.FontMetricsInt line = paint.getFontMetricsInt();
                int lineHeight = line.bottom - line.top;
                if (bitmap.getHeight() > lineHeight) {
                    int extra = bitmap.getHeight() - lineHeight;
                    fm.top = line.top - extra / 2;
                    fm.ascent = fm.top;
                    fm.bottom = line.bottom + (extra - extra / 2);
                    fm.descent = fm.bottom;
                } else {
                    fm.top = line.top;
                    fm.ascent = line.ascent;
                    fm.bottom = line.bottom;
                    fm.descent = line.descent;
                }
            }
            return bitmap.getWidth();
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            if (bitmap == null) {
                return;
            }
            float transY;
            switch (align) {
                case ALIGN_TOP:
                    transY = top;
                    break;
                case ALIGN_CENTER:
                    transY = top + (bottom - top - bitmap.getHeight()) / 2f;
                    break;
                case ALIGN_BASELINE:
                    transY = y - bitmap.getHeight();
                    break;
                default:
                    transY = bottom - bitmap.getHeight();
                    break;
            }
            canvas.drawBitmap(bitmap, x, transY, null);
        }
    }
}
