/*
 * A bold pager tab title that switches between 14 when deselected and 21 when selected, after the
 * base class has applied its own state styling.
 */
package com.valmetix.main.custom;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MainHomePagerTitleView extends SimplePagerTitleView {


    public MainHomePagerTitleView(Context context) {
        super(context);
        // Bold is set once here, so both states share the weight and only the size changes.
        this.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Calls the superclass first, then sets the text to 14 (21 in onSelected).
     */
    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
       setTextSize(14f);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // The sizes are in sp, the unit TextView.setTextSize(float) uses.
        setTextSize(21f);
    }
}
