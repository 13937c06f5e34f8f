/*
 * Lists nearby live rooms: cover, host avatar and name, title, distance, and a live-type icon. The
 * list, the inflater and the item click listener come from the base list adapter. A single click
 * handler serves every row. It finds the room through the position that bind stores in the row's
 * tag.
 */
package com.valmetix.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.common.ImageLoader;
import com.valmetix.common.adapter.BaseListAdapter;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.main.R;
import com.valmetix.main.icons.TypeIconMap;

import java.util.List;

public class NearbyAdapter extends BaseListAdapter<LiveRoomBean> {

    /**
     * Shared by all rows. It turns the tag into an index into the inherited items list. Clicks
     * before the first bind, or with no listener set, are dropped.
     */
    private View.OnClickListener itemClickHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag != null) {
                int position = (int) tag;
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(items.get(position), position);
                }
            }
        }
    };

    public NearbyAdapter(Context context, List<LiveRoomBean> list) {
        super(context, list);
    }

    /**
     * Every row is a NearbyHolder, because onCreateViewHolder makes no other kind, so the cast
     * holds.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((NearbyHolder) holder).bind(items.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NearbyHolder(inflater.inflate(R.layout.item_main_near_near, parent, false));
    }

    class NearbyHolder extends RecyclerView.ViewHolder {
        ImageView coverView;
        ImageView avatarView;
        TextView nameView;
        TextView titleView;
        TextView distanceView;
        ImageView typeView;

        public NearbyHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.cover);
            avatarView = itemView.findViewById(R.id.avatar);
            nameView = itemView.findViewById(R.id.name);
            titleView = itemView.findViewById(R.id.title);
            distanceView = itemView.findViewById(R.id.distance);
            typeView = itemView.findViewById(R.id.type);
            itemView.setOnClickListener(itemClickHandler);
        }

        /**
         * Rewrites every field on each bind, so nothing from a recycled room's earlier data is
         * left behind.
         */
        void bind(LiveRoomBean room, int position) {
            itemView.setTag(position);
            ImageLoader.load(room.getThumb(), coverView);
            ImageLoader.load(room.getAvatar(), avatarView);
            nameView.setText(room.getUserNiceName());
            // An empty or null title removes the title view with GONE, so it takes no space. The
            // visibility check skips a redundant call when the view is already in that state.
            if (TextUtils.isEmpty(room.getTitle())) {
                if (titleView.getVisibility() == View.VISIBLE) {
                    titleView.setVisibility(View.GONE);
                }
            } else {
                if (titleView.getVisibility() != View.VISIBLE) {
                    titleView.setVisibility(View.VISIBLE);
                }
                titleView.setText(room.getTitle());
            }
            distanceView.setText(room.getDistance());
            // The room's type code is turned into a drawable resource through TypeIconMap.
            typeView.setImageResource(TypeIconMap.getLiveTypeIcon(room.getType()));
        }
    }
}
