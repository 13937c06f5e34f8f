package com.valmetix.main.custom;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MainHomePagerTitleView extends SimplePagerTitleView {


    public MainHomePagerTitleView(Context context) {
        super(context);
        // Bold is set once here and kept in both states.
        this.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Calls the superclass first, then sets the text to 14 (21 in b).
     */
    @Override
    public void a(int index, int totalCount) {
        super.a(index, totalCount);
       setTextSize(14f);
    }

    @Override
    public void b(int index, int totalCount) {
        super.b(index, totalCount);
        setTextSize(21f);
    }
}
