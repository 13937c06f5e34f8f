/*
 * Registered with ARouter as a SocialProvider. Its setUserId call fetches the balance, and when
 * the returned coin count is larger than the value passed in, it treats that as a completed
 * charge: it shows a toast, stores the new count on the current user and posts a
 * ChargeSuccessEvent.
 */
package com.valmetix.common.router.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.common.R;
import com.valmetix.common.UserManager;
import com.valmetix.common.http.Analytics;
import com.valmetix.common.model.UserBean;
import com.valmetix.common.model.event.ChargeSuccessEvent;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.social.SocialProvider;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/common/SocialProvider/refreshBalance", name = "SocialProviderImpl")
public class SocialProviderImpl implements SocialProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void setUserId(final long userId) {
        Analytics.getBalance(new BaseCallback(){
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                // Only code 0 with at least one info string is handled; info[0] is parsed as a
                // JSON object whose coin field must be a numeric string, otherwise Long.parseLong
                // throws NumberFormatException.
                if (code == 0) {
                    if (info.length > 0) {
                        JSONObject obj = JSON.parseObject(info[0]);
                        String coin = obj.getString("coin");
                        long coinNew = Long.parseLong(coin);
                        // Example: a passed value of 100 and a coin of "150" trigger the update,
                        // while "100" or less does nothing.
                        if (coinNew > userId) {
                            ToastUtil.showToastRes(R.string.coin_charge_success);
                            UserBean userBean = UserManager.getInstance().getUserBean();
                            if (userBean != null) {
                                userBean.setCoin(coin);
                            }
                            EventBus.getDefault().post(new ChargeSuccessEvent(coin, true));
                        }
                    }
                }
            }
        });
    }
}
