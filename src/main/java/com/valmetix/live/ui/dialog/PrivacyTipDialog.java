/*
 * Shows a centered 300dp-wide privacy tip whose cancel_privacy text hands its click to a listener
 * set through setListener. shouldCancel returns false, in contrast to the other dialogs here,
 * which return true.
 */
package com.valmetix.live.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.live.R;

public class PrivacyTipDialog extends AbsDialogFragment {

    /**
     * Not stored in the arguments, so it must be set again on any new instance before the user
     * taps cancel.
     */
    private View.OnClickListener listener;

    @Override
    protected void initWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DpUtil.dp2px(300.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_anchor_privacy_tip;
    }

    @Override
    protected boolean shouldCancel() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView cancelPrivacy = (TextView) findViewById(R.id.cancel_privacy);
        // The listener is read at tap time, so setListener may come after view creation but must
        // come before the tap. The tapped TextView is passed as the click's view.
        cancelPrivacy.setOnClickListener(v -> listener.onClick(cancelPrivacy));
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
