// Stand-in for com.blankj.utilcode.util.ActivityUtils (AndroidUtilCode; the real 1.30.x needs AndroidX).
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** The Activity a context stands for (unwrapping ContextWrappers), or null. */
    public static Activity getActivityByContext(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isActivityAlive(Context context) {
        return isActivityAlive(getActivityByContext(context));
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isActivityExistsInStack(Class<? extends Activity> clz) {
        List<Activity> activities = Utils.getActivityList();
        for (Activity activity : activities) {
            if (activity.getClass().equals(clz)) {
                return true;
            }
        }
        return false;
    }

    /** The most recently resumed live activity, or null. */
    public static Activity getTopActivity() {
        List<Activity> activities = Utils.getActivityList();
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (isActivityAlive(activities.get(i))) {
                return activities.get(i);
            }
        }
        return null;
    }

    /** Finishes the activity without a transition animation, as the library's default does. */
    public static void finishActivity(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
