package com.valmetix.common;

import android.app.Activity;
import android.content.Intent;

import com.valmetix.base.view.AbsActivity;

/**
 * Shown after a recharge was paid: says so; its button closes it.
 */
public class PaySuccessActivity extends AbsActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PaySuccessActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.btn_confirm).setOnClickListener(v -> finish());
    }
}
