/*
 * Lists candidate anchors for a PK invite, one row each with avatar, name, sex icon, anchor level
 * icon and an invite button. Rows are bound from the items of the BaseListAdapter base; one click
 * listener, shared by every button, reads the bean stored in the button's tag and hands it to
 * itemClickListener. Rows whose bean reports isLinkMic show the busy text and a disabled button
 * instead of the invite text.
 */
package com.valmetix.live.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.common.adapter.BaseListAdapter;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.model.LevelInfo;
import com.valmetix.common.cache.SexIconHelper;
import com.valmetix.live.R;
import com.valmetix.live.bean.LivePkBean;

import java.util.List;

public class PkInviteAdapter extends BaseListAdapter<LivePkBean> {
    private View.OnClickListener clickListener;
    private String inviteText;
    private String pkBusyText;

    public PkInviteAdapter(Context context, List<LivePkBean> list) {
        super(context, list);
        // Created once and shared by all rows; the position argument is always 0, so receivers
        // must use the bean, not the index.
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag != null) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick((LivePkBean) tag, 0);
                    }
                }
            }
        };
        // Both labels are resolved once here rather than on every bind.
        inviteText = ResourceUtils.getString(R.string.live_pk_invite);
        pkBusyText = ResourceUtils.getString(R.string.live_pk_invite_2);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        PkInviteHolder vh = (PkInviteHolder) h;
        LivePkBean bean = items.get(position);
        vh.bind(bean);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PkInviteHolder(inflater.inflate(R.layout.item_live_pk, parent, false));
    }


    class PkInviteHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView nameText;
        ImageView sexIcon;
        ImageView levelIcon;
        TextView inviteButton;

        public PkInviteHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            nameText = itemView.findViewById(R.id.name);
            sexIcon = itemView.findViewById(R.id.sex);
            levelIcon = itemView.findViewById(R.id.level);
            inviteButton = itemView.findViewById(R.id.btn_invite);
            // Attached once per holder; which bean it reports comes from the tag set in bind.
            inviteButton.setOnClickListener(clickListener);
        }

        void bind(LivePkBean bean) {
            // Reset on every bind so a recycled button reports its current row's bean.
            inviteButton.setTag(bean);
            ImageLoader.load(bean.getAvatar(), avatar);
            nameText.setText(bean.getUserNiceName());
            sexIcon.setImageResource(SexIconHelper.getSexIcon(bean.getSex()));
            // Looked up by the bean's anchor level; when none is found the icon is cleared so a
            // recycled row does not keep another anchor's badge.
            LevelInfo anchorLevelInfo = UserManager.getInstance().getAnchorLevel(bean.getLevelAnchor());
            if (anchorLevelInfo != null) {
                ImageLoader.load(anchorLevelInfo.getThumb(), levelIcon);
            } else {
                levelIcon.setImageDrawable(null);
            }
            // Both branches set text and enabled state, since a recycled holder may carry either
            // state.
            if (bean.isLinkMic()) {
                inviteButton.setText(pkBusyText);
                inviteButton.setEnabled(false);
            } else {
                inviteButton.setText(inviteText);
                inviteButton.setEnabled(true);
            }
        }
    }
}
