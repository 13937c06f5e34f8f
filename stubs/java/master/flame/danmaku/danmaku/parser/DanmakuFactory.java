// Stand-in for DanmakuFlameMaster 0.9.25's master.flame.danmaku.danmaku.parser.DanmakuFactory (the
// library is not served here): makes danmakus of the scrolling type the app asks for, with the
// library's on-screen time (3.8 s, times the context's scroll-speed factor).
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.Duration;
import master.flame.danmaku.danmaku.model.R2LDanmaku;

public class DanmakuFactory {

    public static final long COMMON_DANMAKU_DURATION = 3800;

    private float durationFactor = 1.0f;

    public static DanmakuFactory create() {
        return new DanmakuFactory();
    }

    protected DanmakuFactory() {
    }

    /** A new danmaku of the given type; null for a type this stand-in does not make (only TYPE_SCROLL_RL). */
    public BaseDanmaku createDanmaku(int type) {
        if (type != BaseDanmaku.TYPE_SCROLL_RL) {
            return null;
        }
        Duration duration = new Duration(COMMON_DANMAKU_DURATION);
        duration.setFactor(durationFactor);
        return new R2LDanmaku(duration);
    }

    public void updateDurationFactor(float factor) {
        if (factor > 0) {
            durationFactor = factor;
        }
    }
}
