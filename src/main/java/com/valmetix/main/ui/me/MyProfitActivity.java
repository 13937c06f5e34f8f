package com.valmetix.main.ui.me;

import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.main.R;

/**
 * The anchor's earnings screen (me page item 1). First cut: it opens with its title bar; the earnings and withdrawal are the me issue's job.
 */
public class MyProfitActivity extends AbsActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_profit;
    }

    @Override
    protected void initViews() {
        SimpleTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitleText(R.string.profit_title);
        titleBar.setOnBackClickListener(v -> finish());
    }
}
