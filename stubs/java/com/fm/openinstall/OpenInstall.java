// Stand-in for OpenInstall's com.fm.openinstall.OpenInstall (the SDK is not served here). Install
// attribution and its statistics live on OpenInstall's service, which can't be reached here:
// getInstall answers, on the main thread, with no install parameters and an Error saying so; the
// effect-point and register reports do nothing and report nothing.
package com.fm.openinstall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.model.Error;

public class OpenInstall {

    private OpenInstall() {
    }

    public static void init(Context context) {
    }

    public static void setDebug(boolean debug) {
    }

    public static void getInstall(AppInstallListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onInstallFinish(null, new Error(-1, "OpenInstall's service can't be reached here")));
        }
    }

    public static void reportEffectPoint(String pointId, long pointValue) {
    }

    public static void reportRegister() {
    }
}
