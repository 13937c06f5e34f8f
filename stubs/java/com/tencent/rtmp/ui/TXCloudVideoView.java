// Stand-in for Tencent LiteAV's com.tencent.rtmp.ui.TXCloudVideoView (the SDK is not served here): the
// frame a TXLivePlayer renders into. Nothing is decoded here, so it stays an empty FrameLayout that
// tracks the lifecycle calls the app makes.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    private boolean paused;
    private boolean destroyed;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onResume() {
        paused = false;
    }

    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        destroyed = true;
        removeAllViews();
    }
}
