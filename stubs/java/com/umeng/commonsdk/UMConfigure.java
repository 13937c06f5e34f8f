// Stand-in for Umeng's com.umeng.commonsdk.UMConfigure (the SDK is not served here): Umeng's start-up
// calls. Nothing is sent anywhere, so they do nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
