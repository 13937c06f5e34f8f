/*
 * Shows the configured live types as icon-and-name rows and marks the one whose id matches the id
 * passed to the constructor. Each holder stores its position as the row tag. The shared click
 * listener maps the tag back to the LiveType and reports it to the listener set with setListener.
 * The adapter never changes the checked flags after construction, so any change of selection is
 * left to the caller.
 */
package com.valmetix.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.common.UserManager;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.common.model.AdInfoResponse;
import com.valmetix.live.R;
import com.valmetix.live.bean.LiveType;

import java.util.ArrayList;
import java.util.List;

public class LiveTypeAdapter extends RecyclerView.Adapter<LiveTypeAdapter.LiveTypeHolder> {

    private LayoutInflater inflater;
    private List<LiveType> items;
    private int checkedColor;
    private int uncheckedColor;
    private OnItemClickListener<LiveType> listener;
    private View.OnClickListener itemClickListener;

    public LiveTypeAdapter(Context context, int selectedId) {
        checkedColor = ContextCompat.getColor(context, R.color.colorPrimaryMain);
        // Unchecked names are drawn in plain white, checked ones in the primary colour.
        uncheckedColor = Color.WHITE;
        items = new ArrayList<>();
        AdInfoResponse response = UserManager.getInstance().getConfig();
        if (response != null) {
            // With no config or no live-type table the list stays empty and nothing is drawn.
            String[][] liveTypeList = response.getLiveType();
            if (liveTypeList != null) {
                items.addAll(LiveType.getLiveTypeList(liveTypeList));
                // Only the first item with a matching id is checked; if none matches, every row is
                // drawn unchecked.
                for (LiveType bean : items) {
                    if (bean.getId() == selectedId) {
                        bean.setChecked(true);
                        break;
                    }
                }
            }
        }
        inflater = LayoutInflater.from(context);
        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag == null) {
                    return;
                }
                // The tag is the adapter position written in bind, so it indexes items directly.
                int position = (int) tag;
                if (listener != null) {
                    listener.onItemClick(items.get(position), position);
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(OnItemClickListener<LiveType> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public LiveTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LiveTypeHolder(inflater.inflate(R.layout.item_live_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LiveTypeHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    class LiveTypeHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView name;

        public LiveTypeHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            itemView.setOnClickListener(itemClickListener);
        }

        void bind(LiveType bean, int position) {
            // The tag is rewritten on each bind so that clicks on recycled rows resolve to the
            // current item.
            itemView.setTag(position);
            name.setText(bean.getName());
            // Colour and icon are set in both branches so a recycled row never keeps the previous
            // row's checked look.
            if (bean.isChecked()) {
                name.setTextColor(checkedColor);
                icon.setImageResource(bean.getCheckedIcon());
            } else {
                name.setTextColor(uncheckedColor);
                icon.setImageResource(bean.getUnCheckedIcon());
            }
        }
    }
}
