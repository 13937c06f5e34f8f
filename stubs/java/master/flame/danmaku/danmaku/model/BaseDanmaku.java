// Stand-in for DanmakuFlameMaster 0.9.25's master.flame.danmaku.danmaku.model.BaseDanmaku (the
// library is not served here): one danmaku, with the library's public fields and type constants.
package master.flame.danmaku.danmaku.model;

public abstract class BaseDanmaku {

    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_SCROLL_LR = 6;
    public static final int TYPE_FIX_TOP = 5;
    public static final int TYPE_FIX_BOTTOM = 4;

    private long time;
    public CharSequence text;
    public Object obj;
    public Object tag;
    public int textColor;
    public float textSize = -1;
    public int padding = 0;
    public byte priority = 0;
    public float paintWidth = -1;
    public float paintHeight = -1;
    public boolean isLive;
    public Duration duration;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getDuration() {
        return duration != null ? duration.value : 0;
    }

    /** True once ctime is past the end of this danmaku's time on screen. */
    public boolean isTimeOut(long ctime) {
        return ctime - time >= getDuration();
    }

    public abstract int getType();
}
