/*
 * Shows login methods as a row of icons. The items come in through the constructor, and each row
 * only shows the item's getIcon1() image. One click handler is shared by all rows. Binding stores
 * the row's position in the view's tag, and a click reads it back to find the item. The click
 * listener is set later through the setter and is looked up at click time.
 */
package com.valmetix.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.main.R;
import com.valmetix.social.bean.ShareItem;

import java.util.List;

public class LoginTypeAdapter extends RecyclerView.Adapter<LoginTypeAdapter.LoginTypeHolder> {

    private LayoutInflater inflater;
    private List<ShareItem> items;
    private View.OnClickListener itemClickHandler;
    private OnItemClickListener<ShareItem> listener;

    public LoginTypeAdapter(Context context, List<ShareItem> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
        // One handler serves every row, so the item is found from the position tag that bind
        // writes and not from a captured holder.
        itemClickHandler = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                // The tag is null until the row has been bound once, and then clicks are ignored.
                if (tag != null) {
                    int position = (int) tag;
                    // The listener is read at click time, so one set after construction still gets
                    // clicks. Until then, clicks do nothing.
                    if (listener != null) {
                        listener.onItemClick(items.get(position), position);
                    }
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LoginTypeHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @NonNull
    @Override
    public LoginTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LoginTypeHolder(inflater.inflate(R.layout.item_login_type, parent, false));
    }

    class LoginTypeHolder extends RecyclerView.ViewHolder {
        ImageView icon;

        public LoginTypeHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img);
            itemView.setOnClickListener(itemClickHandler);
        }

        void bind(ShareItem item, int position) {
            // Stores the current position so a recycled row reports its new item, not the one it
            // was first made for.
            itemView.setTag(position);
            icon.setImageResource(item.getIcon1());
        }
    }

    public void setOnItemClickListener(OnItemClickListener<ShareItem> listener) {
        this.listener = listener;
    }
}
