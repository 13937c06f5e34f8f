// Stand-in for DanmakuFlameMaster 0.9.25's master.flame.danmaku.danmaku.parser.BaseDanmakuParser (the
// library is not served here): supplies the danmakus a view starts with; the view asks once.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public abstract class BaseDanmakuParser {

    protected DanmakuContext mContext;
    private IDanmakus mDanmakus;

    public BaseDanmakuParser setConfig(DanmakuContext config) {
        mContext = config;
        return this;
    }

    public DanmakuContext getConfig() {
        return mContext;
    }

    public IDanmakus getDanmakus() {
        if (mDanmakus == null) {
            mDanmakus = parse();
        }
        return mDanmakus;
    }

    protected abstract IDanmakus parse();
}
