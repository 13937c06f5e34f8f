/*
 * Shows LuckPanRecordBean rows, each with a 1-based row number, a time string, a thumbnail and a
 * count prefixed with x. The inflater and the item list come from BaseListAdapter, and all drawing
 * happens in the payload-aware bind path.
 */
package com.valmetix.live.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.common.ImageLoader;
import com.valmetix.common.adapter.BaseListAdapter;
import com.valmetix.live.R;
import com.valmetix.live.bean.LuckPanRecordBean;

import java.util.List;

public class LuckPanRecordAdapter extends BaseListAdapter<LuckPanRecordBean> {

    public LuckPanRecordAdapter(Context context, List<LuckPanRecordBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LuckPanRecordViewHolder(inflater.inflate(R.layout.item_luck_pan_record, parent, false));
    }

    /**
     * Left empty; binding goes through the overload with payloads.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Only a null payload triggers drawing, so payload refreshes leave the rows unchanged.
        Object payload = null;
        if (payloads.size() > 0) {
            payload = payloads.get(0);
        }
        ((LuckPanRecordViewHolder) holder).bind(items.get(position), position, payload);
    }

    class LuckPanRecordViewHolder extends RecyclerView.ViewHolder {

        TextView numView;
        TextView timeView;
        ImageView iconView;
        TextView countView;

        public LuckPanRecordViewHolder(View itemView) {
            super(itemView);
            numView = itemView.findViewById(R.id.num);
            timeView = itemView.findViewById(R.id.time);
            iconView = itemView.findViewById(R.id.icon);
            countView = itemView.findViewById(R.id.count);
        }

        /**
         * The row number is position + 1, so the first row reads 1. The count reads x followed by
         * nums, for example x3 for nums 3.
         */
        void bind(LuckPanRecordBean bean, int position, Object payload) {
            if (payload == null) {
                numView.setText((position + 1) + "");
                timeView.setText(bean.getAddtime());
                countView.setText("x" + bean.getNums());
                ImageLoader.load(bean.getThumb(), iconView);
            }
        }
    }
}
