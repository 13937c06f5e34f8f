// Stand-in for NetEase Yidun QuickLogin's com.netease.nis.quicklogin.listener.QuickLoginListener (the
// SDK is not served here): the callbacks of number pre-fetch and one-pass token, all no-ops by default.
package com.netease.nis.quicklogin.listener;

public abstract class QuickLoginListener {

    public void onGetMobileNumberSuccess(String YDToken, String mobileNumber) {
    }

    public void onGetMobileNumberError(String YDToken, String msg) {
    }

    public void onGetTokenSuccess(String YDToken, String accessCode) {
    }

    public void onGetTokenError(String YDToken, String msg) {
    }

    public void onCancelGetToken() {
    }
}
