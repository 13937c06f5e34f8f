/*
 * Holds one process-wide WeChat API handle: getInstance creates the manager lazily with
 * double-checked locking, and register builds and registers the handle. getApi returns null until
 * register has received a non-empty app id at least once.
 */
package com.valmetix.social.pay2;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxApiManager {

    private static WxApiManager instance;
    private IWXAPI api;
    private String appId;

    private WxApiManager() {

    }

    public static WxApiManager getInstance() {
        if (instance == null) {
            synchronized (WxApiManager.class) {
                if (instance == null) {
                    instance = new WxApiManager();
                }
            }
        }
        return instance;
    }

    public void register(String appId) {
        // An empty or null id is ignored, and repeating the current id once a handle exists does
        // nothing. A new id unregisters the old handle before replacing it.
        if (!TextUtils.isEmpty(appId) && (!appId.equals(this.appId) || api == null)) {
            if (api != null) {
                api.unregisterApp();
            }
            this.appId = appId;
            api = WXAPIFactory.createWXAPI(Utils.getApp(), appId);
            api.registerApp(appId);
        }
    }

    public IWXAPI getApi() {
        return api;
    }

}
