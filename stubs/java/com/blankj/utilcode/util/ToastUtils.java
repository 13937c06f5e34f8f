// Stand-in for com.blankj.utilcode.util.ToastUtils (AndroidUtilCode; the real 1.30.x needs AndroidX).
// Keeps the older (<= 1.29) static setGravity(int,int,int) and showCustomShort(int) the code calls.
package com.blankj.utilcode.util;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

/** Shows one toast at a time (a new one cancels the last), always from the main thread. */
public final class ToastUtils {

    private static int sGravity = -1;
    private static int sXOffset;
    private static int sYOffset;
    private static Toast sToast;

    private ToastUtils() {
    }

    /** Gravity and offsets for every later toast. */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    public static void showShort(CharSequence text) {
        final CharSequence shown = text == null ? "null" : text;
        ThreadUtils.runOnUiThread(() -> show(Toast.makeText(Utils.getApp(), shown, Toast.LENGTH_SHORT)));
    }

    public static void showLong(CharSequence text) {
        final CharSequence shown = text == null ? "null" : text;
        ThreadUtils.runOnUiThread(() -> show(Toast.makeText(Utils.getApp(), shown, Toast.LENGTH_LONG)));
    }

    /** Inflates the layout, shows it as a short toast and returns it so the caller can fill it in. */
    public static View showCustomShort(@LayoutRes int layoutId) {
        final View view = LayoutInflater.from(Utils.getApp()).inflate(layoutId, null);
        ThreadUtils.runOnUiThread(() -> {
            Toast toast = new Toast(Utils.getApp());
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            show(toast);
        });
        return view;
    }

    public static void cancel() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

    private static void show(Toast toast) {
        cancel();
        if (sGravity != -1) {
            toast.setGravity(sGravity, sXOffset, sYOffset);
        }
        sToast = toast;
        toast.show();
    }
}
