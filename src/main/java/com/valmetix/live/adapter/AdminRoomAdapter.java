/*
 * Lists the rooms the user administers, showing each one as the owner's nickname joined with a
 * localized room label, and reports a row tap with its AdminRoomBean. The items, inflater and item
 * click listener used here come from the base list adapter.
 */
package com.valmetix.live.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmetix.common.adapter.BaseListAdapter;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.cache.TextFormatUtils;
import com.valmetix.live.R;
import com.valmetix.live.bean.AdminRoomBean;

import java.util.List;

/**
 * 管理房间适配器
 */

public class AdminRoomAdapter extends BaseListAdapter<AdminRoomBean> {

    private String adminRoomLabel;

    /**
     * Reads the bean from the row's tag rather than from a position, so the tap gets whatever bean
     * was bound last; the position argument passed on is always 0.
     */
    private View.OnClickListener rowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object item = v.getTag();
            if (item != null && itemClickListener != null) {
                itemClickListener.onItemClick((AdminRoomBean) item, 0);
            }
        }
    };

    public AdminRoomAdapter(Context context, List<AdminRoomBean> dataList) {
        super(context, dataList);
        // Looked up once here and reused for every row.
        adminRoomLabel = ResourceUtils.getString(R.string.live_admin_room);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((RoomViewHolder) holder).bind(items.get(position));
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RoomViewHolder(inflater.inflate(R.layout.item_live_admin_room, parent, false));
    }

    class RoomViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;

        public RoomViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            itemView.setOnClickListener(rowClickListener);
        }

        void bind(AdminRoomBean info) {
            // Must be set on every bind, since the shared row listener depends on it.
            itemView.setTag(info);
            nameView.setText(TextFormatUtils.concat(new String[]{info.getUserNiceName(), adminRoomLabel}));
        }
    }
}
