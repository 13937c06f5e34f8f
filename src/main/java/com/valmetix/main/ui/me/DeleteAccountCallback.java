package com.valmetix.main.ui.me;

import android.view.View;

import com.valmetix.base.util.ToastUtil;
import com.valmetix.common.cache.PrefsStore;
import com.valmetix.main.model.AccountInfo;
import com.valmetix.network.callback.BaseCallback;

/**
 * The server's answer to deleting a cash-out account: the row goes from the list (the empty notice
 * shows when it was the last), and when it was the chosen account the kept choice is forgotten.
 */
public class DeleteAccountCallback extends BaseCallback {

    private final CashActivity activity;
    private final AccountInfo account;
    private final int position;

    public DeleteAccountCallback(CashActivity activity, AccountInfo account, int position) {
        this.activity = activity;
        this.account = account;
        this.position = position;
    }

    @Override
    public void handleBusinessError(int code, String msg, String[] info) {
        ToastUtil.showToast(msg);
        if (code != 0) {
            return;
        }
        activity.cashAdapter.removeItem(position);
        if (activity.cashAdapter.getItemCount() == 0) {
            activity.noAccountView.setVisibility(View.VISIBLE);
        }
        if (account.getId().equals(activity.cashAccountId)) {
            PrefsStore.getInstance().removeKeys("cashAccountID", "cashAccount", "cashAccountType");
        }
    }
}
