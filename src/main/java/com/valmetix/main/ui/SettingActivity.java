package com.valmetix.main.ui;

import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.main.R;

/**
 * The settings screen (the me page's gear). First cut: it opens with its title bar; its items are the me issue's job.
 */
public class SettingActivity extends AbsActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        SimpleTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitleText(R.string.setting_title);
        titleBar.setOnBackClickListener(v -> finish());
    }
}
