/*
 * Shows a room's admin list as a dim, cancelable bottom sheet. show stores the anchor's uid in the
 * fragment arguments. Once the sheet's view exists, the uid goes to a LiveAdminListViewHolder,
 * which fills the sheet's container layout. The outer class only holds the entry point and cannot
 * be created.
 */
package com.valmetix.live.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.live.R;
import com.valmetix.live.ui.views.LiveAdminListViewHolder;

/**
 * The admin list of the anchor's room, over the room (a bottom sheet, AdminListDialog.Sheet).
 */
public final class AdminListDialog {

    private AdminListDialog() {
    }

    /**
     * Returns the sheet so a caller can keep it. The uid is read back from the arguments in
     * onViewCreated, and fragment arguments are kept when the fragment is recreated.
     */
    public static Sheet show(FragmentManager fragmentManager, String liveUid) {
        Sheet dialog = new Sheet();
        Bundle bundle = new Bundle();
        bundle.putString("liveUid", liveUid);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, AdminListDialog.class.getSimpleName());
        return dialog;
    }

    public static class Sheet extends AbsDialogFragment {

        @Override
        protected int getLayoutId() {
            return R.layout.view_container;
        }

        @Override
        protected int getThemeRes() {
            return R.style.DialogTheme_dim;
        }

        @Override
        protected boolean shouldCancel() {
            return true;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // The holder builds its own views inside the container and loads the list by itself.
            new LiveAdminListViewHolder(mContext, (ViewGroup) view, getArguments().getString("liveUid")).attachToParent();
        }

        @Override
        protected void initWindow(Window window) {
            window.setWindowAnimations(R.style.Anim_bottomToTop300);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // A fixed 360 dp tall sheet that spans the width and slides up from the bottom.
            params.height = DpUtil.dp2px(360);
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }
}
