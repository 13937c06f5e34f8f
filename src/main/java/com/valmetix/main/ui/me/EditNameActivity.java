/*
 * Edits the user's nickname and saves it to the server. The field takes at most 8 characters and
 * is prefilled from the "nickname" extra. After the server accepts the change, the cached user and
 * the result intent both carry the new name, and the activity finishes.
 */
package com.valmetix.main.ui.me;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.UserManager;
import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.common.model.UserBean;
import com.valmetix.main.R;
import com.valmetix.main.http.MainApi;
import com.valmetix.network.callback.BaseCallback;

public class EditNameActivity extends AbsActivity {
    private EditText nameEditText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_name;
    }

    @Override
    protected void initViews() {
        nameEditText = (EditText) findViewById(R.id.edit);
        InputFilter[] filters = new InputFilter[1];
        // Limits typed input to 8 characters.
        filters[0] = new InputFilter.LengthFilter(8);
        nameEditText.setFilters(filters);
        String nickname = getIntent().getStringExtra("nickname");
        if (!TextUtils.isEmpty(nickname)) {
            // Cutting the prefill to 8 keeps the cursor index given to setSelection within the
            // text's length.
            if (nickname.length() > 8) {
                nickname = nickname.substring(0, 8);
            }
            nameEditText.setText(nickname);
            nameEditText.setSelection(nickname.length());
        }
        SimpleTitleBar titleBar = (SimpleTitleBar) findViewById(R.id.titleBar);
        titleBar.setOnRightClickListener(v -> saveName());
    }

    public void saveName() {
        // Leading and trailing spaces are removed, so a name of only spaces counts as empty and is
        // never sent.
        String name = nameEditText.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToastRes(R.string.edit_profile_name_empty);
            return;
        }
        JSONObject fields = new JSONObject();
        // Sent as one JSON object whose single key is "user_nicename".
        fields.put("user_nicename", name);
        MainApi.updateFields(fields.toJSONString(), new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String info[]) {
                if (code == 0) {
                    // A success with an empty info array shows nothing and keeps the screen open.
                    // Otherwise the server's "msg" from the first info entry is shown.
                    if (info.length > 0) {
                        ToastUtil.showToast(JSON.parseObject(info[0]).getString("msg"));
                        UserBean u = UserManager.getInstance().getUserBean();
                        if (null != u) {
                            u.setUserNiceName(name);
                        }
                        // Returns the saved name to the caller as "nickname" with RESULT_OK.
                        Intent intent = getIntent();
                        intent.putExtra("nickname", name);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Uses the same tag as the request in saveName, so a save still running is cancelled.
        MainApi.cancel("updateFields");
        super.onDestroy();
    }
}
