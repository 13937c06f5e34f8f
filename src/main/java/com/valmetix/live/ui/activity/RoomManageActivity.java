package com.valmetix.live.ui.activity;

import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.live.R;

/**
 * The rooms the signed-in user manages (me page item 20). First cut: it opens with its title bar; the room list is the room-extras issue's job.
 */
public class RoomManageActivity extends AbsActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_manage;
    }

    @Override
    protected void initViews() {
        SimpleTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitleText(R.string.room_manage_title);
        titleBar.setOnBackClickListener(v -> finish());
    }
}
