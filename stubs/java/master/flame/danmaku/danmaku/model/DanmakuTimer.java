// Stand-in for DanmakuFlameMaster 0.9.25's master.flame.danmaku.danmaku.model.DanmakuTimer (the
// library is not served here): the danmaku clock, in milliseconds since the view started.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {

    public long currMillisecond;

    public long update(long curr) {
        long interval = curr - currMillisecond;
        currMillisecond = curr;
        return interval;
    }
}
