package com.valmetix.common.recycleview.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.valmetix.common.recycleview.delegate.CommonViewHolder;
import com.valmetix.common.recycleview.delegate.ItemViewDelegate;
import com.valmetix.common.recycleview.delegate.ItemViewDelegateManager;

import java.util.List;

/**
 * Adapter whose rows come in several kinds: each added ItemViewDelegate claims its items and binds
 * them. The list is the caller's own; changes to it need the usual notify calls.
 */
public class MultiTypeAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    protected Context context;
    protected List<T> data;
    protected ItemViewDelegateManager<T> delegateManager = new ItemViewDelegateManager<>();

    public MultiTypeAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * The delegate's view type is the order it was added in.
     */
    public MultiTypeAdapter<T> addDelegate(ItemViewDelegate<T> delegate) {
        delegateManager.addDelegate(delegate);
        return this;
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemViewType(int position) {
        if (delegateManager.getItemViewCount() <= 1) {
            return super.getItemViewType(position);
        }
        return delegateManager.getItemViewType(data.get(position), position);
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewDelegate delegate = delegateManager.getItemViewDelegate(viewType);
        return CommonViewHolder.create(context, parent, delegate.getItemViewLayoutId());
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        delegateManager.convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
