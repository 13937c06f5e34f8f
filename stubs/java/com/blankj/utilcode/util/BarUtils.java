// Stand-in for com.blankj.utilcode.util.BarUtils (AndroidUtilCode; the real 1.30.x needs AndroidX).
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

public final class BarUtils {

    private BarUtils() {
    }

    /** The framework's status_bar_height, in pixels. */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }

    /** Dark status-bar icons on a light bar when isLightMode, light icons otherwise. */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (isLightMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
