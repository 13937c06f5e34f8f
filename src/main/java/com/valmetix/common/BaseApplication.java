package com.valmetix.common;

import android.app.Application;

/**
 * The app's Application. Shared code reaches the app context through {@link #instance}
 * (resources, preferences, content resolver, starting activities from outside an Activity).
 */
public class BaseApplication extends Application {

    public static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
