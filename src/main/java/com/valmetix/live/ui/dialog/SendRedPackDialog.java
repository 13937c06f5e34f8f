/*
 * Form for sending a red packet into a live stream, with two layouts, psq and pj, toggled by their
 * buttons. Each layout has coin and count inputs. Text watchers keep the psqCoin, pjCoin and
 * pjCount fields current so the send button's label shows the total to be spent. Pressing send
 * reads the active layout's inputs, posts them with the title and a wall flag through
 * LiveApi.sendRedPack, and on success closes and asks the host room to refresh.
 */
package com.valmetix.live.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.cache.TextFormatUtils;
import com.valmetix.live.R;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.ui.views.LiveRoomListener;
import com.valmetix.network.callback.BaseCallback;

/**
 * 发红包
 */

public class SendRedPackDialog extends AbsDialogFragment implements View.OnClickListener {

    private String stream;
    private View groupPsq;
    private View groupPj;
    private EditText psqCoinInput;
    private EditText psqCountInput;
    private EditText pjCoinInput;
    private EditText pjCountInput;
    private EditText titleInput;
    private TextView sendButton;
    private TextView coinNameLeft;
    private TextView coinNameRight;
    private CheckBox checkBox;
    private LiveRoomListener listener;
    /**
     * 1 selects the psq layout and 0 the pj layout; onViewCreated starts it at 1.
     */
    private int sendType;
    private String label;
    /**
     * Starting values copied into the inputs and button label. After that they only feed the
     * label, while send reads the input text directly.
     */
    private long psqCoin = 100;
    private long psqCount = 10;
    private long pjCoin = 1;
    private long pjCount = 100;
    private String coinName;

    /**
     * Empty coin or count shows a toast and sends nothing. An empty title falls back to the
     * input's hint. The wall flag is the inverse of the checkbox: checked sends 0, unchecked sends
     * 1.
     */
    private void send() {
        String coin;
        String count;
        if (sendType == 1) {
            coin = psqCoinInput.getText().toString().trim();
            count = psqCountInput.getText().toString().trim();
        } else {
            coin = pjCoinInput.getText().toString().trim();
            count = pjCountInput.getText().toString().trim();
        }
        if (TextUtils.isEmpty(coin)) {
            ToastUtil.showToastRes(R.string.red_pack_7);
            return;
        }
        if (TextUtils.isEmpty(count)) {
            ToastUtil.showToastRes(R.string.red_pack_8);
            return;
        }
        String title = titleInput.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            title = titleInput.getHint().toString().trim();
        }
        int ifWall = checkBox.isChecked() ? 0 : 1;
        LiveApi.sendRedPack(stream, coin, count, title, sendType, ifWall, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String message, String[] info) {
                // Code 0 closes the dialog and refreshes the room; the server's message is shown
                // as a toast in every case.
                if (code == 0) {
                    dismiss();
                    if (listener != null) {
                        listener.onRoomRefresh();
                    }
                }
                ToastUtil.showToast(message);
            }
        });

    }

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_alpha;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_red_pack_send;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity becomes the listener only if it implements LiveRoomListener.
        if (context instanceof LiveRoomListener) {
            listener = (LiveRoomListener) context;
        }
    }

    @Override
    protected void initWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // A square whose side is the smaller screen dimension, so 1080×1920 gives 1080×1080,
        // anchored to the bottom end.
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        params.width = Math.min(width, height);
        params.height = Math.min(width, height);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.Anim_bottomToTop300);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_psq) {
            sendType = 1;
            if (groupPsq != null && groupPsq.getVisibility() != View.VISIBLE) {
                groupPsq.setVisibility(View.VISIBLE);
            }
            if (groupPj != null && groupPj.getVisibility() == View.VISIBLE) {
                groupPj.setVisibility(View.INVISIBLE);
            }
            // In the psq layout the label total is psqCoin alone.
            sendButton.setText(String.format("%s%s%s", label, TextFormatUtils.formatWanTwoDecimals(psqCoin), coinName));

        } else if (i == R.id.btn_pj) {
            sendType = 0;
            if (groupPj != null && groupPj.getVisibility() != View.VISIBLE) {
                groupPj.setVisibility(View.VISIBLE);
            }
            if (groupPsq != null && groupPsq.getVisibility() == View.VISIBLE) {
                groupPsq.setVisibility(View.INVISIBLE);
            }
            // In the pj layout the total is coin per packet times count; the defaults give 1 × 100
            // = 100.
            sendButton.setText(String.format("%s%s%s", label, TextFormatUtils.formatWanTwoDecimals(pjCoin * pjCount), coinName));

        } else if (i == R.id.btn_send) {
            send();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any pending "sendRedPack" request so its reply cannot act on this dialog.
        LiveApi.cancel("sendRedPack");
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the dialog dismisses itself; with an empty stream it returns before
        // binding, so the views stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            stream = bundle.getString("stream");
        } else {
            dismiss();
        }
        if (TextUtils.isEmpty(stream)) {
            return;
        }
        label = ResourceUtils.getString(R.string.red_pack_6) + " ";
        coinNameLeft = (TextView) findViewById(R.id.coin_name_1);
        coinNameRight = (TextView) findViewById(R.id.coin_name_2);
        coinName = UserManager.getInstance().getCoinName();
        coinNameLeft.setText(coinName);
        coinNameRight.setText(coinName);
        groupPsq = findViewById(R.id.group_psq);
        groupPj = findViewById(R.id.group_pj);
        psqCoinInput = (EditText) findViewById(R.id.edit_coin_psq);
        psqCountInput = (EditText) findViewById(R.id.edit_count_psq);
        pjCoinInput = (EditText) findViewById(R.id.edit_coin_pj);
        pjCountInput = (EditText) findViewById(R.id.edit_count_pj);
        // The inputs are filled before the watchers are attached, so these calls do not fire them
        // while sendButton is still null.
        psqCoinInput.setText(String.valueOf(psqCoin));
        psqCountInput.setText(String.valueOf(psqCount));
        pjCoinInput.setText(String.valueOf(pjCoin));
        pjCountInput.setText(String.valueOf(pjCount));
        psqCoinInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text counts as 0; otherwise the digits are parsed, so typing "250" makes
                // psqCoin 250 and the label updates.
                String c = s.toString();
                if (TextUtils.isEmpty(c)) {
                    psqCoin = 0;
                } else {
                    psqCoin = Long.parseLong(c);
                }
                sendButton.setText(String.format("%s%s%s", label, TextFormatUtils.formatWanTwoDecimals(psqCoin), coinName));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        pjCoinInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String c = s.toString();
                if (TextUtils.isEmpty(c)) {
                    pjCoin = 0;
                } else {
                    pjCoin = Long.parseLong(c);
                }
                // A coin change recomputes the product with the current count.
                sendButton.setText(String.format("%s%s%s", label, TextFormatUtils.formatWanTwoDecimals(pjCoin * pjCount), coinName));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        pjCountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String c = s.toString();
                if (TextUtils.isEmpty(c)) {
                    pjCount = 0;
                } else {
                    pjCount = Long.parseLong(c);
                }
                // A count change recomputes the product too; with pjCoin 2, typing 50 labels the
                // button with 100.
                sendButton.setText(String.format("%s%s%s", label, TextFormatUtils.formatWanTwoDecimals(pjCoin * pjCount), coinName));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        findViewById(R.id.btn_psq).setOnClickListener(this);
        findViewById(R.id.btn_pj).setOnClickListener(this);
        sendButton = (TextView) findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);
        sendButton.setText(String.format("%s%s%s", label, TextFormatUtils.formatWanTwoDecimals(psqCoin), coinName));
        titleInput = (EditText) findViewById(R.id.edit_title);
        checkBox = (CheckBox) findViewById(R.id.checkbox);
        // The psq layout is the default choice, matching the initial label.
        sendType = 1;
    }

    public static SendRedPackDialog showSendDialog(FragmentManager fragmentManager, String stream) {
        SendRedPackDialog fragment = new SendRedPackDialog();
        Bundle bundle = new Bundle();
        bundle.putString("stream", stream);
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, SendRedPackDialog.class.getSimpleName());
        return fragment;
    }
}
