/*
 * RxJava function that appends each emitted list to the captured list and emits that same captured
 * list, so results accumulate in it.
 */
package com.valmetix.main.ui;

import io.reactivex.functions.Function;

import java.util.List;

public final class LiveClassFirstPageMerger implements Function {
    private final List list;

    public LiveClassFirstPageMerger(List list) {
        this.list = list;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        list.addAll((List) obj);
        return list;
    }
}
