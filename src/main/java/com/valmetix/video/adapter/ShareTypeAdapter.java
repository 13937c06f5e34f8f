/*
 * Shows the video share types built from the ad info response as a list of icons, with at most one
 * selected. Tapping toggles the tapped type and unchecks the one before it, notifying with
 * "payload" so only its icon swaps between the checked and unchecked image. getSelectedType
 * returns the type of the selected item, or null.
 */
package com.valmetix.video.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.common.model.AdInfoResponse;
import com.valmetix.social.bean.ShareItem;
import com.valmetix.video.R;

import java.util.ArrayList;
import java.util.List;

public class ShareTypeAdapter extends RecyclerView.Adapter<ShareTypeAdapter.ShareTypeViewHolder> {
    private List<ShareItem> shareTypes;
    private View.OnClickListener clickListener;
    private int selectedPosition;
    private LayoutInflater inflater;

    public ShareTypeAdapter(Context context, AdInfoResponse response) {
        // A null response leaves the list empty, so no rows are shown.
        shareTypes = new ArrayList<>();
        if (response != null) {
            shareTypes.addAll(ShareItem.getVideoShareTypeList(response.getVideoShareTypes()));
        }
        inflater = LayoutInflater.from(context);
        selectedPosition = -1;
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object o = v.getTag();
                if (o == null) {
                    return;
                }
                int position = (int) o;
                // Example: with row 1 selected, tapping row 1 clears it and sets -1; tapping row 3
                // instead clears row 1 and checks row 3.
                if (position == selectedPosition) {
                    shareTypes.get(position).setChecked(false);
                    notifyItemChanged(selectedPosition, "payload");
                    selectedPosition = -1;
                } else {
                    if (selectedPosition >= 0 && selectedPosition < shareTypes.size()) {
                        shareTypes.get(selectedPosition).setChecked(false);
                        notifyItemChanged(selectedPosition, "payload");
                    }
                    shareTypes.get(position).setChecked(true);
                    notifyItemChanged(position, "payload");
                    selectedPosition = position;
                }
            }
        };
    }

    public String getSelectedType() {
        // Returns null when nothing is selected or the index is outside the list.
        if (selectedPosition >= 0 && selectedPosition < shareTypes.size()) {
            return shareTypes.get(selectedPosition).getType();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return shareTypes.size();
    }

    /**
     * Does all binding; only the first payload is read, and any payload means an icon-only redraw.
     */
    @Override
    public void onBindViewHolder(@NonNull ShareTypeViewHolder holder, int position, @NonNull List<Object> payloads) {
        Object payload = null;
        if (payloads.size() > 0) {
            payload = payloads.get(0);
        }
        holder.bind(shareTypes.get(position), position, payload);
    }

    /**
     * Left empty because the payload overload above handles binding.
     */
    @Override
    public void onBindViewHolder(@NonNull ShareTypeViewHolder holder, int position) {

    }

    @NonNull
    @Override
    public ShareTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShareTypeViewHolder(inflater.inflate(R.layout.item_video_pub_share, parent, false));
    }

    class ShareTypeViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;

        public ShareTypeViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            nameView = itemView.findViewById(R.id.name);
            itemView.setOnClickListener(clickListener);
        }

        void bind(ShareItem shareItem, int position, Object payload) {
            // The tag is set on every bind, including payload binds, so clicks always read the
            // current position.
            itemView.setTag(position);
            if (payload == null) {
                nameView.setText(shareItem.getName());
            }
            // The first icon is shown when the item is checked and the second when it is not.
            iconView.setImageResource(shareItem.isChecked() ? shareItem.getIcon1() : shareItem.getIcon2());
        }
    }
}
