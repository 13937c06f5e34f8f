package com.valmetix.main.ui.me;

import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.main.R;

/**
 * The gifts in the signed-in user's backpack (me page item 12). First cut: it opens with its title bar; the gift list is the gifts issue's job.
 */
public class MyBackpackActivity extends AbsActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_backpack;
    }

    @Override
    protected void initViews() {
        SimpleTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitleText(R.string.backpack_title);
        titleBar.setOnBackClickListener(v -> finish());
    }
}
