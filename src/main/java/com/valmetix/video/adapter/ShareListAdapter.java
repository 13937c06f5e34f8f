/*
 * RecyclerView adapter that lists share targets, each row showing an icon and a name. All rows
 * share one click listener, which reads the ShareItem stored in the row's tag during bind and
 * passes it to the OnItemClickListener set through setListener. The position it passes is always
 * 0, so listeners must act on the item, not the index.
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

import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.social.bean.ShareItem;
import com.valmetix.video.R;

import java.util.List;

/**
 * 分享面板中的分享列表
 */

public class ShareListAdapter extends RecyclerView.Adapter<ShareListAdapter.ShareViewHolder> {

    private List<ShareItem> items;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;
    private OnItemClickListener<ShareItem> listener;

    public ShareListAdapter(Context context, List<ShareItem> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        // Created once and given to every row. The item comes from the row's tag, so no position
        // lookup is needed.
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object tag = view.getTag();
                // Clicks on a row that has not been bound yet, or made before setListener, are
                // ignored.
                if (tag != null && listener != null) {
                    listener.onItemClick((ShareItem) tag, 0);
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        // items must not be null; the constructor stores it as given.
        return items.size();
    }

    /**
     * 设置点击监听器
     */
    public void setListener(OnItemClickListener<ShareItem> listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShareViewHolder(inflater.inflate(R.layout.item_video_share, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShareViewHolder p, int position) {
        p.bind(items.get(position));
    }

    class ShareViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView name;

        public ShareViewHolder(View v) {
            super(v);
            icon = (ImageView) v.findViewById(R.id.icon);
            name = (TextView) v.findViewById(R.id.name);
            v.setOnClickListener(clickListener);
        }

        void bind(ShareItem bean) {
            // Rebinding a recycled row replaces its tag, so a click always reports the item the
            // row shows now.
            itemView.setTag(bean);
            // getIcon1 is used as a drawable resource id.
            icon.setImageResource(bean.getIcon1());
            name.setText(bean.getName());
        }
    }

}
