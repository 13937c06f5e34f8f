// Stand-in for DanmakuFlameMaster 0.9.25's master.flame.danmaku.ui.widget.DanmakuView (the library is
// not served here). It keeps what is added to it in a real list, runs the library's life cycle
// (prepare -> Callback.prepared on the main thread -> start; pause/resume; show/hide; release) with a
// clock that stops while paused, and draws on the UI thread: each danmaku scrolls right to left over
// its duration from the moment it gets the first free line (entering at the right edge), measured
// (with a paint sized to its text size) and drawn by the context's cache stuffer, which is told
// (Proxy) when a danmaku is about to be drawn and when it is let go (timed out or released).
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SimpleTextCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Danmakus danmakus = new Danmakus();
    private final Map<BaseDanmaku, Place> places = new HashMap<>();
    private final DanmakuTimer timer = new DanmakuTimer();
    private final TextPaint paint = new TextPaint();
    private DrawHandler.Callback callback;
    private DanmakuContext config;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private boolean danmakuVisible = true;
    private boolean drawingCache;
    private long startedAt;
    private long pausedAt;
    private int session;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        drawingCache = enable;
    }

    /** Takes the parser's danmakus and the settings; Callback.prepared follows on the main thread. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        final int mine = ++session;
        if (parser != null) {
            parser.setConfig(config);
        }
        mainHandler.post(() -> {
            if (mine != session) {
                return;
            }
            IDanmakus initial = parser == null ? null : parser.getDanmakus();
            if (initial != null) {
                for (BaseDanmaku d : initial.getCollection()) {
                    danmakus.addItem(d);
                }
            }
            prepared = true;
            if (callback != null) {
                callback.prepared();
            }
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void start() {
        if (!prepared) {
            return;
        }
        started = true;
        paused = false;
        startedAt = SystemClock.uptimeMillis();
        invalidate();
    }

    /** Paused, or not started yet, as in the library. */
    public boolean isPaused() {
        return paused || !started;
    }

    public void pause() {
        if (started && !paused) {
            paused = true;
            pausedAt = SystemClock.uptimeMillis();
        }
    }

    public void resume() {
        if (!prepared) {
            return;
        }
        if (!started) {
            start();
        } else if (paused) {
            startedAt += SystemClock.uptimeMillis() - pausedAt;
            paused = false;
            invalidate();
        }
    }

    public void show() {
        danmakuVisible = true;
        invalidate();
    }

    public void hide() {
        danmakuVisible = false;
        invalidate();
    }

    @Override
    public boolean isShown() {
        return danmakuVisible && super.isShown();
    }

    /** Milliseconds on the danmaku clock: 0 until started, and it stands still while paused. */
    public long getCurrentTime() {
        if (!started) {
            return 0;
        }
        return (paused ? pausedAt : SystemClock.uptimeMillis()) - startedAt;
    }

    /** Ignored before prepare and after release, as in the library. */
    public void addDanmaku(BaseDanmaku item) {
        if (config == null || item == null) {
            return;
        }
        dropTimedOut(getCurrentTime());
        danmakus.addItem(item);
        invalidate();
    }

    /** The danmakus due on screen now: their time has come and not yet run out. */
    public IDanmakus getCurrentVisibleDanmakus() {
        long now = getCurrentTime();
        dropTimedOut(now);
        Danmakus visible = new Danmakus();
        if (started) {
            for (BaseDanmaku d : danmakus.getCollection()) {
                if (d.getTime() <= now) {
                    visible.addItem(d);
                }
            }
        }
        return visible;
    }

    public void release() {
        session++;
        BaseCacheStuffer stuffer = stuffer();
        for (BaseDanmaku d : danmakus.getCollection()) {
            if (stuffer != null) {
                stuffer.releaseResource(d);
            }
        }
        danmakus.clear();
        places.clear();
        prepared = false;
        started = false;
        paused = false;
        config = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started || !danmakuVisible || config == null) {
            return;
        }
        long now = getCurrentTime();
        dropTimedOut(now);
        timer.update(now);
        if (callback != null) {
            callback.updateTimer(timer);
        }
        BaseCacheStuffer stuffer = stuffer();
        int width = getWidth();
        for (BaseDanmaku d : danmakus.getCollection()) {
            if (d.getTime() > now) {
                continue;
            }
            if (d.paintWidth < 0) {
                stuffer.prepare(d, false);
                SimpleTextCacheStuffer.applyTextSize(d, paint);
                stuffer.measure(d, paint, false);
            }
            Place place = places.get(d);
            if (place == null) {
                Integer line = freeLine(d, now, width);
                if (line == null) {
                    continue;
                }
                place = new Place(line, now);
                places.put(d, place);
                if (callback != null) {
                    callback.danmakuShown(d);
                }
            }
            float x = left(d, place.entered, now, width);
            float y = place.line * (d.paintHeight + config.margin);
            stuffer.drawDanmaku(d, canvas, x, y, false, config.getDisplayer().getConfig());
        }
        if (danmakus.isEmpty()) {
            if (callback != null) {
                callback.drawingFinished();
            }
        } else if (!paused) {
            postInvalidateOnAnimation();
        }
    }

    private BaseCacheStuffer stuffer() {
        return config == null ? null : config.getDisplayer().getCacheStuffer();
    }

    /** Where d's left edge is at time now, when it entered at the right edge at time entered. */
    private static float left(BaseDanmaku d, long entered, long now, int width) {
        long duration = Math.max(1, d.getDuration());
        return width - (now - entered) * (width + d.paintWidth) / duration;
    }

    /** The first line on which this danmaku touches none of the others; past the line limit, the next in turn, or none when overlapping is prevented. */
    private Integer freeLine(BaseDanmaku d, long now, int width) {
        int max = config.getMaximumLines(d.getType());
        int lineHeight = (int) Math.max(1, d.paintHeight + config.margin);
        int fit = Math.max(1, getHeight() / lineHeight);
        int count = max > 0 ? Math.min(max, fit) : fit;
        boolean[] busy = new boolean[count];
        for (Map.Entry<BaseDanmaku, Place> e : places.entrySet()) {
            int line = e.getValue().line;
            if (line < count && overlaps(d, e.getKey(), e.getValue().entered, now, width)) {
                busy[line] = true;
            }
        }
        for (int i = 0; i < count; i++) {
            if (!busy[i]) {
                return i;
            }
        }
        return config.isPreventOverlapping(d.getType()) ? null : places.size() % count;
    }

    /**
     * Whether d, entering now, would touch other (entered at otherEntered) on one line: other's tail
     * is past the right edge now, or d, crossing at its own speed (a longer one moves faster), reaches
     * the left edge before other's tail has left. Both move steadily, so no touch at those two times
     * means none in between.
     */
    private boolean overlaps(BaseDanmaku d, BaseDanmaku other, long otherEntered, long now, int width) {
        long otherGone = otherEntered + Math.max(1, other.getDuration());
        return left(other, otherEntered, now, width) + other.paintWidth > width || left(d, now, otherGone, width) < 0;
    }

    private void dropTimedOut(long now) {
        if (!started) {
            return;
        }
        BaseCacheStuffer stuffer = stuffer();
        for (BaseDanmaku d : danmakus.getCollection()) {
            Place place = places.get(d);
            boolean out = place == null ? d.getTime() <= now && d.isTimeOut(now)
                    : now - place.entered >= Math.max(1, d.getDuration());
            if (out) {
                danmakus.removeItem(d);
                places.remove(d);
                if (stuffer != null) {
                    stuffer.releaseResource(d);
                }
            }
        }
    }

    /** The line a shown danmaku took and the time it entered there at the right edge. */
    private static final class Place {
        final int line;
        final long entered;

        Place(int line, long entered) {
            this.line = line;
            this.entered = entered;
        }
    }
}
