/*
 * Base RecyclerView adapter that keeps a list of items, the context, an inflater and an optional
 * item click listener for subclasses, which supply the view holders and binding. It records the
 * RecyclerView it is attached to, and clear() empties the list only once that has happened.
 */
package com.valmetix.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.valmetix.common.callback.OnItemClickListener;

import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter {

    /**
     * Set by onAttachedToRecyclerView and stays null until the adapter is attached.
     */
    protected RecyclerView recyclerView;

    protected List<T> items;
    protected Context context;
    protected OnItemClickListener<T> itemClickListener;
    protected LayoutInflater inflater;

    public BaseListAdapter(Context context, List<T> items) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Ids are positions, so an item's id changes whenever items are inserted or removed before
        // it; they are therefore not declared stable.
        setHasStableIds(false);
    }

    public void setItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void clear() {
        // Before attachment, or with a null list, clear() does nothing and the items stay in
        // place.
        if (recyclerView != null && items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
