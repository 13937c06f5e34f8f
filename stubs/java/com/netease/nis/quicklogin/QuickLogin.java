// Stand-in for NetEase Yidun QuickLogin's com.netease.nis.quicklogin.QuickLogin (the SDK is not served
// here). One-tap login needs a carrier gateway reached over mobile data from a SIM, which nothing here
// has: prefetchMobileNumber answers onGetMobileNumberError and onePass answers onGetTokenError, each on
// the main thread, so the app falls back to SMS login. No login page is ever opened.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class QuickLogin {

    static final String NO_GATEWAY = "no carrier gateway can be reached here (no SIM, no mobile data)";

    private static QuickLogin instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String businessId;
    private UnifyUiConfig uiConfig;
    private boolean debugMode;

    private QuickLogin(String businessId) {
        this.businessId = businessId;
    }

    public static synchronized QuickLogin getInstance(Context context, String businessId) {
        if (instance == null || !java.util.Objects.equals(instance.businessId, businessId)) {
            instance = new QuickLogin(businessId);
        }
        return instance;
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
        this.uiConfig = config;
    }

    public void setDebugMode(boolean debug) {
        this.debugMode = debug;
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        if (listener != null) {
            mainHandler.post(() -> listener.onGetMobileNumberError("", NO_GATEWAY));
        }
    }

    public void onePass(QuickLoginTokenListener listener) {
        if (listener != null) {
            mainHandler.post(() -> listener.onGetTokenError("", NO_GATEWAY));
        }
    }

    /** Closes the login page; none is ever open here. */
    public void quitActivity() {
    }
}
