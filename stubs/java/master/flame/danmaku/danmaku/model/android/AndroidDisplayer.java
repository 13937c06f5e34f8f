// Stand-in for DanmakuFlameMaster 0.9.25's master.flame.danmaku.danmaku.model.android.AndroidDisplayer
// (the library is not served here): holds the cache stuffer that measures and draws each danmaku, and
// the DisplayerConfig handed to it.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.IDisplayer;

public class AndroidDisplayer implements IDisplayer {

    /** Text-style settings from DanmakuContext.setDanmakuStyle. */
    public static class DisplayerConfig {
        public boolean CONFIG_HAS_SHADOW;
        public boolean CONFIG_HAS_STROKE = true;
        public boolean CONFIG_HAS_PROJECTION;
        public float STROKE_WIDTH = 3.5f;
    }

    private final DisplayerConfig config = new DisplayerConfig();
    private BaseCacheStuffer cacheStuffer = new SimpleTextCacheStuffer();

    public DisplayerConfig getConfig() {
        return config;
    }

    public void setCacheStuffer(BaseCacheStuffer stuffer) {
        if (stuffer != null) {
            cacheStuffer = stuffer;
        }
    }

    public BaseCacheStuffer getCacheStuffer() {
        return cacheStuffer;
    }
}
