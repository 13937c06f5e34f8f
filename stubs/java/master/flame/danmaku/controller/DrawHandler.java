// Stand-in for DanmakuFlameMaster 0.9.25's master.flame.danmaku.controller.DrawHandler (the library is
// not served here). Only its Callback is used by the app; the stand-in DanmakuView does the drawing.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {

    private DrawHandler() {
    }

    /** What a DanmakuView reports: ready, each frame's time, each danmaku first shown, nothing left to draw. */
    public interface Callback {
        void prepared();

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        void drawingFinished();
    }
}
