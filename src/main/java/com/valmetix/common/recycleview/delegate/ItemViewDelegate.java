/*
 * Contract for one item view type: its layout, its binding, and which items it handles.
 */
package com.valmetix.common.recycleview.delegate;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    void convert(CommonViewHolder itemHolder, T item, int position);

    boolean isForViewType(T item, int position);
}
