/*
 * Appends each emitted list to the captured list and returns the captured list itself, which grows
 * with every emission.
 */
package com.valmetix.main.ui;

import io.reactivex.functions.Function;

import java.util.List;

public final class LiveClassNextPageMerger implements Function {
    private final List list;

    public LiveClassNextPageMerger(List list) {
        this.list = list;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        list.addAll((List) obj);
        return list;
    }
}
