// Stand-in for DanmakuFlameMaster 0.9.25's
// master.flame.danmaku.danmaku.model.android.SimpleTextCacheStuffer (the library is not served here):
// measures a danmaku's text and draws its background (nothing here; subclasses paint one) and text.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SimpleTextCacheStuffer extends BaseCacheStuffer {

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        CharSequence text = danmaku.text == null ? "" : danmaku.text;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        danmaku.paintWidth = paint.measureText(text, 0, text.length()) + 2 * danmaku.padding;
        danmaku.paintHeight = (metrics.descent - metrics.ascent) + 2 * danmaku.padding;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top,
                            boolean fromWorkerThread, AndroidDisplayer.DisplayerConfig displayerConfig) {
        drawBackground(danmaku, canvas, left, top);
        if (danmaku.text == null) {
            return;
        }
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        applyTextSize(danmaku, paint);
        String text = danmaku.text.toString();
        float x = left + danmaku.padding;
        float y = top + danmaku.padding - paint.getFontMetrics().ascent;
        if (displayerConfig != null && displayerConfig.CONFIG_HAS_STROKE) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(displayerConfig.STROKE_WIDTH);
            paint.setColor(Color.BLACK);
            canvas.drawText(text, x, y, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        paint.setColor(danmaku.textColor);
        canvas.drawText(text, x, y, paint);
    }

    /** Paints behind the text; this one paints nothing. */
    protected void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
    }

    /** Sizes the paint to the danmaku's text size, if it has one; the view does this before measure. */
    public static void applyTextSize(BaseDanmaku danmaku, TextPaint paint) {
        if (danmaku.textSize > 0) {
            paint.setTextSize(danmaku.textSize);
        }
    }
}
