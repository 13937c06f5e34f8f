/*
 * Shows a row of top-user avatars from GuardInfo entries and reports a tapped entry with its index
 * to the callback. setUsers copies a given list into the adapter's own users list. Each bind
 * stores the row position as the view's tag for the shared click handler to look up.
 */
package com.valmetix.live.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valmetix.common.ImageLoader;
import com.valmetix.common.model.UserBean;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.live.R;
import com.valmetix.live.bean.GuardInfo;

import java.util.ArrayList;
import java.util.List;

public class TopUserAdapter extends RecyclerView.Adapter<TopUserAdapter.TopUserHolder> {

    private LayoutInflater inflater;
    private View.OnClickListener clickListener;
    private OnItemClickListener<UserBean> callback;
    private List<GuardInfo> users;

    public TopUserAdapter(Context context) {
        users = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        // Looks the entry up in users by the tagged position, so the tag must match the list as of
        // the last bind.
        clickListener = view -> {
            Object tag = view.getTag();
            if (tag != null) {
                int position = (int) tag;
                if (null != callback) {
                    callback.onItemClick(users.get(position), position);
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @NonNull
    @Override
    public TopUserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopUserHolder(inflater.inflate(R.layout.item_live_pc_top_user, parent, false));
    }

    public void setCallback(OnItemClickListener<UserBean> callback) {
        this.callback = callback;
    }

    public void setUsers(List<GuardInfo> users) {
        // A null or empty argument is ignored and the current avatars stay; otherwise the contents
        // are copied in and the whole list redrawn.
        if (this.users != null && users != null && users.size() > 0) {
            this.users.clear();
            this.users.addAll(users);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TopUserHolder holder, int position) {
        // The tag is refreshed on every bind so recycled rows report their current index.
        holder.itemView.setTag(position);
        GuardInfo guardInfo = users.get(position);
        // Passes icon_avatar_login_placeholder as the placeholder drawable for the avatar load.
        ImageLoader.loadWithPlaceholder(guardInfo.getAvatar(), holder.avatar, R.drawable.icon_avatar_login_placeholder);
    }

    class TopUserHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;

        public TopUserHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            itemView.setOnClickListener(clickListener);
        }
    }
}
