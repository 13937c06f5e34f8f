// Stand-in for DanmakuFlameMaster 0.9.25's master.flame.danmaku.danmaku.model.Duration (the library is
// not served here): how long a danmaku stays on screen, in milliseconds, times a speed factor.
package master.flame.danmaku.danmaku.model;

public class Duration {

    private final long initialDuration;
    public long value;

    public Duration(long initialDuration) {
        this.initialDuration = initialDuration;
        this.value = initialDuration;
    }

    public void setFactor(float f) {
        if (f > 0) {
            value = (long) (initialDuration * f);
        }
    }
}
