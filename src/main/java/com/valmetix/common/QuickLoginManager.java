/*
 * Wraps the quick-login SDK as a shared singleton that prefetches the phone number, then requests
 * a one-pass token and reports results to a single LoginCallback. setupUiConfig installs the page
 * layout once. prefetchNumber chains into fetchToken on success, and the prefetching and
 * tokenRequesting flags stop a second request of each kind while one is in flight. Prefetch
 * failures reach the callback 300 ms later on the main thread, together with a LoginStateEvent on
 * EventBus, while token results reach the callback straight from the SDK listener.
 */
package com.valmetix.common;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.valmetix.common.model.event.LoginStateEvent;
import com.valmetix.common.login.LoginHelper;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

public class QuickLoginManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile QuickLoginManager instance = null;

    private QuickLogin quickLogin;
    private boolean uiConfigured = false;
    private UnifyUiConfig uiConfig;
    private String mobileNumber;            //预取的手机号
    private LoginCallback callback;         // 回调
    private boolean prefetching = false;    // 是否正在预取取号
    private boolean tokenRequesting = false;

    /**
     * Public, so getInstance only shares the instance it creates itself.
     */
    public QuickLoginManager() {
        quickLogin = QuickLogin.getInstance(Utils.getApp(), "YOUR_QUICKLOGIN_BUSINESS_ID");    //易盾id
    }

    public static QuickLoginManager getInstance() {
        if (instance == null) {
            synchronized (QuickLoginManager.class) {
                if (instance == null) {
                    instance = new QuickLoginManager();
                }
            }
        }
        return instance;
    }

    public void setupUiConfig() {
        // uiConfigured turns repeated calls into no-ops, so the config and its listener are built
        // once per manager.
        if (quickLogin == null || uiConfigured) return;
        uiConfig = LoginUiFactory.createUiConfig(Utils.getApp(), new LoginUiFactory.OtherLoginClickListener() {
            @Override
            public void onOtherLoginClick() {
                // NEW_TASK together with CLEAR_TASK starts the login activity in a cleared task,
                // removing the activities already in it.
                ARouter.getInstance().build("/main/LoginActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                hideCustomView();
            }
        });
        quickLogin.setUnifyUiConfig(uiConfig);
        quickLogin.setDebugMode(true);
        uiConfigured = true;
    }


    public boolean hasPrefetchedNumber() {
        // False while a prefetch is in flight even if an older number is stored, and false after
        // any prefetch failure, which empties mobileNumber.
        return !TextUtils.isEmpty(mobileNumber) && !prefetching;
    }

    public void quitLoginPage() {
        // Reset before closing the page so that a later fetchToken is not blocked by an unfinished
        // request.
        tokenRequesting = false;
        if (quickLogin != null) {
            quickLogin.quitActivity();
        }
    }

    public void clearTokenRequesting() {
        tokenRequesting = false;
    }

    public void hideCustomView() {
        // Index 1 matches the second addCustomView call in LoginUiFactory, the loading view. Each
        // step of the chain is checked, so a missing config or fewer than two holders does
        // nothing.
        if (uiConfig != null && uiConfig.getCustomViewHolders() != null && uiConfig.getCustomViewHolders().size() > 1
                && uiConfig.getCustomViewHolders().get(1) != null) {
            View view = uiConfig.getCustomViewHolders().get(1).a;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    public void showCustomView() {
        // Same lookup as hideCustomView; fetchToken calls it when a token arrives.
        if (uiConfig != null && uiConfig.getCustomViewHolders() != null && uiConfig.getCustomViewHolders().size() > 1
                && uiConfig.getCustomViewHolders().get(1) != null) {
            View view = uiConfig.getCustomViewHolders().get(1).a;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }


    // 预取手机号，成功后再获取token
    public void prefetchNumber() {
        if (quickLogin == null || prefetching) return;
        prefetching = true;
        LoginHelper.onPrefetchStart();
        quickLogin.prefetchMobileNumber(new QuickLoginPreMobileListener() {
            @Override
            public void onGetMobileNumberSuccess(String YDToken, String number) {
                mobileNumber = number; //记录预取结果
                // fetchToken runs before prefetching is cleared, so hasPrefetchedNumber reports
                // false during that call.
                fetchToken();
                prefetching = false;
            }

            //预取失败回调
            @Override
            public void onGetMobileNumberError(final String code, final String msg) {
                prefetching = false;
                mobileNumber = "";
                if (callback != null) {
                    // Copied so the delayed task reports to the callback set at failure time, even
                    // if setCallback replaces it within the 300 ms.
                    final LoginCallback cb = callback;
                    ThreadUtils.getMainHandler().postDelayed(() -> {
                        cb.onLoginError(code, msg);
                        EventBus.getDefault().post(new LoginStateEvent());
                    }, 300);
                }
            }

            @Override
            public void onGetTokenSuccess(String accessCode, String gwAuth) {
                prefetching = false;
                // This path only announces a LoginStateEvent; the callback is not invoked.
                ThreadUtils.getMainHandler().postDelayed(() -> EventBus.getDefault().post(new LoginStateEvent()), 300);
            }

            @Override
            public void onGetTokenError(String s, String s1) {
                prefetching = false;
                mobileNumber = "";
                if (callback != null) {
                    final LoginCallback cb = callback;
                    ThreadUtils.getMainHandler().postDelayed(() -> {
                        cb.onLoginError(s, s1);
                        EventBus.getDefault().post(new LoginStateEvent());
                    }, 300);
                }
            }
        });
    }

    public void fetchToken() {
        if (quickLogin == null) {
            return;
        }
        // Blocks overlapping onePass calls. Every listener method below clears the flag, as do
        // quitLoginPage and clearTokenRequesting.
        if (tokenRequesting) {
            return;
        }
        tokenRequesting = true;
        quickLogin.onePass(new QuickLoginTokenListener() {
            @Override
            public void onGetTokenSuccess(String token, String otp) {
                showCustomView();
                tokenRequesting = false;
                if (callback != null) {
                    // The token and otp strings arrive in the callback parameters named mobile and
                    // loginMethod.
                    callback.onLoginSuccess(token, otp);
                }
            }

            @Override
            public void onGetTokenError(String code, String ogwToken) {
                tokenRequesting = false;
                if (callback != null) {
                    callback.onLoginError(code, ogwToken);
                }
            }

            @Override
            public void onGetMobileNumberSuccess(final String YDToken, final String mobileNumber) {
                // The mobileNumber parameter shadows the field and is not stored.
                tokenRequesting = false;
            }

            @Override
            public void onGetMobileNumberError(String s, String s1) {
                tokenRequesting = false;
                if (callback != null) {
                    callback.onLoginError(s, s1);
                }
            }

            @Override
            public void onCancelGetToken() {
                tokenRequesting = false;
            }
        });
    }

    /**
     * Only one callback is held: a new one replaces the old, and null means results are dropped.
     */
    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }

    public interface LoginCallback {
        void onLoginSuccess(String mobile, String loginMethod);

        void onLoginError(String code, String info);
    }

}
