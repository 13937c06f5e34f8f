/*
 * A RecyclerView view holder that inflates one item layout and caches its child views by id, so
 * each child is looked up only once. Every setter fetches the child through getView, changes one
 * property and returns the holder, so a delegate's convert can chain several calls on it.
 */
package com.valmetix.common.recycleview.delegate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class CommonViewHolder extends RecyclerView.ViewHolder {
    /**
     * Lazy cache of child views keyed by view id, filled by getView on first use.
     */
    private SparseArray<View> views;
    private View rootView;

    public CommonViewHolder(Context context, View itemView) {
        super(itemView);
        rootView = itemView;
        views = new SparseArray<>();
    }

    public static CommonViewHolder create(Context context, ViewGroup parent, int layoutId) {
        // Passing the parent with attachToRoot false applies the parent's layout params but leaves
        // adding the view to the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new CommonViewHolder(context, itemView);
    }


    public CommonViewHolder setTextColor(int viewId, int colorId) {
        TextView view = (TextView) getView(viewId);
        view.setTextColor(colorId);
        return this;

    }
    /**
     * A cache miss searches under the root view and stores the result. A null result is stored
     * too, and since get returns null it is searched again next time. The cast is unchecked, so a
     * wrong target type fails at the caller's assignment.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return rootView;
    }

    public CommonViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public CommonViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }


    public CommonViewHolder setImageResource(int viewId, int res) {
        ImageView imgView = getView(viewId);
        imgView.setImageResource(res);
        return this;
    }

    public CommonViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView imgView = getView(viewId);
        imgView.setImageDrawable(drawable);
        return this;
    }

    public CommonViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // Hidden views use GONE, so they take no space in the item layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
