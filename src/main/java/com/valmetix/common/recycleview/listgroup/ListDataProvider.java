/*
 * Data source for SmartListGroup: it emits one page of items for a 1-based index and builds the
 * adapter over the shared list.
 */
package com.valmetix.common.recycleview.listgroup;

import android.support.v7.widget.RecyclerView;

import io.reactivex.Observable;

import java.util.List;

public interface ListDataProvider<D> {

    Observable<List<D>> loadPage(int pageIndex);

    RecyclerView.Adapter<?> createAdapter(List<D> data);
}
