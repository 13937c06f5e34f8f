/*
 * Writes debug-level log lines through LogUtils, with or without an explicit tag.
 */
package com.valmetix.base.util;

import com.blankj.utilcode.util.LogUtils;

public class LogUtil {

    public static void log(String msg) {
        // The message is wrapped in a one-element array to fill the varargs parameter.
        LogUtils.d(new Object[]{msg});
    }

    public static void logWithTag(String tag, String msg) {
        LogUtils.dTag(tag, new Object[]{msg});
    }

}
