package com.valmetix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.valmetix.common.BaseApplication;
import com.valmetix.main.lifecycle.ActivityLifecycleAdapter;
import com.valmetix.stubserver.StubServer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.TestLifecycleApplication;

/**
 * The app's Application as the JVM runs it (src/test/resources/robolectric.properties names it
 * for every Robolectric run): before BaseApplication's set-up it starts the stand-in API server
 * (StubServer.shared(), which points ApiConfig at it through valmetix.api.base, so HttpClient is
 * built with that address) and fills ARouter's route cache (ArouterRoutes), which on a device
 * ARouter fills by scanning the APK. Everything else is BaseApplication's own set-up.
 * After each test the screens still alive are destroyed and every window is removed, so that their
 * polls, chat clients and layout listeners end with the test that opened them.
 */
public class StandInApplication extends BaseApplication implements TestLifecycleApplication {

    private final List<Activity> alive = new ArrayList<>();

    @Override
    public void onCreate() {
        StubServer.shared();
        ArouterRoutes.seed(this);
        super.onCreate();
        pointArouterHere();
        registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                alive.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                alive.remove(activity);
            }
        });
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        for (Activity activity : new ArrayList<>(alive)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        }
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            for (View window : ProgramStart.windows()) {
                global.getMethod("removeView", View.class, boolean.class).invoke(instance, window, true);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ARouter initialises once per JVM and keeps that run's Application, which a later test's
     * context-less navigation() would start activities from; each run's Application takes its place.
     */
    private void pointArouterHere() {
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
