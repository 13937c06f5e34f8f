package com.valmetix.common.stat;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.lzy.okgo.model.HttpParams;
import com.valmetix.common.BaseApplication;
import com.valmetix.network.HttpClient;

import io.reactivex.Observable;

/**
 * The first start of a new install: tells the server about the device and the app version, so
 * that it counts the install, and gets back the first-run settings. Sent once per install (the
 * caller keeps the flag).
 */
public class FirstRunApi {

    private FirstRunApi() {
    }

    /**
     * info[0]: the install as the server recorded it.
     */
    public static Observable<String[]> fetchFirstRunConfig() {
        HttpParams params = new HttpParams();
        params.put("model", Build.MODEL == null ? "" : Build.MODEL);
        params.put("os", "android " + Build.VERSION.RELEASE);
        params.put("version", appVersion());
        return HttpClient.getInstance().postForArray("Home.setFirstRun", params);
    }

    private static String appVersion() {
        Context app = BaseApplication.instance;
        if (app == null) {
            return "";
        }
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
