/*
 * Supplies a layout id, then in initView looks up a ViewPager and an indicator LinearLayout in
 * that layout by id and keeps both in fields.
 */
package com.valmetix.live.ui.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.live.R;

public class LiveActiveViewHolder extends AbsViewHolder {
    /**
     * Set only in initView, so it holds nothing before that method runs.
     */
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    /**
     * Passes the context, parent and extra args straight to the base class.
     */
    public LiveActiveViewHolder(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_active_container;
    }

    @Override
    protected void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        indicatorLayout = (LinearLayout) findViewById(R.id.ll_indicator);
        // These layouts are created but never attached or used
        View view1 = new LinearLayout(mContext);
        View view2 = new LinearLayout(mContext);
    }

}
