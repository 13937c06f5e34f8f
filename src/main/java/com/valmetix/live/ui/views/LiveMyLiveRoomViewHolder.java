/*
 * Shows the current user's room-management menu, in which each of three buttons opens an activity
 * for admins, muted users or blocked users, passing the signed-in user's id from UserManager.
 */
package com.valmetix.live.ui.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valmetix.common.UserManager;
import com.valmetix.live.R;
import com.valmetix.live.ui.activity.LiveAdminListActivity;
import com.valmetix.live.ui.activity.LiveBlackActivity;
import com.valmetix.live.ui.activity.LiveShutUpActivity;

/**
 * 我的直播页面
 */

public class LiveMyLiveRoomViewHolder extends AbsCommonViewHolder implements View.OnClickListener {

    public LiveMyLiveRoomViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_my_live_room;
    }

    @Override
    public void onClick(View v) {
        // Ids other than the three buttons fall through with no action.
        int i = v.getId();
        if (i == R.id.btn_admin) {
            LiveAdminListActivity.start(mContext, UserManager.getInstance().getUserId());
        } else if (i == R.id.btn_user_shut_up) {
            LiveShutUpActivity.start(mContext, UserManager.getInstance().getUserId());
        } else if (i == R.id.btn_user_black) {
            LiveBlackActivity.start(mContext, UserManager.getInstance().getUserId());
        }

    }

    @Override
    public void initView() {
        // Every button shares this one listener, and onClick tells them apart by view id.
        findViewById(R.id.btn_admin).setOnClickListener(this);
        findViewById(R.id.btn_user_shut_up).setOnClickListener(this);
        findViewById(R.id.btn_user_black).setOnClickListener(this);
    }

    @Override
    public void onRefresh() {

    }
}
