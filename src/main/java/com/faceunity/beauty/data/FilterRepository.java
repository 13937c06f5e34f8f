/*
 * Builds the ordered list of filters the beauty panel offers, the plain picture first. ORIGIN and
 * NATURAL are shared objects, so other code can compare against them; FilterManager starts with
 * NATURAL selected.
 */
package com.faceunity.beauty.data;

import com.faceunity.beauty.R;
import com.faceunity.entity.FilterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The filters the beauty panel offers, the plain picture ("origin") first.
 */
public class FilterRepository {

    public static final FilterItem ORIGIN = new FilterItem("origin", R.drawable.demo_icon_cancel, R.string.origin);
    public static final FilterItem NATURAL = new FilterItem("ziran_1", R.drawable.demo_icon_natural_1, R.string.ziran_1);

    /**
     * Each call builds a new list: the two constants are the same objects every time, and the
     * other four items are created anew.
     */
    public static List<FilterItem> getFiltersByFilterType() {
        List<FilterItem> filters = new ArrayList<>();
        filters.add(ORIGIN);
        filters.add(NATURAL);
        filters.add(new FilterItem("fennen_1", R.drawable.demo_icon_fennen1, R.string.fennen_1));
        filters.add(new FilterItem("bailiang_1", R.drawable.demo_icon_bailiang1, R.string.bailiang_1));
        filters.add(new FilterItem("xiaoqingxin_1", R.drawable.demo_icon_xiaoqingxin1, R.string.xiaoqingxin_1));
        filters.add(new FilterItem("heibai_1", R.drawable.demo_icon_heibai1, R.string.heibai_1));
        return filters;
    }
}
