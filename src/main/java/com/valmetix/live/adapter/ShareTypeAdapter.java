/*
 * Shows the share channels allowed by the ad info on the live-ready screen and lets the user pick
 * at most one. One shared click handler toggles ShareItem checked flags and tracks the chosen
 * index in selectedPosition. bind swaps each icon by its flag, and getSelectedType reads the type
 * at selectedPosition.
 */
package com.valmetix.live.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valmetix.common.UserManager;
import com.valmetix.common.model.AdInfoResponse;
import com.valmetix.live.R;
import com.valmetix.social.bean.ShareItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播准备页 分享方式的Adapter
 */
public class ShareTypeAdapter extends RecyclerView.Adapter<ShareTypeAdapter.ShareTypeHolder> {
    private List<ShareItem> shareTypes;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;
    /**
     * -1 means nothing chosen; otherwise it is the index in shareTypes whose item was checked.
     */
    private int selectedPosition = -1;

    public ShareTypeAdapter(Context context) {
        shareTypes = new ArrayList<>();
        // With no ad info the list stays empty and the adapter shows no rows.
        AdInfoResponse adInfo = UserManager.getInstance().getAdInfo();
        if (adInfo != null) {
            List<ShareItem> shareItems = ShareItem.getLiveReadyShareTypeList(adInfo.getShareType());
            shareTypes.addAll(shareItems);
        }
        inflater = LayoutInflater.from(context);
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag != null) {
                    int position = (int) tag;
                    // Example: with 1 chosen, tapping 3 unchecks and redraws 1, checks and redraws
                    // 3 and stores 3; tapping 3 again unchecks it and stores -1.
                    if (position == selectedPosition) {
                        shareTypes.get(position).setChecked(false);
                        notifyItemChanged(position);
                        selectedPosition = -1;
                    } else {
                        //将原来选中的取消选中
                        if (selectedPosition >= 0 && selectedPosition < shareTypes.size()) {
                            shareTypes.get(selectedPosition).setChecked(false);
                            notifyItemChanged(selectedPosition);
                        }
                        shareTypes.get(position).setChecked(true);
                        notifyItemChanged(position);
                        selectedPosition = position;
                    }
                }
            }
        };
    }

    /**
     * 拿到选中的type，如果未选中则返回null
     */
    public String getSelectedType() {
        // The range check covers -1, so callers get null until a channel is picked.
        if (selectedPosition < 0 || selectedPosition >= shareTypes.size()) {
            return null;
        }
        return shareTypes.get(selectedPosition).getType();
    }

    @Override
    public int getItemCount() {
        return shareTypes.size();
    }

    @NonNull
    @Override
    public ShareTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShareTypeHolder(inflater.inflate(R.layout.item_live_ready_share, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShareTypeHolder holder, int position) {
        holder.bind(shareTypes.get(position), position);
    }

    class ShareTypeHolder extends RecyclerView.ViewHolder {
        ImageView icon;

        public ShareTypeHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img);
            itemView.setOnClickListener(clickListener);
        }

        void bind(ShareItem bean, int position) {
            // The position as tag lets the shared handler know which row was tapped; it is reset
            // on every bind.
            itemView.setTag(position);
            // icon1 is shown for a checked item and icon2 otherwise; notifyItemChanged in the
            // click handler brings this rebind.
            if (bean.isChecked()) {
                icon.setImageResource(bean.getIcon1());
            } else {
                icon.setImageResource(bean.getIcon2());
            }
        }
    }
}
