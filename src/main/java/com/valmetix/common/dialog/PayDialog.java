/*
 * The PayHelper is set on the dialog before it is shown. Once its view exists, the dialog asks for
 * the balance, and bind fills the balance text, hands the pay settings to the helper and builds
 * the option grid and the method list. pay then reads the chosen option and method, starts the
 * payment and closes the dialog.
 */
package com.valmetix.common.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.R;
import com.valmetix.common.UserManager;
import com.valmetix.common.adapter.ChargePayAdapter;
import com.valmetix.common.adapter.CoinAdapter;
import com.valmetix.common.http.Analytics;
import com.valmetix.common.model.ChargeItem;
import com.valmetix.common.model.RechargeOption;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.social.pay.PayHelper;

import java.util.List;

/**
 * The charge dialog: the balance, the server's recharge options and its pay methods (both with the
 * first one chosen), and the pay button, which pays the chosen option through the given PayHelper.
 * The server's answer to the balance also carries the pay settings the helper signs and orders with.
 */
public class PayDialog extends AbsDialogFragment {

    public static final String TAG = "PayDialog";

    private PayHelper payHelper;
    private RechargeOption option;
    private ChargePayAdapter payAdapter;

    public static void showDialog(FragmentManager fragmentManager, PayHelper payHelper) {
        PayDialog dialog = new PayDialog();
        dialog.payHelper = payHelper;
        dialog.show(fragmentManager, TAG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_charge;
    }

    @Override
    protected void initWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width and gravity at the bottom make the dialog sit across the bottom of the
        // screen.
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.getBalance(new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                // The answer arrives through handleBusinessError. Only code 0 with a non-empty
                // info counts as success; any other answer shows the server's message.
                if (code != 0 || info.length == 0) {
                    ToastUtil.showToast(msg);
                    return;
                }
                // The answer can come after the dialog has been closed. Binding then would call
                // getString and findViewById on a detached fragment.
                if (isAdded()) {
                    bind(JSON.parseObject(info[0]));
                }
            }
        });
    }

    private void bind(JSONObject info) {
        String coin = info.getString("coin");
        String coinName = UserManager.getInstance().getCoinName();
        ((TextView) findViewById(R.id.tv_coin)).setText(getString(R.string.coin_balance, coin, coinName));
        // The coin value must be a whole number, or parseLong throws.
        payHelper.setBalance(Long.parseLong(coin));
        payHelper.setAliAppId(info.getString("ali_appid"));
        payHelper.setAliSellerId(info.getString("ali_sellerid"));
        payHelper.setAliPrivateKey(info.getString("ali_key"));
        payHelper.setWxAppId(info.getString("wx_appid"));

        List<RechargeOption> options = JSON.parseArray(info.getString("rules"), RechargeOption.class);
        List<ChargeItem> methods = JSON.parseArray(info.getString("paylist"), ChargeItem.class);
        // If either list is empty, nothing below runs, so the lists stay empty and the pay button
        // has no listener.
        if (options.isEmpty() || methods.isEmpty()) {
            return;
        }
        // The first option is checked, and the option field always holds the current choice; the
        // grid's click listener replaces it.
        option = options.get(0);
        option.setChecked(true);
        methods.get(0).setChecked(true);
        CoinAdapter coinAdapter = new CoinAdapter(mContext, options);
        coinAdapter.setItemClickListener((item, position) -> option = item);
        RecyclerView optionList = findViewById(R.id.recyclerView);
        optionList.setLayoutManager(new GridLayoutManager(mContext, 3));
        optionList.setAdapter(coinAdapter);
        payAdapter = new ChargePayAdapter(mContext, methods);
        RecyclerView payList = findViewById(R.id.payRecyclerView);
        payList.setLayoutManager(new LinearLayoutManager(mContext));
        payList.setAdapter(payAdapter);
        findViewById(R.id.btn_charge).setOnClickListener(v -> pay(coinName));
    }

    private void pay(String coinName) {
        ChargeItem method = payAdapter.getSelectedItem();
        UserManager user = UserManager.getInstance();
        // For uid 5, token t and option id 2, this gives "&uid=5&token=t&changeid=2". The label
        // passed with the money is the option's coin followed by the coin name, e.g. "600coins".
        String orderParams = "&uid=" + user.getUid() + "&token=" + user.getToken() + "&changeid=" + option.getId();
        payHelper.pay(method.getId(), option.getMoney(), option.getCoin() + coinName, orderParams);
        // The dialog closes as soon as the payment is handed to the helper, whatever its outcome.
        dismiss();
    }
}
