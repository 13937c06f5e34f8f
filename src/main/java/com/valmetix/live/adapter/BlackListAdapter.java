/*
 * Lists UidBean users as rows with avatar, name, sex icon and level badge, each with its own
 * delete button. The framework binds rows through the payload-aware onBindViewHolder, so all
 * binding is done there. A null payload causes a full refresh; any other payload only updates the
 * row's position. Every delete button shares one listener, which reads the row position from the
 * button's tag and passes the matching item to the inherited itemClickListener. removeByUid drops
 * the first entry whose uid matches and then redraws the whole list.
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
import com.valmetix.common.adapter.BaseListAdapter;
import com.valmetix.common.cache.SexIconHelper;
import com.valmetix.common.model.LevelInfo;
import com.valmetix.common.UserManager;
import com.valmetix.live.R;
import com.valmetix.live.bean.UidBean;

import java.util.List;

public class BlackListAdapter extends BaseListAdapter<UidBean> {

    /**
     * One listener serves every row, so it gets the row from the tag that bind sets rather than
     * from a captured holder.
     */
    private View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag == null) {
                return;
            }
            // The tag is the Integer stored by setTag(position) in bind, unboxed here to index
            // items.
            int position = (int) tag;
            if (itemClickListener != null) {
                itemClickListener.onItemClick(items.get(position), position);
            }
        }
    };

    public BlackListAdapter(Context context, List<UidBean> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Only the first payload is checked; an empty payload list becomes null, which means a
        // full bind.
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        ((BlackViewHolder) holder).bind(items.get(position), position, payload);
    }

    /**
     * Left empty because RecyclerView calls the three-argument overload above, and that overload
     * is overridden, so this one is not reached.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BlackViewHolder(inflater.inflate(R.layout.item_black, parent, false));
    }


    class BlackViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarView;
        TextView nameView;
        ImageView sexView;
        ImageView levelView;
        View deleteButton;

        public BlackViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.avatar);
            nameView = (TextView) itemView.findViewById(R.id.name);
            sexView = (ImageView) itemView.findViewById(R.id.sex);
            levelView = (ImageView) itemView.findViewById(R.id.level);
            deleteButton = itemView.findViewById(R.id.btn_delete);
            deleteButton.setOnClickListener(deleteClickListener);
        }

        void bind(UidBean bean, int position, Object payload) {
            // The tag is reset on every bind, partial binds included, because recycled holders
            // would otherwise report an earlier row's position.
            deleteButton.setTag(position);
            // Any non-null payload skips the content refresh, so only the position tag changes.
            if (payload == null) {
                ImageLoader.loadWithAvatarPlaceholder(bean.getAvatar(), avatarView);
                nameView.setText(bean.getUserNiceName());
                sexView.setImageResource(SexIconHelper.getIcon(bean.getSex()));
                // When no LevelInfo exists for the level, the badge is cleared so a recycled row
                // does not keep the previous user's badge.
                LevelInfo levelInfo = UserManager.getInstance().getLevelInfo(bean.getLevel());
                if (levelInfo != null) {
                    ImageLoader.load(levelInfo.getThumb(), levelView);
                } else {
                    levelView.setImageDrawable(null);
                }
            }
        }
    }

    /**
     * A null or empty uid is ignored. The scan stops at the first match, so if a uid appears
     * twice, later copies stay in the list.
     */
    public void removeByUid(String toUid) {
        if (TextUtils.isEmpty(toUid)) {
            return;
        }
        int position = -1;
        for (int i = 0, size = items.size(); i < size; i++) {
            UidBean item = items.get(i);
            if (toUid.equals(item.getUid())) {
                position = i;
                break;
            }
        }
        if (position >= 0) {
            items.remove(position);
            // A full refresh also rebinds the rows after the removed one, so their delete tags get
            // their new, shifted positions.
            notifyDataSetChanged();
        }
    }

}
