/*
 * An image span that overrides ImageSpan's drawing and sizing so a drawable can sit centered on
 * the text line. getSize rewrites the line's font metrics from the drawable's height, and draw
 * translates the canvas before painting the drawable.
 */
package com.valmetix.common.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

/**
 * 图文混排时调整文字图片居中显示
 */
public class VerticalAlignImageSpan extends ImageSpan {

    public VerticalAlignImageSpan(Context context, Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        canvas.save();

        int transY;
        //获取文字的上下左右的四个值
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        //取bottom 中间变量
        transY = bottom - b.getBounds().bottom;
        // Other alignments keep the bottom-aligned offset. For centring with y=100, ascent -40,
        // descent 10 and a 30px drawable, the text spans 60 to 110 with midpoint 85, so the image
        // is drawn from 70 to 100.
        if (mVerticalAlignment == ALIGN_BASELINE) {
            //文字底部减去fontMetrics.descent
            transY -= fm.descent;
        } else if (mVerticalAlignment == 2) {
            //居中对齐：取文字descent与ascent对应位置的中间值，减去当前图像高度的一半
            //绘制到文字中间位置去
            transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
        }
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect bounds = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = bounds.bottom - bounds.top;
            //中间的int值
            int centerY = drHeight / 2;
            //字体高度的四分之一
            int top = centerY - (fontHeight / 4);
            int bottom = centerY + (fontHeight / 4);
            //取负值
            fm.ascent = -bottom;
            fm.top = fm.ascent;
            fm.bottom = top;
            fm.descent = top;
        }
        // The width is taken as the bounds' right edge.
        return bounds.right;
    }
}
