// Stand-in for com.blankj.utilcode.util.Utils (AndroidUtilCode, com.blankj:utilcode): the real 1.30.x
// is built on AndroidX and can't load next to the support library here. Only the members the code calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Holds the Application and the list of live activities (oldest first) the other utils read. */
public final class Utils {

    private static Application sApp;
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private static final Application.ActivityLifecycleCallbacks CALLBACKS =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    synchronized (ACTIVITIES) {
                        ACTIVITIES.remove(activity);
                        ACTIVITIES.add(activity);
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // the resumed one becomes the top of the stack
                    onActivityCreated(activity, null);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    synchronized (ACTIVITIES) {
                        ACTIVITIES.remove(activity);
                    }
                }
            };

    private Utils() {
    }

    /** Keeps the Application and starts following its activities. Calling it again with another app switches. */
    public static synchronized void init(Application app) {
        if (app == null || app == sApp) {
            return;
        }
        if (sApp != null) {
            sApp.unregisterActivityLifecycleCallbacks(CALLBACKS);
        }
        synchronized (ACTIVITIES) {
            ACTIVITIES.clear();
        }
        sApp = app;
        app.registerActivityLifecycleCallbacks(CALLBACKS);
    }

    /**
     * The Application given to {@link #init}, or, without one, the process's current Application
     * (read from ActivityThread, as the real library does), which is then kept.
     */
    public static Application getApp() {
        Application current = currentApplication();
        if (current != null && current != sApp) {
            init(current);
        }
        if (sApp == null) {
            throw new NullPointerException("Utils: no Application yet; call Utils.init(app)");
        }
        return sApp;
    }

    /** Live activities, oldest first. */
    static List<Activity> getActivityList() {
        getApp();
        synchronized (ACTIVITIES) {
            return new ArrayList<>(ACTIVITIES);
        }
    }

    private static Application currentApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object app = activityThread.getMethod("currentApplication").invoke(null);
            return app instanceof Application ? (Application) app : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
