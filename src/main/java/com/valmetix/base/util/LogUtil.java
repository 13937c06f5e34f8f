package com.valmetix.base.util;

import com.blankj.utilcode.util.r;

public class LogUtil {

    public static void log(String msg) {
        // The message is passed as a single-element array.
        r.a(new Object[]{msg});
    }

    public static void logWithTag(String tag, String msg) {
        r.a(tag, new Object[]{msg});
    }

}
