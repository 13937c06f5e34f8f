/*
 * Pass-through adapter: every create, bind, type, id, count and lifecycle call goes straight to
 * the inner adapter, so positions and view types are the same in both. An observer on the inner
 * adapter re-announces each of its changes on the wrapper. The RecyclerView, which observes only
 * the wrapper, therefore hears them too.
 */
package com.valmetix.common.recycleview.wrapper;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter that hands everything to the screen's own adapter. The list groups notify this wrapper
 * when they change the rows; changes the inner adapter announces itself reach the RecyclerView
 * through it as well.
 */
public class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView.Adapter inner;

    public WrapperAdapter(RecyclerView.Adapter adapter) {
        this.inner = adapter;
        // Copied while the wrapper has no observers yet; RecyclerView refuses to change this flag
        // once an observer is registered.
        setHasStableIds(adapter.hasStableIds());
        // Each inner change is replayed as the same notify on the wrapper, so updates the inner
        // adapter announces are not lost behind it.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Adapter offers only a single-item notifyItemMoved, so a range is replayed one
                // item at a time. For example, fromPosition 2, toPosition 5 and itemCount 2 become
                // moves 2→5 and 3→6.
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + i, toPosition + i);
                }
            }
        });
    }

    /**
     * The screen's adapter as passed in; since the wrapper adds no rows, a position means the same
     * in both.
     */
    public RecyclerView.Adapter getInnerAdapter() {
        return inner;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inner.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        inner.onBindViewHolder(holder, position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Forwarding the payload variant lets the inner adapter's own partial bind run instead of
        // the default full bind.
        inner.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemViewType(int position) {
        return inner.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids pass through unchanged, which keeps the copied stable-ids setting valid.
        return inner.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Lifecycle hooks are forwarded so the inner adapter's overrides still run, though the
        // RecyclerView holds only the wrapper.
        inner.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        inner.onDetachedFromRecyclerView(recyclerView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        inner.onViewAttachedToWindow(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        inner.onViewDetachedFromWindow(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        inner.onViewRecycled(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return inner.onFailedToRecycleView(holder);
    }
}
