// Stand-in for com.blankj.utilcode.util.LogUtils (AndroidUtilCode; the real 1.30.x needs AndroidX).
package com.blankj.utilcode.util;

import android.util.Log;

/** Debug logs to logcat; the default tag is the calling class's simple name, as the library's. */
public final class LogUtils {

    private LogUtils() {
    }

    public static void d(Object... contents) {
        Log.d(callerTag(), body(contents));
    }

    public static void dTag(String tag, Object... contents) {
        Log.d(tag == null || tag.isEmpty() ? callerTag() : tag, body(contents));
    }

    public static void e(Object... contents) {
        Log.e(callerTag(), body(contents));
    }

    private static String body(Object[] contents) {
        if (contents == null) {
            return "null";
        }
        if (contents.length == 1) {
            return String.valueOf(contents[0]);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < contents.length; i++) {
            sb.append("args[").append(i).append("] = ").append(contents[i]).append('\n');
        }
        return sb.toString();
    }

    private static String callerTag() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String cls = element.getClassName();
            if (!cls.equals(LogUtils.class.getName())) {
                String simple = cls.substring(cls.lastIndexOf('.') + 1);
                int inner = simple.indexOf('$');
                return inner > 0 ? simple.substring(0, inner) : simple;
            }
        }
        return "LogUtils";
    }
}
