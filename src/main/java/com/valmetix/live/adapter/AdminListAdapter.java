/*
 * Shows a list of room admins, each row with avatar, nickname, sex icon, level badge and a delete
 * button, and reports delete taps to an OnItemClickListener with the row's user and position. Each
 * bind stores the row position as the delete button's tag, and one shared click listener reads it
 * back. removeItemById drops a user and rebinds the rows after it with a payload, so bind only
 * refreshes their tags and does not reload images.
 */
package com.valmetix.live.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.SexIconHelper;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.common.model.LevelInfo;
import com.valmetix.common.model.UserBean;
import com.valmetix.live.R;

import java.util.List;

public class AdminListAdapter extends RecyclerView.Adapter<AdminListAdapter.AdminViewHolder> {

    private LayoutInflater inflater;
    private List<UserBean> items;
    private View.OnClickListener clickListener;
    private OnItemClickListener<UserBean> listener;

    public AdminListAdapter(Context context, List<UserBean> list) {
        inflater = LayoutInflater.from(context);
        this.items = list;
        // One listener is shared by every delete button. It reads the position from the tag, so it
        // reflects the last bind, and it does nothing until a tag is set and a listener is
        // registered.
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag != null) {
                    int position = (int) tag;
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

    public void setOnItemClickListener(OnItemClickListener<UserBean> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public AdminViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdminViewHolder(inflater.inflate(R.layout.item_live_admin_list, parent, false));
    }

    /**
     * Left empty because the payload overload below is overridden, and RecyclerView calls that one
     * for every bind, including full binds where the payload list is empty.
     */
    @Override
    public void onBindViewHolder(@NonNull AdminViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull AdminViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload matters; an empty list means a full bind.
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        holder.bind(items.get(position), position, payload);
    }

    public void setItems(List<UserBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class AdminViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;
        TextView name;
        ImageView sex;
        ImageView level;
        View deleteButton;

        public AdminViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            name = itemView.findViewById(R.id.name);
            sex = itemView.findViewById(R.id.sex);
            level = itemView.findViewById(R.id.level);
            deleteButton = itemView.findViewById(R.id.btn_delete);
            deleteButton.setOnClickListener(clickListener);
        }

        void bind(UserBean userBean, int position, Object payload) {
            // Set on every bind, with or without a payload, so the tag follows the row's current
            // position after removals.
            deleteButton.setTag(position);
            if (payload == null) {
                ImageLoader.loadWithAvatarPlaceholder(userBean.getAvatar(), avatar);
                name.setText(userBean.getUserNiceName());
                sex.setImageResource(SexIconHelper.getSexIconRes(userBean.getSex()));
                LevelInfo levelInfo = UserManager.getInstance().getLevelInfo(userBean.getLevel());
                if (levelInfo != null) {
                    ImageLoader.load(levelInfo.getThumb(), level);
                } else {
                    level.setImageDrawable(null);
                }
            }
        }
    }

    public void removeItemById(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        int position = -1;
        for (int i = 0, size = items.size(); i < size; i++) {
            if (uid.equals(items.get(i).getId())) {
                position = i;
                break;
            }
        }
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
            // Rows after the removed one shift up by one. For example, removing index 2 of five
            // leaves four, and former rows 3 and 4 are rebound as 2 and 3 with the "payload"
            // marker, which makes bind only rewrite their tags.
            notifyItemRangeChanged(position, items.size(), "payload");
        }
    }
}
