/*
 * Runs an Alipay payment in one RxJava chain. The server issues an order number, the order is
 * signed with AliPayOrder, PayTask.payV2 runs on an io thread, and the result reaches the callback
 * on the main thread. The setters return this for chaining and must be called before pay(), since
 * the chain reads amount, goodsName and notifyUrl when it runs. A failure in fetching or signing
 * is toasted with its message instead of reaching the callback.
 */
package com.valmetix.social.pay.alipay;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.valmetix.base.util.LogUtil;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.social.SocialRequests;
import com.valmetix.social.pay.PayCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.Map;

/**
 * 支付宝支付. orderId is the request path that asks the server for an order (the caller's prefix
 * "Charge.getAliOrder" and its own parameters); the server answers the order number in
 * info[0].orderid. The order is then signed here (AliPayOrder) and handed to Alipay, off the main
 * thread; the callback hears the result on the main thread: resultStatus 9000 is paid, anything
 * else is not.
 */
public class AliPayTask {

    /**
     * The activity, app id, seller id and private key are fixed at construction; the order details
     * come from the setters.
     */
    private final Activity activity;
    private final String appId;
    private final String sellerId;
    private final String privateKey;
    private String amount;
    private String goodsName;
    private String notifyUrl;
    private String orderId;
    /**
     * Can be null; the result is then only logged.
     */
    private PayCallback callback;

    public AliPayTask(Activity activity, String appId, String sellerId, String privateKey) {
        this.activity = activity;
        this.appId = appId;
        this.sellerId = sellerId;
        this.privateKey = privateKey;
    }

    public AliPayTask setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public AliPayTask setGoodsName(String goodsName) {
        this.goodsName = goodsName;
        return this;
    }

    public AliPayTask setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
        return this;
    }

    public AliPayTask setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public AliPayTask setCallback(PayCallback callback) {
        this.callback = callback;
        return this;
    }

    public void pay() {
        // Without an activity or an order path, pay() does nothing: no toast and no callback.
        if (activity == null || TextUtils.isEmpty(orderId)) {
            return;
        }
        // The fetch runs on an io thread. An empty result is dropped by the filter, so the chain
        // ends quietly with nothing shown.
        SocialRequests.fetchStringList(orderId)
                .subscribeOn(Schedulers.io())
                .filter(result -> result.length > 0)
                .map(result -> {
                    String tradeNo = JSON.parseObject(result[0]).getString("orderid");
                    if (TextUtils.isEmpty(tradeNo)) {
                        // A missing orderid becomes an error, and the subscriber toasts its
                        // message.
                        throw new IllegalStateException("支付宝订单获取失败");
                    }
                    // The signature covers the order number the server returned, the amount and
                    // name set earlier, and the current time.
                    String orderInfo = AliPayOrder.build(appId, sellerId, privateKey, notifyUrl, tradeNo,
                            amount, goodsName, new Date());
                    // build returns null when the amount is not a positive number or the key can't
                    // sign, and that also ends as a toast.
                    if (orderInfo == null) {
                        throw new IllegalStateException("支付宝订单签名失败");
                    }
                    return orderInfo;
                })
                .observeOn(Schedulers.io())
                .map(orderInfo -> new PayTask(activity).payV2(orderInfo, true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPayResult, e -> ToastUtil.showToast(e.getMessage()));
    }

    private void onPayResult(Map<String, String> result) {
        String status = result.get("resultStatus");
        LogUtil.log("支付宝支付结果---->" + status);
        if (callback == null) {
            return;
        }
        // 9000 counts as paid and 6001 as cancelled by the user; every other status is reported as
        // a failed top-up.
        if ("9000".equals(status)) {
            callback.onSuccess("充值成功");
        } else if ("6001".equals(status)) {
            callback.onFailure("支付已取消");
        } else {
            callback.onFailure("充值失败，请重新充值");
        }
    }
}
