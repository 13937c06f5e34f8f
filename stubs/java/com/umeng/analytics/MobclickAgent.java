// Stand-in for Umeng's com.umeng.analytics.MobclickAgent (the SDK is not served here): event and
// account statistics go to Umeng's service, which can't be reached here, so each call does nothing and
// reports nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int du) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }

    public static void onProfileSignIn(String provider, String puid) {
    }

    public static void onProfileSignOff() {
    }
}
