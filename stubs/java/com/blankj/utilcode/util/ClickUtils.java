// Stand-in for com.blankj.utilcode.util.ClickUtils (AndroidUtilCode; the real 1.30.x needs AndroidX).
package com.blankj.utilcode.util;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.TouchDelegate;
import android.view.View;

public final class ClickUtils {

    private static long sLastClickMillis;
    private static int sClickCount;

    private ClickUtils() {
    }

    public interface Back2HomeFriendlyListener {
        void show(CharSequence text, long duration);

        void dismiss();
    }

    /**
     * First call shows the tip; a second call within {@code duration} ms dismisses it and sends the
     * app to the home screen (the launcher), as the library does.
     */
    public static void back2HomeFriendly(CharSequence tip, long duration, Back2HomeFriendlyListener listener) {
        long now = SystemClock.elapsedRealtime();
        if (Math.abs(now - sLastClickMillis) < duration) {
            sClickCount++;
            if (sClickCount == 2) {
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Utils.getApp().startActivity(home);
                listener.dismiss();
                sLastClickMillis = 0;
            }
        } else {
            sClickCount = 1;
            listener.show(tip, duration);
            sLastClickMillis = now;
        }
    }

    /** Grows the view's touch area by expandSize px on each side (a TouchDelegate on its parent). */
    public static void expandClickArea(final View view, final int expandSize) {
        final View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        parent.post(() -> {
            Rect rect = new Rect();
            view.getHitRect(rect);
            rect.inset(-expandSize, -expandSize);
            parent.setTouchDelegate(new TouchDelegate(rect, view));
        });
    }
}
