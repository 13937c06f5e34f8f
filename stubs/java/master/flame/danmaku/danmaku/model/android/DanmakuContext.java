// Stand-in for DanmakuFlameMaster 0.9.25's master.flame.danmaku.danmaku.model.android.DanmakuContext
// (the library is not served here): the settings a DanmakuView draws with, set through the library's
// chained setters, and the factory that makes danmakus.
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.parser.DanmakuFactory;

public class DanmakuContext {

    public final DanmakuFactory mDanmakuFactory = DanmakuFactory.create();

    public float scrollSpeedFactor = 1.0f;
    public int margin;
    public boolean duplicateMergingEnabled;
    private final AndroidDisplayer mDisplayer = new AndroidDisplayer();
    private final Map<Integer, Integer> maximumLines = new HashMap<>();
    private final Map<Integer, Boolean> overlappingPrevented = new HashMap<>();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public AndroidDisplayer getDisplayer() {
        return mDisplayer;
    }

    public DanmakuContext setDanmakuStyle(int style, float... values) {
        AndroidDisplayer.DisplayerConfig config = mDisplayer.getConfig();
        config.CONFIG_HAS_SHADOW = style == IDisplayer.DANMAKU_STYLE_SHADOW;
        config.CONFIG_HAS_STROKE = style == IDisplayer.DANMAKU_STYLE_STROKEN || style == IDisplayer.DANMAKU_STYLE_DEFAULT;
        config.CONFIG_HAS_PROJECTION = style == IDisplayer.DANMAKU_STYLE_PROJECTION;
        if (config.CONFIG_HAS_STROKE && values != null && values.length > 0) {
            config.STROKE_WIDTH = values[0];
        }
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enable) {
        duplicateMergingEnabled = enable;
        return this;
    }

    /** Per danmaku type, how many lines at most; a null map lifts the limits. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> pairs) {
        maximumLines.clear();
        if (pairs != null) {
            maximumLines.putAll(pairs);
        }
        return this;
    }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> pairs) {
        overlappingPrevented.clear();
        if (pairs != null) {
            overlappingPrevented.putAll(pairs);
        }
        return this;
    }

    /** Above 1 a danmaku crosses the screen more slowly, as in the library. */
    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        mDanmakuFactory.updateDurationFactor(factor);
        return this;
    }

    public DanmakuContext setDanmakuMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer cacheStuffer, BaseCacheStuffer.Proxy cacheStufferAdapter) {
        if (cacheStuffer != null) {
            cacheStuffer.setProxy(cacheStufferAdapter);
            mDisplayer.setCacheStuffer(cacheStuffer);
        }
        return this;
    }

    public boolean isPreventOverlapping(int type) {
        Boolean prevented = overlappingPrevented.get(type);
        return prevented != null && prevented;
    }

    /** The line limit for a danmaku type, or 0 for none. */
    public int getMaximumLines(int type) {
        Integer lines = maximumLines.get(type);
        return lines == null ? 0 : lines;
    }
}
