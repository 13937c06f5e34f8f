/*
 * Hosts a LiveContributeViewHolder inside a plain container layout for the user named by the
 * "toUid" extra, and stops its animators when the user goes back.
 */
package com.valmetix.live.ui.activity;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.valmetix.base.view.AbsActivity;
import com.valmetix.live.R;
import com.valmetix.live.ui.views.LiveContributeViewHolder;

public class LiveContributeActivity extends AbsActivity {

    private LiveContributeViewHolder viewHolder;

    @Override
    protected int getLayoutId() {
        return R.layout.view_container;
    }

    @Override
    protected void initViews() {
        String toUid = getIntent().getStringExtra("toUid");
        // Without a uid no holder is created, so the container stays blank and viewHolder remains
        // null, which onBackPressed checks.
        if (TextUtils.isEmpty(toUid)) {
            return;
        }
        viewHolder = new LiveContributeViewHolder(context, (ViewGroup) findViewById(R.id.container), toUid);
        viewHolder.attachToParent();
        viewHolder.onPageReady();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(viewHolder != null){
            viewHolder.cancelAnimators();
        }
    }
}
