package com.valmetix.common.callback;

/**
 * A tap on a list row: the row's item and its position.
 */
public interface OnItemClickListener<T> {
    void onItemClick(T item, int position);
}
