/*
 * Lists the user's cash-out accounts, lets the user pick one as the default, delete one, or open a
 * panel from the title bar's right button. initViews wires the list and loads the accounts once.
 * The selected default's id comes in through the intent and is handed to the adapter. Choosing a
 * different account writes its id, number and type to PrefsStore. The back key first closes the
 * panel when it is shown.
 */
package com.valmetix.main.ui.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.cache.DialogUtil;
import com.valmetix.common.cache.PrefsStore;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.main.R;
import com.valmetix.main.adapter.AccountAdapter;
import com.valmetix.main.http.MainApi;
import com.valmetix.main.model.AccountInfo;
import com.valmetix.main.ui.views.CashAccountViewHolder;
import com.valmetix.network.callback.BaseCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashActivity extends AbsActivity implements AccountAdapter.OnAccountListener {
    /**
     * Id of the current default account, from the intent. It is replaced by "" when absent, so
     * comparisons in onItemClick never meet null.
     */
    String cashAccountId;
    AccountAdapter cashAdapter;
    View noAccountView;
    private CashAccountViewHolder accountViewHolder;

    /**
     * Builds the panel once inside the root view and reuses it on later taps.
     */
    private void showAccountPanel() {
        if (accountViewHolder == null) {
            accountViewHolder = new CashAccountViewHolder(context, (ViewGroup) findViewById(R.id.root));
        }
        accountViewHolder.attachToParent();
    }

    private void loadAccounts() {
        MainApi.getUserAccountList(new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String info[]) {
                // Other codes are ignored, and the list keeps what it had.
                if (code == 0) {
                    // Arrays.toString joins the strings into one bracketed, comma-separated text,
                    // so two JSON objects a and b become "[a, b]", which is parsed as a JSON array
                    // of accounts.
                    List<AccountInfo> items = JSON.parseArray(Arrays.toString(info), AccountInfo.class);
                    // With accounts, the empty view is hidden but keeps its space. With none, it
                    // is shown, and the adapter is left unchanged.
                    if (items.size() > 0) {
                        if (noAccountView.getVisibility() == View.VISIBLE) {
                            noAccountView.setVisibility(View.INVISIBLE);
                        }
                        cashAdapter.setItems(items);
                    } else {
                        if (noAccountView.getVisibility() != View.VISIBLE) {
                            noAccountView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash;
    }

    @Override
    protected void initViews() {
        cashAccountId = getIntent().getStringExtra("cashAccountID");
        if (cashAccountId == null) {
            cashAccountId = "";
        }
        // 空布局：无提现账号
        noAccountView = findViewById(R.id.no_account);
        // 提现账号列表
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        cashAdapter = new AccountAdapter(context, cashAccountId);
        cashAdapter.setListener(this);
        recyclerView.setAdapter(cashAdapter);
        // Runs after the adapter is attached, so the response always has an adapter to fill.
        loadAccounts();
        SimpleTitleBar titleBar = (SimpleTitleBar) findViewById(R.id.titleBar);
        titleBar.setOnRightClickListener(v -> showAccountPanel());
    }

    @Override
    public void onBackPressed() {
        // When the panel is shown, Back only closes it; otherwise the activity leaves as usual.
        if (accountViewHolder != null && accountViewHolder.isShown()) {
            accountViewHolder.removeFromParent();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancels by request tag any request from this screen that is still running.
        MainApi.cancel("GetUserAccountList");
        MainApi.cancel("addCashAccount");
        MainApi.cancel("deleteCashAccount");
        super.onDestroy();
    }

    @Override
    public void onDeleteClick(AccountInfo cashAccount, int position) {
        // Deletes only after the dialog is confirmed. The callback receives the activity, the
        // account and its list position.
        DialogUtil.showSimpleDialog(context, ResourceUtils.getString(R.string.cash_delete), (DialogUtil.SimpleCallback) (dialog, item) -> {
            MainApi.deleteCashAccount(cashAccount.getId(), new DeleteAccountCallback(this, cashAccount, position));
        });
    }

    /**
     * Does nothing until initViews has created the adapter. It hides the empty view and adds the
     * account to the list.
     */
    public void addAccount(AccountInfo accountInfo) {
        if (cashAdapter != null) {
            if (noAccountView.getVisibility() == View.VISIBLE) {
                noAccountView.setVisibility(View.INVISIBLE);
            }
            cashAdapter.addItem(accountInfo);
        }
    }

    /**
     * 选中提现账号
     *
     * @param cashAccount 提现账号
     * @param position    账号在列表中的位置
     */
    @Override
    public void onItemClick(AccountInfo cashAccount, int position) {
        /* 如果选择的账号非默认账号，需要更新默认提现账号缓存 */
        if (!cashAccount.getId().equals(cashAccountId)) {
            // Written to PrefsStore only when the chosen account differs from the current default.
            // The type is stored as its decimal text.
            Map<String, String> kVMap = new HashMap<>();
            // 缓存默认提现账号
            kVMap.put("cashAccountID", cashAccount.getId());
            kVMap.put("cashAccount", cashAccount.getAccount());
            kVMap.put("cashAccountType", String.valueOf(cashAccount.getType()));
            PrefsStore.getInstance().putAll(kVMap);
        }
        // Goes through onBackPressed, so an open panel would be closed first; otherwise the
        // activity finishes.
        onBackPressed();
    }
}
