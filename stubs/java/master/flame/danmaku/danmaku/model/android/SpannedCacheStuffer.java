// Stand-in for DanmakuFlameMaster 0.9.25's master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer
// (the library is not served here): like SimpleTextCacheStuffer, but lays out styled text (spans,
// image spans) with a StaticLayout, which it keeps in danmaku.obj.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SpannedCacheStuffer extends SimpleTextCacheStuffer {

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        if (!(danmaku.text instanceof Spanned)) {
            super.measure(danmaku, paint, fromWorkerThread);
            return;
        }
        StaticLayout layout = layout(danmaku.text, paint);
        // The stub keeps the StaticLayout itself in obj. The library wraps it in a SoftReference
        // there.
        danmaku.obj = layout;
        danmaku.paintWidth = layout.getWidth() + 2 * danmaku.padding;
        danmaku.paintHeight = layout.getHeight() + 2 * danmaku.padding;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top,
                            boolean fromWorkerThread, AndroidDisplayer.DisplayerConfig displayerConfig) {
        if (!(danmaku.obj instanceof StaticLayout)) {
            super.drawDanmaku(danmaku, canvas, left, top, fromWorkerThread, displayerConfig);
            return;
        }
        drawBackground(danmaku, canvas, left, top);
        StaticLayout layout = (StaticLayout) danmaku.obj;
        layout.getPaint().setColor(danmaku.textColor);
        canvas.save();
        canvas.translate(left + danmaku.padding, top + danmaku.padding);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public void releaseResource(BaseDanmaku danmaku) {
        danmaku.obj = null;
        super.releaseResource(danmaku);
    }

    private static StaticLayout layout(CharSequence text, TextPaint paint) {
        TextPaint own = new TextPaint(paint);
        own.setFlags(own.getFlags() | Paint.ANTI_ALIAS_FLAG);
        int width = (int) Math.ceil(StaticLayout.getDesiredWidth(text, own));
        return new StaticLayout(text, own, Math.max(width, 1), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
    }
}
