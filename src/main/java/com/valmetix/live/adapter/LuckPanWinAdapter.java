/*
 * Shows LuckPanWinBean rows, each with a thumbnail and a label built from the name and the count.
 * The list is held by reference, so changes to it appear after the caller notifies the adapter.
 * Only full binds draw anything.
 */
package com.valmetix.live.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.common.ImageLoader;
import com.valmetix.live.R;
import com.valmetix.live.bean.LuckPanWinBean;

import java.util.List;

public class LuckPanWinAdapter extends RecyclerView.Adapter<LuckPanWinAdapter.LuckPanWinViewHolder> {
    private LayoutInflater inflater;
    private List<LuckPanWinBean> items;

    public LuckPanWinAdapter(Context context, List<LuckPanWinBean> list) {
        inflater = LayoutInflater.from(context);
        items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public LuckPanWinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LuckPanWinViewHolder(inflater.inflate(R.layout.item_luck_pan_win, parent, false));
    }

    /**
     * Left empty; binding goes through the payload overload.
     */
    @Override
    public void onBindViewHolder(@NonNull LuckPanWinViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull LuckPanWinViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A non-empty payload list makes bind skip drawing.
        Object payload = null;
        if (payloads.size() > 0) {
            payload = payloads.get(0);
        }
        holder.bind(items.get(position), position, payload);
    }

    class LuckPanWinViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView textView;

        public LuckPanWinViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img);
            textView = itemView.findViewById(R.id.text);
        }

        /**
         * The label is the name, then x, then nums, with no spaces; name A with nums 2 gives Ax2.
         */
        public void bind(LuckPanWinBean bean, int position, Object payload) {
            if (payload == null) {
                ImageLoader.load(bean.getThumb(), iconView);
                textView.setText(bean.getName() + "x" + bean.getNums());
            }
        }
    }
}
