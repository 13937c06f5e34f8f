// Stand-in for com.blankj.utilcode.util.ProcessUtils (AndroidUtilCode; the real 1.30.x needs AndroidX).
package com.blankj.utilcode.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import java.util.List;

public final class ProcessUtils {

    private ProcessUtils() {
    }

    /** The name of this process, or "" if it can't be read. */
    public static String getCurrentProcessName() {
        String name = Application.getProcessName();
        if (name != null && !name.isEmpty()) {
            return name;
        }
        ActivityManager am = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos = am == null ? null : am.getRunningAppProcesses();
        if (infos != null) {
            for (ActivityManager.RunningAppProcessInfo info : infos) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return "";
    }

    /** True in the app's main process; also true when the process name can't be read (one process). */
    public static boolean isMainProcess() {
        String name = getCurrentProcessName();
        return name.isEmpty() || Utils.getApp().getPackageName().equals(name);
    }
}
