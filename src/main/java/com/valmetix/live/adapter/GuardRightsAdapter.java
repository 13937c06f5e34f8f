/*
 * Shows SelectCard entries as rows with an icon and a title. Rows are inflated through the
 * parent's context, and the context argument is not kept. The list is held by reference, so
 * changes to it show up only after a notify call.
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
import com.valmetix.live.bean.SelectCard;

import java.util.List;

public class GuardRightsAdapter extends RecyclerView.Adapter {

    private List<SelectCard> items;

    public GuardRightsAdapter(Context context, List<SelectCard> list) {
        items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        SelectCard bean = items.get(i);
        // onCreateViewHolder creates only GuardViewHolder, so this check passes for every row.
        if (viewHolder instanceof GuardViewHolder) {
            GuardViewHolder holder = (GuardViewHolder) viewHolder;
            holder.bind(bean, i);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new GuardViewHolder(inflater.inflate(R.layout.item_live_guard_buy_rights, viewGroup, false));
    }

    class GuardViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView name;

        public GuardViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.image);
            name = (TextView) itemView.findViewById(R.id.tv_name);
        }

        void bind(SelectCard bean, int i) {
            // The row position is stored in the item view's tag.
            itemView.setTag(i);
            name.setText(bean.getTitle());
            ImageLoader.load((Object) bean.getIcon1(), icon);
        }
    }

}
