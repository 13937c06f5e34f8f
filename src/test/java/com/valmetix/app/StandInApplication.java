package com.valmetix.app;

import com.valmetix.common.BaseApplication;
import com.valmetix.stubserver.StubServer;

/**
 * The app's Application as the JVM runs it (src/test/resources/robolectric.properties names it
 * for every Robolectric run): before BaseApplication's set-up it starts the stand-in API server
 * (StubServer.shared(), which points ApiConfig at it through valmetix.api.base, so HttpClient is
 * built with that address) and fills ARouter's route cache (ArouterRoutes), which on a device
 * ARouter fills by scanning the APK. Everything else is BaseApplication's own set-up.
 */
public class StandInApplication extends BaseApplication {

    @Override
    public void onCreate() {
        StubServer.shared();
        ArouterRoutes.seed(this);
        super.onCreate();
        pointArouterHere();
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
