/*
 * Provides static wrappers that report events to OpenInstall and to Umeng's MobclickAgent. Most
 * methods take the application context from Utils.getApp(); reportEventWithContext uses the
 * context the caller passes.
 */
package com.valmetix.base.util;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.fm.openinstall.OpenInstall;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class Analytics {

    /**
     * Sends the same event to OpenInstall and to MobclickAgent. MobclickAgent receives the value converted to a
     * string.
     */
    public static void reportValue(String name, long value) {
        OpenInstall.reportEffectPoint(name, value);
        MobclickAgent.onEvent(Utils.getApp(), name, String.valueOf(value));
    }

    public static void reportEventWithParams(String key, Map<String, String> arr, int val) {
        // The attribute map and the integer value are passed unchanged to MobclickAgent;
        // OpenInstall is not notified.
        MobclickAgent.onEventValue(Utils.getApp(), key, arr, val);
    }

    public static void reportRegister() {
        // Reports the registration to OpenInstall only.
        OpenInstall.reportRegister();
    }

    public static void reportEventWithContext(Context context, String value, HashMap<String, Object> params) {
        MobclickAgent.onEventObject(context, value, params);
    }
}
