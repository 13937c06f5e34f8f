package com.valmetix.common.recycleview;

import java.util.List;

/**
 * A RecyclerDataHelper whose outcome hooks do nothing, for screens that only load and show.
 */
public abstract class SimpleRecyclerDataHelper<T> implements RecyclerDataHelper<T> {

    @Override
    public void onRefreshSuccess(List<T> list, int count) {
    }

    @Override
    public void onRefreshFailure() {
    }

    @Override
    public void onLoadMoreSuccess(List<T> list, int count) {
    }

    @Override
    public void onLoadMoreFailure() {
    }
}
