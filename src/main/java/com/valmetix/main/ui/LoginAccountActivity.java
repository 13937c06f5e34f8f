/*
 * Checks the phone and password, hides the keyboard, then chains the password login, a save of the
 * returned id and token, and a base-info request into one stream. The chain's final value is read
 * on the main thread, where its "isreg" and "isagent" flags become boolean extras of RESULT_OK
 * before the screen closes. Any failure along the chain shows its message as a toast and leaves
 * the screen open for another try. The row of other login types is built once, from the config,
 * when the views are set up.
 */
package com.valmetix.main.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.valmetix.base.util.Analytics;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.model.AdInfoResponse;
import com.valmetix.main.R;
import com.valmetix.main.adapter.LoginTypeAdapter;
import com.valmetix.main.http.MainApi;
import com.valmetix.social.bean.ShareItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Login with an account (the phone number) and its password, opened by LoginSmsActivity for a
 * result. A login stores the credentials, logs into IM and returns "firstLogin" and "showInvite";
 * the other login types of the config are listed below the form.
 */
public class LoginAccountActivity extends AbsActivity {
    private EditText editPhone;
    private EditText editPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        editPhone = findViewById(R.id.edit_phone);
        editPwd = findViewById(R.id.edit_pwd);
        findViewById(R.id.btn_login).setOnClickListener((v) -> login());
        AdInfoResponse config = UserManager.getInstance().getConfig();
        RecyclerView types = findViewById(R.id.recyclerView);
        types.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // A missing config passes null, which loginTypes turns into an empty row rather than a
        // crash.
        types.setAdapter(new LoginTypeAdapter(context, loginTypes(config == null ? null : config.getLoginTypes())));
    }

    /**
     * One item per type the config lists that has an icon here; unknown types are left out.
     */
    private static List<ShareItem> loginTypes(String[] types) {
        List<ShareItem> items = new ArrayList<>();
        // A null array is walked as an empty one, so the method then returns an empty list.
        for (String type : types == null ? new String[0] : types) {
            ShareItem item = new ShareItem();
            item.setType(type);
            if ("wx".equals(type)) {
                item.setIcon1(R.drawable.icon_login_wx);
            } else if ("qq".equals(type)) {
                item.setIcon1(R.drawable.icon_login_qq);
            } else {
                // The continue skips the add, so ["wx", "weibo", "qq"] gives two items, wx then
                // qq, in the config's order.
                continue;
            }
            items.add(item);
        }
        return items;
    }

    private void login() {
        String phone = editPhone.getText().toString().trim();
        // Unlike the phone, the password is not trimmed, so leading or trailing spaces stay part
        // of it.
        String pwd = editPwd.getText().toString();
        // The phone was trimmed first, so one made only of spaces counts as empty here.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToastRes(R.string.login_input_phone);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showToastRes(R.string.login_input_pwd);
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        // Element 0 holds "id" and "token", saved before base info is asked for; the IM login
        // uses the id from base info.
        MainApi.loginByPwd(phone, pwd)
                .doOnNext((loginStr) -> {
                    JSONObject obj = JSON.parseObject(loginStr[0]);
                    Analytics.reportValue("login", 1L);
                    String uid = obj.getString("id");
                    UserManager.getInstance().saveLogin(uid, obj.getString("token"), true);
                    com.umeng.analytics.MobclickAgent.onProfileSignIn("phone", uid);
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap((s) -> MainApi.getBaseInfo().observeOn(io.reactivex.schedulers.Schedulers.io()).map(new LoginResultConsumer(s)))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(AutoDisposeUtils.autoDisposeLifecycle(this))
                .subscribe((s) -> {
                    // fastjson's getIntValue gives 0 for a missing key, so an absent flag reads as
                    // false.
                    JSONObject obj = JSON.parseObject(s[0]);
                    Intent data = new Intent();
                    data.putExtra("firstLogin", obj.getIntValue("isreg") == 1);
                    data.putExtra("showInvite", obj.getIntValue("isagent") == 1);
                    setResult(RESULT_OK, data);
                    finish();
                }, (error) -> {
                    // Failures from the login, the base-info call or parsing all arrive here;
                    // nothing is saved as a result.
                    ToastUtil.showToast(error.getMessage());
                });
    }
}
