/*
 * Opens the management page of a room the user administers. start puts the room into the intent
 * under "room", and initViews reads it back. It uses the room to title the page with the owner's
 * name and passes the room's uid to the muted-user and black-list screens.
 */
package com.valmetix.live.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.cache.TextFormatUtils;
import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.live.R;
import com.valmetix.live.bean.AdminRoomBean;

/**
 * A room the signed-in user is an admin of: its muted users and its black list.
 */
public class RoomManageDetailActivity extends AbsActivity {

    public static void start(Context context, AdminRoomBean room) {
        context.startActivity(new Intent(context, RoomManageDetailActivity.class).putExtra("room", room));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_manage_detail;
    }

    @Override
    protected void initViews() {
        // The room is set only by start, so opening the page any other way leaves room null.
        AdminRoomBean room = (AdminRoomBean) getIntent().getSerializableExtra("room");
        SimpleTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitleText(TextFormatUtils.concat(new String[]{room.getUserNiceName(), getString(R.string.live_admin_room)}));
        titleBar.setOnBackClickListener(v -> finish());
        findViewById(R.id.btn_user_shut_up).setOnClickListener(v -> LiveShutUpActivity.start(context, room.getUid()));
        findViewById(R.id.btn_user_black).setOnClickListener(v -> LiveBlackActivity.start(context, room.getUid()));
    }
}
