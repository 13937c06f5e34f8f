/*
 * Lists share targets as icon-and-name rows, built once in the constructor from the configured
 * share types plus an optional copy-link entry. Each holder stores its ShareItem as the row view's
 * tag. One shared click listener reads that tag back and hands the item to the listener set
 * through setListener.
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

import com.valmetix.common.UserManager;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.common.model.AdInfoResponse;
import com.valmetix.live.R;
import com.valmetix.social.bean.ShareItem;

import java.util.ArrayList;
import java.util.List;

public class LiveShareAdapter extends RecyclerView.Adapter<LiveShareAdapter.LiveShareHolder> {

    private LayoutInflater inflater;
    private List<ShareItem> items = new ArrayList<>();
    private OnItemClickListener<ShareItem> listener;
    private View.OnClickListener itemClickListener;

    public LiveShareAdapter(Context context, boolean hideCopyLink) {
        AdInfoResponse response = UserManager.getInstance().getConfig();
        // With no config there are no configured targets, so the list holds only the copy-link
        // entry, or nothing when that entry is hidden.
        if (response != null) {
            items.addAll(ShareItem.getLiveShareTypeList(response.getShareType()));
        }
        // The copy-link entry is appended last, after every configured share type.
        if (!hideCopyLink) {
            ShareItem linkBean = new ShareItem();
            linkBean.setType("link");
            linkBean.setName(R.string.copy_link);
            linkBean.setIcon1(R.drawable.icon_share_link);
            items.add(linkBean);
        }
        inflater = LayoutInflater.from(context);
        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                // Rows not yet bound carry no tag and are ignored.
                if (tag == null) {
                    return;
                }
                if (listener != null) {
                    // The position argument is always 0 here, so receivers should rely on the
                    // ShareItem itself.
                    listener.onItemClick((ShareItem) tag, 0);
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(OnItemClickListener<ShareItem> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public LiveShareHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LiveShareHolder(inflater.inflate(R.layout.item_live_share, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LiveShareHolder holder, int position) {
        holder.bind(items.get(position));
    }

    class LiveShareHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView name;

        public LiveShareHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            // The listener is attached once per holder; bind only changes the tag it reads.
            itemView.setOnClickListener(itemClickListener);
        }

        void bind(ShareItem shareItem) {
            // Re-tagging on each bind keeps clicks pointing at the item now shown in a recycled
            // row.
            itemView.setTag(shareItem);
            icon.setImageResource(shareItem.getIcon1());
            name.setText(shareItem.getName());
        }
    }
}
