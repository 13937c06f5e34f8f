/*
 * Shows a LiveRecordViewHolder for the user passed in the "userBean" parcelable extra, giving the
 * holder that user's id and a provider that returns the same bean; with no bean the container
 * stays empty.
 */
package com.valmetix.live.ui.activity;

import android.view.ViewGroup;

import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.model.UserBean;
import com.valmetix.live.R;
import com.valmetix.live.ui.views.LiveRecordViewHolder;

public class LiveRecordActivity extends AbsActivity {

    private UserBean userBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_record;
    }

    @Override
    protected void initViews() {
        userBean = getIntent().getParcelableExtra("userBean");
        if (userBean == null) {
            return;
        }
        LiveRecordViewHolder viewHolder = new LiveRecordViewHolder(context, (ViewGroup) findViewById(R.id.container), userBean.getId());
        viewHolder.setUserBeanProvider(() -> userBean);
        viewHolder.attachToParent();
        viewHolder.onPageReady();
    }
}
