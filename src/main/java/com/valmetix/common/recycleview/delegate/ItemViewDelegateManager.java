/*
 * Registers item delegates under sequential view-type keys and routes each item to a delegate
 * whose isForViewType accepts it. Both lookups throw when no delegate matches.
 */
package com.valmetix.common.recycleview.delegate;

import android.support.v4.util.SparseArrayCompat;

public class ItemViewDelegateManager<T> {
    SparseArrayCompat<ItemViewDelegate<T>> delegates = new SparseArrayCompat<>();

    public int getItemViewCount() {
        return this.delegates.size();
    }

    public ItemViewDelegateManager<T> addDelegate(ItemViewDelegate<T> delegate) {
        // The key is the current count, so the first delegate gets type 0 and the next gets 1. A
        // null delegate is skipped and uses no key.
        int viewType = delegates.size();
        if (delegate != null) {
            delegates.put(viewType, delegate);
        }

        return this;
    }

    public int getItemViewType(T item, int position) {
        // Scans from the highest key down, so if several delegates accept an item the last added
        // supplies its type. convert scans upward and binds with the earliest that matches.
        for (int i = this.delegates.size() - 1; i >= 0; --i) {
            ItemViewDelegate<T> del = this.delegates.valueAt(i);
            if (del.isForViewType(item, position)) {
                return this.delegates.keyAt(i);
            }
        }

        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    public void convert(CommonViewHolder itemHolder, T item, int position) {
        int delegatesCount = this.delegates.size();

        for (int i = 0; i < delegatesCount; ++i) {
            ItemViewDelegate<T> delegate = this.delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                delegate.convert(itemHolder, item, position);
                return;
            }
        }

        throw new IllegalArgumentException("No ItemViewDelegateManager added that matches position=" + position + " in data source");
    }

    /**
     * Returns null for a view type that was never registered.
     */
    public ItemViewDelegate getItemViewDelegate(int viewType) {
        return (ItemViewDelegate) this.delegates.get(viewType);
    }

}
