// Stand-in for Tencent LiteAV's com.tencent.rtmp.TXLivePusher (the SDK is not served here, and there
// is no camera or encoder under Robolectric): it keeps what the anchor's screen asks of the device.
// The camera preview goes to the given TXCloudVideoView (nothing is drawn); startPusher takes an
// rtmp:// address (0, else -1) and pushes until stopPusher; the camera in use (front first), the
// torch (the back camera's only), the mirror; a background music file plays (playBGM: true when the
// file is there) until it is stopped, and pauses and resumes.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;

public class TXLivePusher {

    private TXCloudVideoView preview;
    private String pushUrl;
    private boolean frontCamera = true;
    private boolean torch;
    private boolean mirror;
    private String bgm;
    private boolean bgmPaused;

    public TXLivePusher(Context context) {
    }

    public void startCameraPreview(TXCloudVideoView view) {
        preview = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        preview = null;
    }

    public int startPusher(String url) {
        if (url == null || !url.startsWith("rtmp://")) {
            return -1;
        }
        pushUrl = url;
        return 0;
    }

    public void stopPusher() {
        pushUrl = null;
        stopBGM();
    }

    public boolean isPushing() {
        return pushUrl != null;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
        torch = torch && !frontCamera;
    }

    public boolean turnOnFlashLight(boolean on) {
        if (on && frontCamera) {
            return false;
        }
        torch = on;
        return true;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public boolean playBGM(String path) {
        if (path == null || !new File(path).exists()) {
            return false;
        }
        bgm = path;
        bgmPaused = false;
        return true;
    }

    public boolean pauseBGM() {
        bgmPaused = bgm != null;
        return bgmPaused;
    }

    public boolean resumeBGM() {
        bgmPaused = false;
        return bgm != null;
    }

    public boolean stopBGM() {
        bgm = null;
        bgmPaused = false;
        return true;
    }

    /** The file playing as background music (also while paused), or null. */
    public String getBGMPath() {
        return bgm;
    }
}
