/*
 * Shows the admin list of one live room under a title bar. start passes the room's liveUid as an
 * intent extra, and initViews builds a LiveAdminListViewHolder into the layout's container for
 * that uid.
 */
package com.valmetix.live.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.live.R;
import com.valmetix.live.ui.views.LiveAdminListViewHolder;

public class LiveAdminListActivity extends AbsActivity {

    /**
     * The only extra read back is "liveUid", so callers must pass the room id here.
     */
    public static void start(Context context, String liveUid) {
        Intent intent = new Intent(context, LiveAdminListActivity.class);
        intent.putExtra("liveUid", liveUid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_container_with_titlebar;
    }

    @Override
    protected void initViews() {
        String liveUid = getIntent().getStringExtra("liveUid");
        // A missing or empty uid leaves the screen with only its layout: no title is set and no
        // list is attached.
        if (TextUtils.isEmpty(liveUid)) {
            return;
        }
        SimpleTitleBar titleBar = (SimpleTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitleText(R.string.live_setting_admin_list);
        LiveAdminListViewHolder vh = new LiveAdminListViewHolder(context, (ViewGroup) findViewById(R.id.container), liveUid);
        vh.attachToParent();
    }
}
