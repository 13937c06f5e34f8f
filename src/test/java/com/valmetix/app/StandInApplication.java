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
    }
}
