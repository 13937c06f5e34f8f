/*
 * Lists muted users with avatar, nickname, sex and level icons and a delete button, built on
 * BaseListAdapter, which supplies items, inflater and itemClickListener. A delete click is
 * reported through itemClickListener with the user and the row position. removeUser drops a user
 * by uid and redraws the list. Binding goes through the payload overload, which fills the row
 * fully only when there is no payload.
 */
package com.valmetix.live.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.common.adapter.BaseListAdapter;
import com.valmetix.common.cache.SexIconHelper;
import com.valmetix.common.model.LevelInfo;
import com.valmetix.live.R;
import com.valmetix.live.bean.UidBean;

import java.util.List;

public class ShutUpAdapter extends BaseListAdapter<UidBean> {

    private View.OnClickListener deleteClickListener;

    public ShutUpAdapter(Context context, List<UidBean> list) {
        super(context, list);
        // The position comes from the tag that bind writes on the delete button, not from the row
        // view itself.
        deleteClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag == null) {
                    return;
                }
                int position = (int) tag;
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(items.get(position), position);
                }
            }
        };
    }

    /**
     * Left empty because RecyclerView calls the payload overload below for every bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        ((ShutUpHolder) holder).bind(items.get(position), position, payload);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShutUpHolder(inflater.inflate(R.layout.item_shut_up, parent, false));
    }

    class ShutUpHolder extends RecyclerView.ViewHolder {

        ImageView avatar;
        TextView name;
        ImageView sex;
        ImageView level;
        View deleteButton;

        public ShutUpHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            name = itemView.findViewById(R.id.name);
            sex = itemView.findViewById(R.id.sex);
            level = itemView.findViewById(R.id.level);
            deleteButton = itemView.findViewById(R.id.btn_delete);
            deleteButton.setOnClickListener(deleteClickListener);
        }

        void bind(UidBean bean, int position, Object payload) {
            // The tag is written even on payload binds, so the delete button always reports the
            // row's current position.
            deleteButton.setTag(position);
            if (payload == null) {
                ImageLoader.loadWithAvatarPlaceholder(bean.getAvatar(), avatar);
                name.setText(bean.getUserNiceName());
                sex.setImageResource(SexIconHelper.getSexIcon(bean.getSex()));
                LevelInfo levelInfo = UserManager.getInstance().getLevelInfo(bean.getLevel());
                // When no level info exists the icon is cleared, so a recycled row does not keep
                // another user's level.
                if (levelInfo != null) {
                    ImageLoader.load(levelInfo.getThumb(), level);
                } else {
                    level.setImageDrawable(null);
                }
            }
        }
    }

    /**
     * Removes only the first user whose uid matches; a null or empty uid, or one not in the list,
     * changes nothing.
     */
    public void removeUser(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        int index = -1;
        for (int i = 0, size = items.size(); i < size; i++) {
            if (uid.equals(items.get(i).getUid())) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            items.remove(index);
            // A full refresh rebinds every row, which rewrites the delete tags after the positions
            // shift. For example, removing index 1 of 4 moves the users at 2 and 3 down to 1 and
            // 2.
            notifyDataSetChanged();
        }
    }
}
