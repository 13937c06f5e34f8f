// Stand-in for com.blankj.utilcode.util.ThreadUtils (AndroidUtilCode; the real 1.30.x needs AndroidX).
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {

    private static Handler sMainHandler;

    private ThreadUtils() {
    }

    public static synchronized Handler getMainHandler() {
        Looper main = Looper.getMainLooper();
        // The library keeps one fixed handler; this one follows a replaced main Looper.
        if (sMainHandler == null || sMainHandler.getLooper() != main) {
            sMainHandler = new Handler(main);
        }
        return sMainHandler;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnUiThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            getMainHandler().post(runnable);
        }
    }
}
