package com.valmetix.common;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.valmetix.common.cache.OpenInstallHelper;
import com.valmetix.network.HttpClient;

/**
 * The app's Application. Shared code reaches the app context through {@link #instance}
 * (resources, preferences, content resolver, starting activities from outside an Activity).
 * <p>
 * onCreate sets up what the code needs before any screen: AndroidUtilCode (SPUtils, BarUtils,
 * ActivityUtils read the app and its activities from Utils), the HTTP client (OkGo takes the
 * client HttpClient built: timeouts, cookies, headers), ARouter (BaseCallback and the transformers
 * resolve "/common/NetWorkProvider/login" through it, and screens are opened by path), and the
 * install attribution and analytics SDKs (OpenInstallHelper: OpenInstall, then Umeng with the
 * install's channel).
 */
public class BaseApplication extends Application {

    public static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        HttpClient.getInstance().init(this);
        ARouter.init(this);
        OpenInstallHelper.init(this);
    }
}
