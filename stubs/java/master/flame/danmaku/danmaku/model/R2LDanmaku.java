// Stand-in for DanmakuFlameMaster 0.9.25's master.flame.danmaku.danmaku.model.R2LDanmaku (the library
// is not served here): a danmaku that scrolls right to left.
package master.flame.danmaku.danmaku.model;

public class R2LDanmaku extends BaseDanmaku {

    public R2LDanmaku(Duration duration) {
        this.duration = duration;
    }

    @Override
    public int getType() {
        return TYPE_SCROLL_RL;
    }
}
