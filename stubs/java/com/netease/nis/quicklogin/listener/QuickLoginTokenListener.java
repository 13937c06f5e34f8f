// Stand-in for NetEase Yidun QuickLogin's com.netease.nis.quicklogin.listener.QuickLoginTokenListener
// (the SDK is not served here): the listener of onePass.
package com.netease.nis.quicklogin.listener;

public abstract class QuickLoginTokenListener extends QuickLoginListener {

    @Override
    public abstract void onGetTokenSuccess(String YDToken, String accessCode);

    @Override
    public abstract void onGetTokenError(String YDToken, String msg);
}
