/*
 * Panel for entering a cash-out account of type 1, 2 or 3, each type with its own input group.
 * initView builds the type-to-label map, wires the clicks and creates the request callback. The
 * type button opens a popup listing the two types not selected, and picking one swaps which input
 * group is visible. Confirm validates the current type's fields, clears them, detaches the panel
 * and sends the request. On code 0 the callback parses the first data string into AccountInfo and
 * passes it to the host, which must be a CashActivity; attachToParent and removeFromParent keep
 * the flag that isShown reports.
 */
package com.valmetix.main.ui.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.main.R;
import com.valmetix.main.model.AccountInfo;
import com.valmetix.main.http.MainApi;
import com.valmetix.main.ui.me.CashActivity;
import com.valmetix.network.callback.BaseCallback;

public class CashAccountViewHolder extends AbsViewHolder  implements View.OnClickListener{

    private LayoutInflater inflater;
    private View aliGroup;
    private View wxGroup;
    private View bankGroup;
    private EditText aliAccountInput;
    private EditText aliNameInput;
    private EditText wxAccountInput;
    private EditText bankNameInput;
    private EditText bankAccountInput;
    private EditText bankUserNameInput;
    private TextView typeLabel;
    /**
     * True after attachToParent and false after removeFromParent; isShown returns it.
     */
    private boolean shown;
    /**
     * Maps type key 1, 2 or 3 to its label string resource, and is read by index in showTypePopup.
     */
    private SparseIntArray typeNames;
    /**
     * Selected type, starting at 1; submitAccount reads it to choose which inputs to validate and
     * sends it with the request.
     */
    private int currentType;
    /**
     * Built once in initView and reused for every submit.
     */
    private BaseCallback requestListener;

    public CashAccountViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_add_cash_account;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Clicking the root view dismisses the panel without submitting, and the typed text stays
        // in the inputs.
        if (i == R.id.root) {
            removeFromParent();

        } else if (i == R.id.btn_choose_type) {
            showTypePopup();

        } else if (i == R.id.btn_confirm) {
            submitAccount();

        }
    }

    @Override
    public void initView() {
        //1.支付宝2.微信3.银行卡
        typeNames = new SparseIntArray();
        // SparseIntArray keeps its keys sorted, so indexes 0, 1 and 2 hold keys 1, 2 and 3.
        typeNames.put(1, R.string.cash_type_ali);
        typeNames.put(2, R.string.cash_type_wx);
        typeNames.put(3, R.string.cash_type_bank);
        currentType = 1;
        inflater = LayoutInflater.from(mContext);
        findViewById(R.id.root).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        typeLabel = (TextView) findViewById(R.id.btn_choose_type);
        typeLabel.setOnClickListener(this);
        aliGroup = findViewById(R.id.input_group_1);
        wxGroup = findViewById(R.id.input_group_2);
        bankGroup = findViewById(R.id.input_group_3);
        aliAccountInput = (EditText) findViewById(R.id.input_ali_account);
        aliNameInput = (EditText) findViewById(R.id.input_ali_name);
        wxAccountInput = (EditText) findViewById(R.id.input_wx_account);
        bankNameInput = (EditText) findViewById(R.id.input_bank_name);
        bankAccountInput = (EditText) findViewById(R.id.input_bank_account);
        bankUserNameInput = (EditText) findViewById(R.id.input_bank_user_name);
        requestListener = new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] apiData) {
                // Runs for every code: the message is toasted in all cases, but only code 0 with
                // at least one data string adds an account.
                if (code == 0 && apiData.length > 0) {
                    // The first data string is parsed as AccountInfo and handed to the host; the
                    // cast fails unless mContext is a CashActivity.
                    AccountInfo info = JSON.parseObject(apiData[0], AccountInfo.class);
                    ((CashActivity) mContext).addAccount(info);
                }
                ToastUtil.showToast(msg);
            }
        };
    }

    @Override
    public void attachToParent() {
        super.attachToParent();
        shown = true;
    }

    @Override
    public void removeFromParent() {
        super.removeFromParent();
        shown = false;
    }

    /**
     * Reads and trims the inputs of currentType, stopping at the first empty required field with a
     * hint toast. Type 1 needs account and name, type 2 only the account, and any other type needs
     * account, holder name and bank name; fields a type does not use are sent as null.
     */
    private void submitAccount() {
        String account;
        String accountName = null;
        String bankName = null;
        if (currentType == 1) {
            account = aliAccountInput.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                ToastUtil.showToastRes(R.string.cash_input_ali_account);
                return;
            }
            accountName = aliNameInput.getText().toString().trim();
            if (TextUtils.isEmpty(accountName)) {
                ToastUtil.showToastRes(R.string.cash_input_ali_name);
                return;
            }
            // Inputs are cleared only after every check passes, so a failed check leaves what the
            // user typed.
            aliAccountInput.setText("");
            aliNameInput.setText("");
        } else if (currentType == 2) {
            account = wxAccountInput.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                ToastUtil.showToastRes(R.string.cash_input_wx_account);
                return;
            }
            wxAccountInput.setText("");
        } else {
            account = bankAccountInput.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                ToastUtil.showToastRes(R.string.cash_input_bank_account);
                return;
            }
            accountName = bankUserNameInput.getText().toString().trim();
            if (TextUtils.isEmpty(accountName)) {
                ToastUtil.showToastRes(R.string.cash_input_bank_user_name);
                return;
            }
            bankName = bankNameInput.getText().toString().trim();
            if (TextUtils.isEmpty(bankName)) {
                ToastUtil.showToastRes(R.string.cash_input_bank_name);
                return;
            }
            bankAccountInput.setText("");
            bankUserNameInput.setText("");
            bankNameInput.setText("");
        }
        // The panel is detached before the request is sent, so it is already gone when the
        // callback toasts the result.
        removeFromParent();
        MainApi.addCashAccount(account, accountName, bankName, currentType, requestListener);
    }

    /**
     * Builds a new popup on each call, offering the two types not currently chosen, with each
     * button's tag holding its type key.
     */
    private void showTypePopup() {
        View contentView = inflater.inflate(R.layout.view_cash_type_pop, null);
        // Focusable popup 60dp wide; the background drawable together with setOutsideTouchable
        // lets a touch outside dismiss it.
        final PopupWindow popupWindow = new PopupWindow(contentView, DpUtil.dp2px(60.0F), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_pop_cash));
        TextView btn1 = (TextView) contentView.findViewById(R.id.btn_1);
        TextView btn2 = (TextView) contentView.findViewById(R.id.btn_2);
        // Reads the map by index: for currentType 1, indexes 1 and 2 give keys 2 and 3, so the
        // buttons offer types 2 and 3 with their labels.
        if (currentType == 1) {
            btn1.setTag(typeNames.keyAt(1));
            btn1.setText(typeNames.valueAt(1));
            btn2.setTag(typeNames.keyAt(2));
            btn2.setText(typeNames.valueAt(2));
        } else if (currentType == 2) {
            btn1.setTag(typeNames.keyAt(0));
            btn1.setText(typeNames.valueAt(0));
            btn2.setTag(typeNames.keyAt(2));
            btn2.setText(typeNames.valueAt(2));
        } else {
            btn1.setTag(typeNames.keyAt(0));
            btn1.setText(typeNames.valueAt(0));
            btn2.setTag(typeNames.keyAt(1));
            btn2.setText(typeNames.valueAt(1));
        }
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Object tag = v.getTag();
                if (tag != null) {
                    // The tag is the boxed Integer key set above, so the cast unboxes it back to
                    // 1, 2 or 3.
                    int type = (int) tag;
                    typeLabel.setText(typeNames.get(type));
                    currentType = type;
                    // Each case shows the chosen type's input group and hides the other two,
                    // changing a view only when its visibility differs.
                    switch (currentType) {
                        case 1:
                            if (aliGroup.getVisibility() != View.VISIBLE) {
                                aliGroup.setVisibility(View.VISIBLE);
                            }
                            if (wxGroup.getVisibility() == View.VISIBLE) {
                                wxGroup.setVisibility(View.GONE);
                            }
                            if (bankGroup.getVisibility() == View.VISIBLE) {
                                bankGroup.setVisibility(View.GONE);
                            }
                            break;
                        case 2:
                            if (aliGroup.getVisibility() == View.VISIBLE) {
                                aliGroup.setVisibility(View.GONE);
                            }
                            if (wxGroup.getVisibility() != View.VISIBLE) {
                                wxGroup.setVisibility(View.VISIBLE);
                            }
                            if (bankGroup.getVisibility() == View.VISIBLE) {
                                bankGroup.setVisibility(View.GONE);
                            }
                            break;
                        case 3:
                            if (aliGroup.getVisibility() == View.VISIBLE) {
                                aliGroup.setVisibility(View.GONE);
                            }
                            if (wxGroup.getVisibility() == View.VISIBLE) {
                                wxGroup.setVisibility(View.GONE);
                            }
                            if (bankGroup.getVisibility() != View.VISIBLE) {
                                bankGroup.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                }
            }
        };
        btn1.setOnClickListener(l);
        btn2.setOnClickListener(l);
        popupWindow.showAsDropDown(typeLabel);
    }

    /**
     * Reports the flag set by attachToParent and cleared by removeFromParent, including the
     * removal done by submitAccount.
     */
    public boolean isShown() {
        return shown;
    }
}
