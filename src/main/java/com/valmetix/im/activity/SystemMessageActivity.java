/*
 * Opens the system-message list on a screen of its own: a title bar whose back button closes the
 * screen, with the list fragment placed in the layout's container.
 */
package com.valmetix.im.activity;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.FragmentUtils;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.im.R;
import com.valmetix.im.chat.SystemMsgListFragment;

/**
 * The system messages as their own screen (the conversation list tab's header).
 */
public class SystemMessageActivity extends AbsActivity {

    /**
     * Needs no extras, because the list fragment takes no arguments.
     */
    public static void forward(Context context) {
        context.startActivity(new Intent(context, SystemMessageActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sys_msg;
    }

    @Override
    protected void initViews() {
        SimpleTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setOnBackClickListener(v -> finish());
        FragmentUtils.add(getSupportFragmentManager(), new SystemMsgListFragment(), R.id.flContainer);
    }
}
