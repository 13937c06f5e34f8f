/*
 * Shows a centered, dim-themed dialog from the dialog_live_anchor_discontinue layout. Its only
 * control is the close image, which dismisses it, and touching outside the dialog does not close
 * it.
 */
package com.valmetix.live.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.live.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

// 主播掉了的弹框
public class AnchorDiscontinueDialog extends AbsDialogFragment {
    private ImageView closeButton;

    @Override
    protected void initWindow(Window window) {
        window.setWindowAnimations(R.style.Anim_bottomToTop300);
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the screen width minus 65dp. On a 1080px-wide screen at density 3, that is
        // 1080 - 195 = 885px, centered so there is a margin on each side.
        params.width = ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(getContext(), 65);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // This only disables closing by an outside touch; the close image at iv_close is the
        // dialog's own way out.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_dim;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_anchor_discontinue;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view must already be inflated here, which is why the lookup happens in
        // onActivityCreated rather than in a field initializer.
        closeButton = (ImageView) findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
