/*
 * Renders the live room's audience strip. Each row is an avatar with either a level icon or a
 * guard icon, and the first three rows get a rank medal when that user has a contribution. Row
 * taps go through one shared listener that reads the row position from the item view's tag and
 * passes the GuardInfo at that position to an OnItemClickListener typed for UserBean. The two
 * guard drawables are loaded once in the constructor and shared by all rows.
 */
package com.valmetix.live.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.common.model.LevelInfo;
import com.valmetix.common.model.UserBean;
import com.valmetix.live.R;
import com.valmetix.live.bean.GuardInfo;

import java.util.ArrayList;
import java.util.List;

public class LiveUserAdapter extends RecyclerView.Adapter<LiveUserAdapter.UserViewHolder> {

    private OnItemClickListener<UserBean> listener;
    private LayoutInflater inflater;
    private List<GuardInfo> items;
    private View.OnClickListener clickListener;
    private Drawable guardIcon0;
    private Drawable guardIcon1;

    public LiveUserAdapter(Context context) {
        // Starts empty, so getItemCount reports 0 until the list gains entries.
        items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        // The position comes from the tag set in bind, so a tap before the first bind, or with no
        // listener registered, does nothing.
        clickListener = v -> {
            Object tag = v.getTag();
            if (tag != null) {
                int position = (int) tag;
                if (listener != null) {
                    listener.onItemClick(items.get(position), position);
                }
            }
        };
        // Loaded once so that bind can swap drawables without resolving resources for each row.
        guardIcon0 = ContextCompat.getDrawable(context, R.drawable.icon_guard_type_0);
        guardIcon1 = ContextCompat.getDrawable(context, R.drawable.icon_guard_type_1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserViewHolder(inflater.inflate(R.layout.item_live_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    class UserViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;
        ImageView rankIcon;
        ImageView levelIcon;
        ImageView guardIcon;

        public UserViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            rankIcon = itemView.findViewById(R.id.rank_icon);
            levelIcon = itemView.findViewById(R.id.level_icon);
            guardIcon = itemView.findViewById(R.id.guard_icon);
            itemView.setOnClickListener(clickListener);
        }

        void bind(GuardInfo guardInfo, int position) {
            // Read back by the shared click listener.
            itemView.setTag(position);
            // An empty avatar, or one for which RegexUtils.isURL returns true, gets the avatar placeholder.
            // Every other avatar gets the login placeholder.
            if (TextUtils.isEmpty(guardInfo.getAvatar()) || com.blankj.utilcode.util.RegexUtils.isURL(guardInfo.getAvatar())) {
                ImageLoader.loadWithAvatarPlaceholder(guardInfo.getAvatar(), avatar);
            } else {
                ImageLoader.loadWithPlaceholder(guardInfo.getAvatar(), avatar, R.drawable.icon_avatar_login_placeholder);
            }
            LevelInfo levelInfo = UserManager.getInstance().getLevelInfo(guardInfo.getLevel());
            if (levelInfo != null) {
                ImageLoader.load(levelInfo.getThumbIcon(), levelIcon);
            } else {
                levelIcon.setImageDrawable(null);
            }
            // Guard type 0 shows the level icon; any other value hides it and shows the guard icon
            // instead.
            int guardType = guardInfo.getGuardType();
            if (guardType == 0) {
                // Visibility is changed only when it differs. INVISIBLE keeps the icon's space, so
                // the row layout does not shift.
                if (levelIcon.getVisibility() != View.VISIBLE) {
                    levelIcon.setVisibility(View.VISIBLE);
                }
                if (guardIcon.getVisibility() == View.VISIBLE) {
                    guardIcon.setVisibility(View.INVISIBLE);
                }
            } else {
                if (levelIcon.getVisibility() == View.VISIBLE) {
                    levelIcon.setVisibility(View.INVISIBLE);
                }
                if (guardIcon.getVisibility() != View.VISIBLE) {
                    guardIcon.setVisibility(View.VISIBLE);
                }
                // Type 1 maps to guardIcon0 and type 2 to guardIcon1; any other nonzero value
                // leaves the guard icon's current drawable in place.
                if (guardType == 1) {
                    guardIcon.setImageDrawable(guardIcon0);
                } else if (guardType == 2) {
                    guardIcon.setImageDrawable(guardIcon1);
                }
            }

            // Cleared first because views are recycled. For example, a row that moves from
            // position 0 to 5, or a top-three user without a contribution, ends up with no medal.
            rankIcon.setImageDrawable(null);
            // Positions 0, 1 and 2 get the first, second and third medal, each only when
            // hasContribution is true.
            if (position == 0) {
                if (guardInfo.hasContribution()) {
                    rankIcon.setImageResource(R.drawable.icon_live_user_list_1);
                }
            } else if (position == 1) {
                if (guardInfo.hasContribution()) {
                    rankIcon.setImageResource(R.drawable.icon_live_user_list_2);
                }
            } else if (position == 2) {
                if (guardInfo.hasContribution()) {
                    rankIcon.setImageResource(R.drawable.icon_live_user_list_3);
                }
            } else {
                rankIcon.setImageDrawable(null);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener<UserBean> listener) {
        this.listener = listener;
    }
}
