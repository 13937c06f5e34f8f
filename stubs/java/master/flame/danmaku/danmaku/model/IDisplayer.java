// Stand-in for DanmakuFlameMaster 0.9.25's master.flame.danmaku.danmaku.model.IDisplayer (the library
// is not served here): the text-style constants DanmakuContext.setDanmakuStyle takes.
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {

    int DANMAKU_STYLE_DEFAULT = -1;
    int DANMAKU_STYLE_NONE = 0;
    int DANMAKU_STYLE_SHADOW = 1;
    int DANMAKU_STYLE_STROKEN = 2;
    int DANMAKU_STYLE_PROJECTION = 3;
}
