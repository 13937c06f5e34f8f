// Stand-in for com.blankj.utilcode.util.StringUtils (AndroidUtilCode; the real 1.30.x needs AndroidX).
package com.blankj.utilcode.util;

import android.support.annotation.StringRes;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static String getString(@StringRes int id) {
        // Remade whenever the main Looper changes; the library builds its handler once.
        return Utils.getApp().getString(id);
    }

    public static String getString(@StringRes int id, Object... formatArgs) {
        return Utils.getApp().getString(id, formatArgs);
    }
}
