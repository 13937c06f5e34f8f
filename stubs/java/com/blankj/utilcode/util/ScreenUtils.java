// Stand-in for com.blankj.utilcode.util.ScreenUtils (AndroidUtilCode; the real 1.30.x needs AndroidX).
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.WindowManager;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Full screen width in pixels (the display's real size, as the library reads it). */
    public static int getScreenWidth() {
        return realSize().x;
    }

    /** Full screen height in pixels. */
    public static int getScreenHeight() {
        return realSize().y;
    }

    public static boolean isLandscape() {
        return Utils.getApp().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait() {
        return Utils.getApp().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
    }

    private static Point realSize() {
        Point point = new Point();
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            point.x = Utils.getApp().getResources().getDisplayMetrics().widthPixels;
            point.y = Utils.getApp().getResources().getDisplayMetrics().heightPixels;
        } else {
            wm.getDefaultDisplay().getRealSize(point);
        }
        return point;
    }
}
