/*
 * For each banner emission, passes the first held list, the second held list and the banners to
 * HomeListDataSource.mergeInto. It then returns the first held list object itself, not a new list.
 */
package com.valmetix.main.ui.home;

import com.valmetix.main.model.Banner2;

import io.reactivex.functions.Function;

import java.util.List;

public final class MergeListsFunction implements Function<List<Banner2>, List<Object>> {
    private final List list;
    private final List otherList;

    public MergeListsFunction(List list, List otherList) {
        this.list = list;
        this.otherList = otherList;
    }

    @Override
    public final List<Object> apply(List<Banner2> banners) throws Exception {
        List<Object> objectList = (List) list;
        HomeListDataSource.mergeInto(objectList, otherList, banners);
        return objectList;
    }
}
