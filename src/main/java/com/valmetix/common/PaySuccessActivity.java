package com.valmetix.common;

import android.app.Activity;
import android.content.Intent;

import com.valmetix.base.view.AbsActivity;

/**
 * The end of a paid recharge: the payment went through; the button goes back to where it began.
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
