// Stand-in for NetEase Yidun QuickLogin's com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
// (the SDK is not served here): the listener of prefetchMobileNumber.
package com.netease.nis.quicklogin.listener;

public abstract class QuickLoginPreMobileListener extends QuickLoginListener {

    @Override
    public abstract void onGetMobileNumberSuccess(String YDToken, String mobileNumber);

    @Override
    public abstract void onGetMobileNumberError(String YDToken, String msg);
}
