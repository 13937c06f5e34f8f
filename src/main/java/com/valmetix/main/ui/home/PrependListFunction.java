/*
 * Inserts the whole banner list as a single element at index 0 of the held list, changing that
 * list in place and returning it; a null or empty banner list leaves it untouched.
 */
package com.valmetix.main.ui.home;

import com.valmetix.main.model.Banner2;

import io.reactivex.functions.Function;

import java.util.List;

public final class PrependListFunction implements Function<List<Banner2>, List<Object>> {
    private final List list;

    public PrependListFunction(List list) {
        this.list = list;
    }

    @Override
    public final List<Object> apply(List<Banner2> banners) throws Exception {
        List<Object> objectList = list;
        if (banners != null && banners.size() > 0) {
            objectList.add(0, banners);
        }
        return objectList;
    }
}
