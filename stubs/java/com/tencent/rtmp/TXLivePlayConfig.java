// Stand-in for Tencent LiteAV's com.tencent.rtmp.TXLivePlayConfig (the SDK is not served here): keeps
// the cache-time and header settings the app gives the player, with the SDK's setter names.
package com.tencent.rtmp;

import java.util.HashMap;
import java.util.Map;

public class TXLivePlayConfig {

    boolean autoAdjustCacheTime = true;
    float maxAutoAdjustCacheTime = 5f;
    float minAutoAdjustCacheTime = 1f;
    final Map<String, String> headers = new HashMap<>();

    public void setAutoAdjustCacheTime(boolean enable) {
        autoAdjustCacheTime = enable;
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
        maxAutoAdjustCacheTime = seconds;
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
        minAutoAdjustCacheTime = seconds;
    }

    /** HTTP headers for FLV/HLS/MP4 requests. */
    public void setHeaders(Map<String, String> headers) {
        this.headers.clear();
        if (headers != null) {
            this.headers.putAll(headers);
        }
    }
}
