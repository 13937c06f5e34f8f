/*
 * A dialog fragment fixed to the bottom of the screen, full width and 300dp tall, holding a
 * system-message list under a title bar. showDialog creates a new instance and shows it tagged
 * with the class's simple name. The base class takes its theme, layout and window setup from
 * getThemeRes, getLayoutId and initWindow, and shouldCancel returns true. On first creation,
 * onViewCreated adds SystemMsgListFragment into flContainer. After a state restore the child
 * fragment manager restores that fragment itself, so it is not added again.
 */
package com.valmetix.im.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.im.R;
import com.valmetix.im.chat.SystemMsgListFragment;

public class SystemMsgDialog extends AbsDialogFragment {

    public static void showDialog(FragmentManager fragmentManager) {
        new SystemMsgDialog().show(fragmentManager, SystemMsgDialog.class.getSimpleName());
    }

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_alpha;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sys_msg;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SimpleTitleBar titleBar = (SimpleTitleBar) findViewById(R.id.titleBar);
        titleBar.setBackgroundColor(ColorUtils.getColor(R.color.background));
        // setStatusBarPadding(false) is called on the title bar.
        titleBar.setStatusBarPadding(false);
        // The title bar's back button just dismisses the dialog.
        titleBar.setOnBackClickListener(v -> dismiss());
        // A new instance is built on every call but is only added when there is no saved state.
        SystemMsgListFragment systemMsgListFragment = new SystemMsgListFragment();
        if (savedInstanceState == null) {
            FragmentUtils.add(getChildFragmentManager(), systemMsgListFragment, R.id.flContainer);
        }
    }

    @Override
    protected void initWindow(Window window) {
        window.setWindowAnimations(R.style.Anim_leftToRight);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The 300dp height is converted to pixels with DpUtil.
        params.height = DpUtil.dp2px(300.0F);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected boolean shouldCancel() {
        return true;
    }
}
