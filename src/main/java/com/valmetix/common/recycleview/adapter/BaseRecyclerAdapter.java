/*
 * Single-layout adapter: the constructor registers one delegate that claims every item, so every
 * row is inflated from layoutId and bound by the subclass's convert.
 */
package com.valmetix.common.recycleview.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.valmetix.common.recycleview.delegate.CommonViewHolder;
import com.valmetix.common.recycleview.delegate.ItemViewDelegate;

import java.util.List;

/**
 * Adapter with one row kind: every item is inflated from layoutId and bound by convert.
 */
public abstract class BaseRecyclerAdapter<T> extends MultiTypeAdapter<T> {

    public BaseRecyclerAdapter(Context context, @LayoutRes final int layoutId, List<T> data) {
        super(context, data);
        addDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public void convert(CommonViewHolder holder, T item, int position) {
                // The qualified this reaches the adapter's abstract convert; a plain convert call
                // would call the delegate itself and recurse without end.
                BaseRecyclerAdapter.this.convert(holder, item, position);
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }
        });
    }

    protected abstract void convert(CommonViewHolder holder, T item, int position);
}
