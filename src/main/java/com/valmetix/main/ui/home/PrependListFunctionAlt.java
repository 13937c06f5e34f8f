/*
 * Passes the held list and the emitted banners to HomeListDataSource.addIfNotEmpty, then returns
 * the held list object itself rather than a new list.
 */
package com.valmetix.main.ui.home;

import com.valmetix.main.model.Banner2;

import io.reactivex.functions.Function;

import java.util.List;

public final class PrependListFunctionAlt implements Function<List<Banner2>, List<Object>> {
    private final List list;

    public PrependListFunctionAlt(List list) {
        this.list = list;
    }

    @Override
    public final List<Object> apply(List<Banner2> banners) throws Exception {
        List<Object> objectList = (List) list;
        HomeListDataSource.addIfNotEmpty(objectList, banners);
        return objectList;
    }
}
