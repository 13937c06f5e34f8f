// Stand-in for DanmakuFlameMaster 0.9.25's master.flame.danmaku.danmaku.model.android.BaseCacheStuffer
// (the library is not served here): measures and draws one danmaku; its Proxy hears when a danmaku is
// about to be drawn and when it is let go.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class BaseCacheStuffer {

    public static abstract class Proxy {
        public abstract void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

        public abstract void releaseResource(BaseDanmaku danmaku);
    }

    protected Proxy mProxy;

    /** Sets danmaku.paintWidth and paintHeight. */
    public abstract void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread);

    public abstract void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top,
                                     boolean fromWorkerThread, AndroidDisplayer.DisplayerConfig displayerConfig);

    public void clearCaches() {
    }

    public void setProxy(Proxy adapter) {
        mProxy = adapter;
    }

    public void prepare(BaseDanmaku danmaku, boolean fromWorkerThread) {
        if (mProxy != null) {
            mProxy.prepareDrawing(danmaku, fromWorkerThread);
        }
    }

    public void releaseResource(BaseDanmaku danmaku) {
        if (mProxy != null) {
            mProxy.releaseResource(danmaku);
        }
    }
}
