/*
 * Lets the user pick a sex with two radio buttons, 1 for male and 2 for female, and saves the
 * choice to the server. The current value comes from the "sex" extra, with 1 if absent. A tap on
 * the button already set sends nothing. After the server accepts, the cached user and the result
 * intent are updated and the activity finishes; on an error the buttons go back to the old value.
 */
package com.valmetix.main.ui.me;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSON;
import com.valmetix.base.util.ClickGuard;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.UserManager;
import com.valmetix.common.model.UserBean;
import com.valmetix.main.R;
import com.valmetix.main.http.MainApi;
import com.valmetix.network.callback.BaseCallback;

public class EditSexActivity extends AbsActivity implements View.OnClickListener {
    private RadioButton maleButton;
    private RadioButton femaleButton;
    /**
     * 1 means male and 2 means female. The value is updated once the server accepts the change.
     */
    private int sex;

    private void updateSex(final int newSex) {
        // Choosing the value already held skips the request.
        if (sex == newSex) {
            return;
        }
        // The body is built by hand as {"sex":"N"}, with the number sent as a string.
        MainApi.updateFields("{\"sex\":\"" + newSex + "\"}", new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String info[]) {
                if (code == 0) {
                    if (info.length > 0) {
                        ToastUtil.showToast(JSON.parseObject(info[0]).getString("msg"));
                        // sex changes only after success, so the error branch below still holds
                        // the previous value.
                        sex = newSex;
                        if (sex == 1) {
                            maleButton.setChecked(true);
                        } else {
                            femaleButton.setChecked(true);
                        }
                        UserBean u = UserManager.getInstance().getUserBean();
                        if (null != u) {
                            u.setSex(sex);
                        }
                        Intent intent = getIntent();
                        intent.putExtra("sex", sex);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    // Rechecks the button for the value still held, undoing the tap the radio
                    // group already applied.
                    if (sex == 1) {
                        maleButton.setChecked(true);
                    } else {
                        femaleButton.setChecked(true);
                    }
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_sex;
    }

    @Override
    protected void initViews() {
        maleButton = (RadioButton) findViewById(R.id.btn_male);
        femaleButton = (RadioButton) findViewById(R.id.btn_female);
        maleButton.setOnClickListener(this);
        femaleButton.setOnClickListener(this);
        // Only 2 checks the female button; any other value leaves the buttons as the layout set
        // them.
        sex = getIntent().getIntExtra("sex", 1);
        if (sex == 2) {
            femaleButton.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        // ClickGuard drops rapid repeat taps, so a second request is not sent while one is likely
        // still running.
        if (!ClickGuard.isClickAllowed()) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.btn_male) {
            updateSex(1);
        } else if (viewId == R.id.btn_female) {
            updateSex(2);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a save still running under the "updateFields" tag.
        MainApi.cancel("updateFields");
        super.onDestroy();
    }
}
