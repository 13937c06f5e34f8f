package com.valmetix.common.recycleview;

import android.support.v7.widget.RecyclerView;

import com.valmetix.network.callback.BaseCallback;

import java.util.List;

/**
 * What a paged list (CommonRefreshView, CommonListGroup) asks of its screen: the adapter over the
 * list's own rows, one request per page, the parsing of a page, and the outcome of each load.
 * Implement SimpleRecyclerDataHelper to leave the four outcome hooks empty.
 */
public interface RecyclerDataHelper<T> {

    /**
     * Called with the list's own rows, which later pages are added to in place. May be called more
     * than once; returning the same adapter each time is fine.
     */
    RecyclerView.Adapter getAdapter(List<T> list);

    /**
     * Requests page p (1-based) and answers through callback.
     */
    void loadData(int p, BaseCallback callback);

    /**
     * Turns the answer's info array into the page's rows; null drops the answer.
     */
    List<T> processData(String[] info);

    /**
     * After page 1 has replaced the rows: list is all rows, count their number.
     */
    void onRefreshSuccess(List<T> list, int count);

    void onRefreshFailure();

    /**
     * After a later page has been appended: list is that page's rows, count their number.
     */
    void onLoadMoreSuccess(List<T> list, int count);

    void onLoadMoreFailure();
}
