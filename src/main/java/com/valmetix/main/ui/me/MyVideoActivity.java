package com.valmetix.main.ui.me;

import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.main.R;

/**
 * The signed-in user's own videos (me page item 19). First cut: it opens with its title bar; the list is the video issue's job.
 */
public class MyVideoActivity extends AbsActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_video;
    }

    @Override
    protected void initViews() {
        SimpleTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitleText(R.string.my_video_title);
        titleBar.setOnBackClickListener(v -> finish());
    }
}
