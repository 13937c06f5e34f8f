/*
 * Bottom input bar, 50dp tall, for typing a live room chat message. The soft keyboard opens once
 * the field is attached. A message is sent by the keyboard's Send action or by the send button,
 * and both call sendMessage. sendMessage trims the text and hands any non-empty result to the
 * host's onBanner when the host is LiveActivity or XQLiveBaseActivity. It then clears the field,
 * dismisses the dialog and hides the keyboard. The send button's checked state tracks whether the
 * field has any text.
 */
package com.valmetix.live.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;

import com.blankj.utilcode.util.KeyboardUtils;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.live.R;
import com.valmetix.live.ui.activity.LiveActivity;
import com.valmetix.live.ui.activity.XQLiveBaseActivity;

public class LiveChatInputDialog extends AbsDialogFragment implements View.OnClickListener {

    private EditText inputEdit;
    private RadioButton sendButton;

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_alpha;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_chat_input;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        inputEdit = view.findViewById(R.id.input);
        // Returning true consumes the Send action. Other editor actions return false, so the
        // default handling still runs.
        inputEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage();
                return true;
            }
            return false;
        });
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The checked state follows the raw length, so a field holding only spaces still
                // shows the button as checked even though sendMessage would send nothing.
                if (s.length() == 0) {
                    sendButton.setChecked(false);
                } else {
                    sendButton.setChecked(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        sendButton =  view.findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);
        // Posting waits until the field is attached and laid out, so the keyboard request has a
        // view to attach to.
        inputEdit.post(() -> KeyboardUtils.showSoftInput(inputEdit));
    }

    @Override
    public void onClick(View v) {
        sendMessage();
    }

    private void sendMessage() {
        // Whitespace-only input trims to empty, so nothing is sent and the dialog stays open.
        String content = inputEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            if (context instanceof LiveActivity) {
                ((LiveActivity) context).onBanner(content);
            } else if (context instanceof XQLiveBaseActivity) {
                ((XQLiveBaseActivity) context).onBanner(content);
            }
            inputEdit.setText("");
            dismiss();
            KeyboardUtils.hideSoftInput(inputEdit);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the host context reference the base class holds once the fragment is destroyed.
        context = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the dialog pauses, including when it is dismissed without
        // sending.
        if (inputEdit != null) {
            KeyboardUtils.hideSoftInput(inputEdit);
        }
    }

    public static LiveChatInputDialog newInstance(FragmentManager fragmentManager) {
        LiveChatInputDialog liveChatInputDialog = new LiveChatInputDialog();
        liveChatInputDialog.show(fragmentManager, LiveChatInputDialog.class.getSimpleName());
        return liveChatInputDialog;
    }

    @Override
    protected void initWindow(Window window) {
        window.setWindowAnimations(R.style.Anim_bottomToTop300);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = DpUtil.dp2px(50.0F);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected boolean shouldCancel() {
        // An outside tap cancels the input bar without sending anything.
        return true;
    }
}
