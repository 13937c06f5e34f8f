/*
 * Bottom sheet that asks whether to block a user, with the nickname given to newInstance placed in
 * its title. The block and cancel buttons each pass their choice (true or false) to the
 * ConfirmListener and then dismiss. The listener is read at click time, so one set after showing
 * still receives the result. An outside tap cancels the dialog, because shouldCancel returns true,
 * and this code calls no listener in that case.
 */
package com.valmetix.live.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.live.R;

public class BlockConfirmDialog extends AbsDialogFragment {
    private TextView tvBlack, tvCancel, tvTitle;
    private String nickName;
    private ConfirmListener listener;


    public static  BlockConfirmDialog newInstance(FragmentManager fragmentManager,String nickName){
        BlockConfirmDialog blockConfirmDialog = new BlockConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("nickName",nickName);
        blockConfirmDialog.setArguments(bundle);
        blockConfirmDialog.show(fragmentManager, BlockConfirmDialog.class.getSimpleName());
        return blockConfirmDialog;
    }

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_dim;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_block_confirm;
    }

    @Override
    protected boolean shouldCancel() {
        return true;
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvBlack = (TextView) findViewById(R.id.tv_black);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        // The listener is optional, so it is checked for null. true means the block was confirmed.
        tvBlack.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onResult(true);
                    }
                    dismiss();
                }
        );
        tvCancel.setOnClickListener(view -> {
            if (listener != null) {
                listener.onResult(false);
            }
            dismiss();
        });
        // The title is set only when arguments exist. Otherwise the layout's default text remains.
        if (getArguments() != null){
            nickName = getArguments().getString("nickName");
            String content ="您确定需要拉黑\"" + nickName+ "\"吗?";
            tvTitle.setText(content);
        }
    }

    @Override
    protected void initWindow(Window window) {
        // Slides up from the bottom, spans the full screen width and wraps its content height.
        window.setWindowAnimations(R.style.Anim_bottomToTop300);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }


    public interface ConfirmListener {
        void onResult(boolean approved);
    }

    public void setConfirmListener( ConfirmListener listener) {
        this.listener = listener;
    }

}
