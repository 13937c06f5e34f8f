/*
 * Starts a WeChat payment for one order and reports the outcome to a PayCallback. The constructor
 * registers the app id with WxApiManager and subscribes the task to the default EventBus. The
 * caller then sets the order id and callback and calls pay, which fetches the signed order fields,
 * builds a PayReq and sends it through the shared API handle. The SDK's result later arrives as a
 * BaseResp event on the main thread, which fires the callback once and unsubscribes the task.
 */
package com.valmetix.social.pay2;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.valmetix.base.util.LogUtil;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.social.R;
import com.valmetix.social.SocialRequests;
import com.valmetix.social.pay.PayCallback;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 微信支付
 */
public class WxPayTask {

    private String appId;
    private com.valmetix.social.pay.PayCallback callback;
    private String orderId;

    public WxPayTask(Context context, String appId) {
        this.appId = appId;
        WxApiManager.getInstance().register(appId);
        EventBus.getDefault().register(this);
    }

    public WxPayTask setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    /**
     * Any BaseResp posted on the default EventBus reaches this handler. An errCode of 0 counts as
     * success, and every other code, including a user cancel, counts as failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResponse(BaseResp res) {
        LogUtil.log("resp---微信支付回调---->" + res.errCode);
        if (callback != null) {
            if (res.errCode == 0) {
                callback.onSuccess("充值成功");
            } else {
                callback.onFailure("充值失败，请重新充值");
            }
        }
        // Clearing the callback and unregistering make the task single-use, so a later response is
        // never delivered to it.
        callback = null;
        EventBus.getDefault().unregister(this);
    }

    public WxPayTask setCallback(PayCallback callback) {
        this.callback = new WeakReference<>(callback).get();
        return this;
    }

    /**
     * orderId must be set before this is called. Only the first string of the fetched array is
     * parsed as the JSON order. An empty array is dropped by the filter, so nothing is sent and no
     * toast is shown.
     */
    public void pay() {
        SocialRequests.fetchStringList(orderId)
                .filter(result -> result.length > 0)
                .subscribe(result -> {
                    JSONObject order = JSON.parseObject(result[0]);
                    String partnerId = order.getString("partnerid");
                    String prepayId = order.getString("prepayid");
                    String packageValue = order.getString("package");
                    String nonceStr = order.getString("noncestr");
                    String timeStamp = order.getString("timestamp");
                    String sign = order.getString("sign");
                    //以下不为空则符合微信支付的格式
                    if (!TextUtils.isEmpty(partnerId) && !TextUtils.isEmpty(prepayId) && !TextUtils.isEmpty(packageValue)
                            && !TextUtils.isEmpty(nonceStr) && !TextUtils.isEmpty(timeStamp) && !TextUtils.isEmpty(sign)) {

                        PayReq request = new PayReq();
                        request.appId = appId;
                        request.partnerId = partnerId;
                        request.prepayId = prepayId;
                        request.packageValue = packageValue;
                        request.nonceStr = nonceStr;
                        request.timeStamp = timeStamp;
                        request.sign = sign;
                        // A null handle means register never received a non-empty app id. A false
                        // return from sendReq means the SDK did not send the request. Both cases
                        // show the same failure toast.
                        IWXAPI api = WxApiManager.getInstance().getApi();
                        if (api == null) {
                            ToastUtil.showToastRes(R.string.coin_charge_failed);
                        } else {
                            boolean result1 = api.sendReq(request);
                            if (!result1) {
                                ToastUtil.showToastRes(R.string.coin_charge_failed);
                            }
                        }
                    } else {
                        ToastUtil.showToast("微信支付未接入");
                    }
                }, e -> ToastUtil.showToast(e.getMessage()));
    }


}
