package com.valmetix.common.custom;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * MagicIndicator tab title that turns bold while selected, on top of the normal/selected colours.
 */
public class BordPagerTitleView extends SimplePagerTitleView {

    public BordPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setBold(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setBold(false);
    }

    private void setBold(boolean bold) {
        // Fake bold keeps the measured width, so the indicator positions stay valid.
        getPaint().setFakeBoldText(bold);
        invalidate();
    }
}
