/*
 * Shows the anchor's cashable votes, their money value and the cash-out rules, and sends a
 * cash-out of a typed vote count to a chosen account. The chosen account is kept in PrefsStore by
 * CashActivity. onResume rereads it and reloads the earnings, so coming back from that screen
 * shows the new choice. accountId is the state shared by showAccount, the choose-account button
 * and cash(). A successful cash-out clears the input and reloads the earnings.
 */
package com.valmetix.main.ui.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.PrefsStore;
import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.main.R;
import com.valmetix.main.http.MainApi;
import com.valmetix.main.icons.TypeIconMap;
import com.valmetix.network.callback.BaseCallback;

import java.util.Locale;

/**
 * The anchor's earnings (me page item 1): the votes that can be cashed out and what they are worth
 * at the server's rate, the account chosen on CashActivity, and a cash-out of votes to it.
 */
public class MyProfitActivity extends AbsActivity {

    private TextView votesView;
    private TextView moneyView;
    private TextView tipView;
    private EditText input;
    private ImageView accountIcon;
    private TextView accountView;
    private View chooseTip;
    /**
     * Set only by showAccount; it is empty when no account has been chosen, which makes cash()
     * refuse to send.
     */
    private String accountId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_profit;
    }

    @Override
    protected void initViews() {
        SimpleTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitleText(R.string.profit_title);
        titleBar.setOnBackClickListener(v -> finish());
        TextView votesName = findViewById(R.id.votes_name);
        votesName.setText(getString(R.string.profit_tip_1, UserManager.getInstance().getVotesName()));
        votesView = findViewById(R.id.votes);
        moneyView = findViewById(R.id.money);
        tipView = findViewById(R.id.tip);
        input = findViewById(R.id.input);
        accountIcon = findViewById(R.id.account_icon);
        accountView = findViewById(R.id.account);
        chooseTip = findViewById(R.id.choose_tip);
        // The current account id is passed along, presumably so CashActivity can mark it; the new
        // choice comes back through PrefsStore on the next onResume.
        findViewById(R.id.btn_choose_account).setOnClickListener(v -> {
            Intent intent = new Intent(context, CashActivity.class);
            intent.putExtra("cashAccountID", accountId);
            startActivity(intent);
        });
        findViewById(R.id.btn_cash).setOnClickListener(v -> cash());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so that returning from CashActivity or another
        // screen refreshes the account and the balance.
        showAccount();
        loadProfit();
    }

    /**
     * The account CashActivity keeps as chosen, or the prompt to choose one.
     */
    private void showAccount() {
        // The values come back in the order the keys are given: id, display text, then account
        // type.
        String[] chosen = PrefsStore.getInstance().getStrings("cashAccountID", "cashAccount", "cashAccountType");
        accountId = chosen[0];
        boolean none = TextUtils.isEmpty(accountId);
        chooseTip.setVisibility(none ? View.VISIBLE : View.GONE);
        accountView.setText(none ? "" : chosen[1]);
        // The conditional operator evaluates only the branch it picks, so parseInt runs only when
        // an id exists; with no account the resource 0 is set, leaving no icon.
        accountIcon.setImageResource(none ? 0 : TypeIconMap.getCashIcon(Integer.parseInt(chosen[2])));
    }

    private void loadProfit() {
        MainApi.getProfit(new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                // On a failure or an empty info the old figures stay on screen and no message is
                // shown.
                if (code != 0 || info.length == 0) {
                    return;
                }
                JSONObject profit = JSON.parseObject(info[0]);
                long votes = profit.getLongValue("votes");
                // getIntValue gives 0 for a missing field, and max(1, ...) keeps the division
                // below from dividing by zero.
                int rate = Math.max(1, profit.getIntValue("cash_rate"));
                votesView.setText(String.valueOf(votes));
                // Money is votes divided by rate to two decimals, with Locale.ROOT always giving a
                // dot: 1234 votes at rate 100 show "12.34".
                moneyView.setText(getString(R.string.profit_get_money, String.format(Locale.ROOT, "%.2f", votes / (double) rate)));
                tipView.setText(getString(R.string.profit_tip_2, rate, UserManager.getInstance().getVotesName(),
                        profit.getIntValue("cash_min")));
            }
        });
    }

    private void cash() {
        // The trimmed text is sent as typed. Only an empty value is caught here, and the server
        // judges the amount and the minimum.
        String votes = input.getText().toString().trim();
        if (TextUtils.isEmpty(votes)) {
            ToastUtil.showToastRes(R.string.profit_coin_empty);
            return;
        }
        if (TextUtils.isEmpty(accountId)) {
            ToastUtil.showToastRes(R.string.profit_choose_account);
            return;
        }
        MainApi.cash(votes, accountId, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                // The server's message is toasted for success and failure alike; only code 0
                // clears the input and reloads the balance.
                ToastUtil.showToast(msg);
                if (code == 0) {
                    input.setText("");
                    loadProfit();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Both tags are cancelled, since a load or a cash-out may still be pending when the screen
        // closes.
        MainApi.cancel("getProfit");
        MainApi.cancel("setCash");
        super.onDestroy();
    }
}
