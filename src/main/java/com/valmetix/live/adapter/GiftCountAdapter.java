/*
 * Shows a list of count strings, one TextView row per entry, with a fixed label added after the
 * caller's entries. The constructor copies the input list, so later changes to the caller's list
 * never reach the rows. A row click reads the string that bind stored as the view's tag and passes
 * it to the listener set through setListener.
 */
package com.valmetix.live.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ScreenUtils;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.live.R;

import java.util.ArrayList;
import java.util.List;

public class GiftCountAdapter extends RecyclerView.Adapter<GiftCountAdapter.GiftCountViewHolder> {

    private List<String> items;
    private LayoutInflater inflater;
    private OnItemClickListener<String> listener;
    private View.OnClickListener clickListener;
    private Context context;

    public GiftCountAdapter(Context context, List<String> list) {
        items = JSON.parseArray(JSON.toJSONString(list), String.class);//list的深拷贝
        // When the JSON round trip yields null, an empty list is used so the appended label still
        // shows.
        if (items == null) {
            items = new ArrayList<>();
        }
        // The label always ends the list, so three input entries give four rows.
        items.add("自定义");
        inflater = LayoutInflater.from(context);
        this.context = context;
        // One listener is shared by every row; it relies on bind having stored the row's string as
        // the view's tag.
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object obj = v.getTag();
                if (obj == null) {
                    return;
                }
                if (listener != null) {
                    // The position argument is always 0, so receivers must tell rows apart by the
                    // string alone.
                    listener.onItemClick((String) obj, 0);
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public GiftCountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GiftCountViewHolder(inflater.inflate(R.layout.item_live_gift_count, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GiftCountViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    class GiftCountViewHolder extends RecyclerView.ViewHolder {

        public GiftCountViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(clickListener);
        }

        /**
         * The tag is rewritten on every bind because recycled rows move between entries. The text
         * color comes from the orientation at bind time, so rows already on screen keep their
         * color until they are rebound.
         */
        void bind(String num) {
            itemView.setTag(num);
            ((TextView) itemView).setText(num);
            ((TextView) itemView).setTextColor(context.getResources().getColor(ScreenUtils.isPortrait() ? R.color.color_FFB93B : R.color.white));
        }
    }

    public void setListener(OnItemClickListener<String> listener) {
        this.listener = listener;
    }
}
