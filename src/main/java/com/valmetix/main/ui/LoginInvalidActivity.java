/*
 * Shows a login-expired message from the "tip" extra. Once the user confirms, it signs them out of
 * the account, IM and analytics, then opens the SMS login page. Pressing back does not leave the
 * screen.
 */
package com.valmetix.main.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.UserManager;
import com.valmetix.common.event.account.LoginInvalidEvent;
import com.valmetix.im.manager.ImManager;
import com.valmetix.im.manager.ImSessionManager;
import com.valmetix.main.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录失效提示页，点击确认后跳转到短信登录页
 */
@Route(path = "/main/LoginInvalidActivity")
public class LoginInvalidActivity extends AbsActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_invalid;
    }

    @Override
    protected void initViews() {
        // The message text comes from the caller's "tip" extra.
        String msg = getIntent().getStringExtra("tip");
        ((TextView) findViewById(R.id.content)).setText(msg);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The event is posted first, then the user, IM session and analytics profile are signed
        // out in turn.
        EventBus.getDefault().post(new LoginInvalidEvent());
        UserManager.getInstance().logout();
        ImManager.getInstance().logout();
        ImSessionManager.getInstance().release();
        com.umeng.analytics.MobclickAgent.onProfileSignOff();
        // The login page is opened before this screen finishes, so the task is never left without
        // a screen.
        LoginSmsActivity.launch();
        finish();
    }

    /**
     * Left empty, so back cannot dismiss the notice without confirming.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Requested before super.onCreate, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }
}
