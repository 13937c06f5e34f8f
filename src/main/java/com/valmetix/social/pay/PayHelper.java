/*
 * Holds WeChat and Alipay settings given through setters and starts a payment on whichever channel
 * pay names. pay reports analytics, then hands off to payWeChat or payAli. Each of these checks
 * the activity, the order prefix, the installed app and its own keys. It then builds a WxPayTask
 * or AliPayTask with the prefixed order id and the shared callback. Setters must run before pay,
 * and after release both the activity and the callback are null, so later payments return
 * silently.
 */
package com.valmetix.social.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.valmetix.base.util.Analytics;
import com.valmetix.base.util.LogUtil;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.social.R;
import com.valmetix.social.SocialProvider;
import com.valmetix.social.pay.alipay.AliPayTask;
import com.valmetix.social.pay2.WxPayTask;

import java.lang.ref.WeakReference;

/**
 * 支付辅助类
 */

public class PayHelper {

    //微信支付Id
    private String wxAppId;
    //支付宝支付Id
    private String aliAppId;
    //阿里平台Id
    private String aliSellerId;
    //阿里支付回调地址
    private String aliNotifyUrl;
    //阿里支付私钥
    private String aliPrivateKey;
    //微信订单前缀
    private String wxOrderPrefix;
    //阿里订单前缀
    private String aliOrderPrefix;
    /**
     * Passed unchanged to each task, so it is null if setCallback was never called or after
     * release.
     */
    private PayCallback callback;
    private Activity activity;
    /**
     * Only refreshBalance reads this, and it stays 0 until setBalance is called.
     */
    private long balance;
    private SocialProvider socialProvider;

    /**
     * The SocialProvider is looked up once here by its ARouter route path and kept for
     * refreshBalance.
     */
    public PayHelper(Activity activity) {
        this.activity = new WeakReference<>(activity).get();
        socialProvider = (SocialProvider) ARouter.getInstance()
                .build("/common/SocialProvider/refreshBalance")
                .navigation();
    }

    public void setCallback( PayCallback callback) {
        this.callback = callback;
    }

    public void setAliAppId(String aliAppId) {
        this.aliAppId = aliAppId;
    }

    public void setAliPrivateKey(String aliPrivateKey) {
        this.aliPrivateKey = aliPrivateKey;
    }

    public void setAliSellerId(String aliSellerId) {
        this.aliSellerId = aliSellerId;
    }

    public void setAliOrderPrefix(String aliOrderPrefix) {
        this.aliOrderPrefix = aliOrderPrefix;
    }

    public void setWxOrderPrefix(String wxOrderPrefix) {
        this.wxOrderPrefix = wxOrderPrefix;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    /**
     * Later pay calls stop at each channel's activity check, while the keys and prefixes stay set.
     */
    public void release() {
        this.activity = null;
        this.callback = null;
    }


    public void setAliNotifyUrl(String aliNotifyUrl) {
        this.aliNotifyUrl = aliNotifyUrl;
    }

    /**
     * 支付
     *
     * @param payType   支付类型
     */
    public void pay(String payType, String amount, String productName, String cpOrderId) {
        if (TextUtils.isEmpty(payType)) {
            ToastUtil.showToast("未选中支付方式");
            return;
        }
        // Every pay call with a non-empty type counts as a request, even when the type matches no
        // channel or a later check stops the payment.
        Analytics.reportValue("pay_request", 1L);
        // The amount is reported as a whole number: "12.5" parses to 12.5 and the long cast gives
        // 12. An amount that does not parse is only logged, and the payment still goes ahead.
        try {
            Analytics.reportValue("recharge", (long) Double.parseDouble(amount));
        } catch (Exception e) {
            LogUtil.log(e.getMessage());
        }
        // Only "wx" and "ali" start a payment, and any other type does nothing more.
        switch (payType) {
            //微信支付
            case "wx":
                Analytics.reportValue("WXPay", 1L);
                payWeChat(cpOrderId);
                break;
            //支付宝支付
            case "ali":
                Analytics.reportValue("AliPay", 1L);
                payAli(amount, productName, cpOrderId);
                break;
        }
    }

    private void payWeChat(String orderId) {
        // A missing activity or prefix returns with no toast and no callback. The install check
        // comes before the app id check, so a missing WeChat app is reported first.
        if (activity == null || TextUtils.isEmpty(wxOrderPrefix)) {
            return;
        }
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            ToastUtil.showToastRes(R.string.coin_wx_not_install);
            return;
        }
        if (TextUtils.isEmpty(wxAppId)) {
            ToastUtil.showToast("微信支付未接入");
            return;
        }
        WxPayTask task = new WxPayTask(activity, wxAppId);
        // For example, prefix "WX" and order "1001" give "WX1001".
        task.setOrderId(wxOrderPrefix + orderId);
        task.setCallback(callback);
        task.pay();
    }

    /**
     * 支付宝支付
     */
    private void payAli(String amount, String productName, String cpOrderId) {
        // A missing activity, prefix or notify URL also returns silently. Unlike WeChat, the
        // amount and product name are passed on to the task.
        if (activity == null || TextUtils.isEmpty(aliOrderPrefix) || TextUtils.isEmpty(aliNotifyUrl)) {
            return;
        }
        if (!AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
            ToastUtil.showToastRes(R.string.coin_ali_not_install);
            return;
        }
        // All three values must be set, because the task gets app id, seller id and private key
        // together.
        if (TextUtils.isEmpty(aliAppId) || TextUtils.isEmpty(aliSellerId) || TextUtils.isEmpty(aliPrivateKey)) {
            ToastUtil.showToast("支付宝未接入");
            return;
        }
        AliPayTask task = new AliPayTask(activity, aliAppId, aliSellerId, aliPrivateKey);
        task.setAmount(amount);
        task.setGoodsName(productName);
        task.setNotifyUrl(aliNotifyUrl);
        task.setOrderId(aliOrderPrefix + cpOrderId);
        task.setCallback(callback);
        task.pay();
    }

    /**
     * Sends the balance last given to setBalance (0 if none) to the provider found in the
     * constructor.
     */
    public void refreshBalance() {
        socialProvider.setUserId(balance);
    }
}
