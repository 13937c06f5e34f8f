/*
 * Shows a full-width bottom sheet offering live or video as the way to start, and passes the
 * choice to the host activity. onAttach takes the host as a SignActionListener when it implements
 * that interface. onActivityCreated wires the three buttons, and onClick dismisses the sheet first
 * and then reports the choice.
 */
package com.valmetix.main.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valmetix.base.util.ClickGuard;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.main.R;
import com.valmetix.main.interfaces.SignActionListener;

/**
 * 开播方式选择
 */
public class StartChoiceDialog extends AbsDialogFragment implements View.OnClickListener {

    /**
     * Stays null when the host does not implement SignActionListener; every button then only
     * closes the sheet.
     */
    private SignActionListener listener;

    @Override
    protected void initWindow(Window window) {
        // The window spans the screen width, takes only its content's height, sits at the bottom
        // and uses the bottom-to-top animation style.
        window.setWindowAnimations(R.style.Anim_bottomToTop300);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_dim;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_main_start;
    }

    @Override
    protected boolean shouldCancel() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The buttons are found on mRootView from the base class, which must already hold the
        // inflated view at this point.
        mRootView.findViewById(R.id.btn_live).setOnClickListener(this);
        mRootView.findViewById(R.id.btn_video).setOnClickListener(this);
        mRootView.findViewById(R.id.btn_close).setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SignActionListener) {
            listener = (SignActionListener) context;
        }
    }

    @Override
    public void onClick(View v) {
        // A tap that ClickGuard rejects neither dismisses the sheet nor reports anything.
        if (!ClickGuard.isClickAllowed()) {
            return;
        }
        dismiss();
        int id = v.getId();
        if (id == R.id.btn_close) {
            // 关闭
        } else if (id == R.id.btn_live) {
            // 直播
            if (listener != null) {
                // The live button calls onSuccess and the video button calls onFailure; a listener
                // has to treat these calls by that mapping, not by their names.
                listener.onSuccess();
            }
        } else if (id == R.id.btn_video) {
            // 视频
            if (listener != null) {
                listener.onFailure();
            }
        }
    }
}
