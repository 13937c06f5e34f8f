/*
 * Shows a ranking list. The first row is a podium header for the top three, taken from that row's
 * getTopList(). The later rows show one ranked user each. rankType chooses anchor or regular coin
 * names and levels. showTotal switches every row to the total-ranking layouts. Row and follow
 * clicks go through shared handlers that read the UserInfo stored in the clicked view's tag.
 * updateAttention changes follow state in place and sends a payload, so item rows refresh only
 * their changing fields.
 */
package com.valmetix.main.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.valmetix.base.util.ClickGuard;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.common.analytics.Analytics;
import com.valmetix.common.cache.SexIconHelper;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.common.model.LevelInfo;
import com.valmetix.main.R;
import com.valmetix.main.model.UserInfo;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * 排行适配器
 */
public class RankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<UserInfo> items;
    /**
     * When this is 1, coin names and level icons come from the anchor variants in UserManager. Any
     * other value uses the regular ones.
     */
    private int rankType;
    /**
     * Read on every getItemViewType call. Changing it after rows are shown has no effect until
     * they are recreated.
     */
    private boolean showTotal;

    private View.OnClickListener itemClickHandler;
    private View.OnClickListener followClickHandler;
    private String followLabel;
    private String followingLabel;
    private String coinName;

    public RankListAdapter(int rankType, List<UserInfo> items, OnItemClickListener<UserInfo> itemClickListener) {
        this.rankType = rankType;
        this.items = items;
        UserManager userManager = UserManager.getInstance();
        // Resolved once here, so every row uses the same coin name for this adapter's lifetime.
        coinName = rankType == 1 ? userManager.getAnchorCoinName() : userManager.getCoinName();
        followLabel = String.format("+ %s", StringUtils.getString(R.string.follow));
        followingLabel = StringUtils.getString(R.string.following);
        // Always reports 0 as the position, so the listener identifies the user only by the
        // UserInfo tag.
        itemClickHandler = v -> {
            Object tag = v.getTag();
            if (tag != null && itemClickListener != null) {
                itemClickListener.onItemClick((UserInfo) tag, 0);
            }
        };
        // ClickGuard drops clicks that come too fast. An allowed click reports the tagged user's
        // uid through Analytics.
        followClickHandler = v -> {
            if (!ClickGuard.isClickAllowed()) {
                return;
            }
            Object tag = v.getTag();
            if (tag != null) {
                UserInfo ui = (UserInfo) tag;
                String uid = ui.getUid();
                Analytics.report(uid,null);
            }
        };
    }

    /**
     * Left empty on purpose. The payload overload below is overridden, so all binding happens
     * there.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // The holder type follows getItemViewType: position 0 is always a RankHeadHolder, and
        // every other position is a RankItemHolder.
        if (holder instanceof RankItemHolder) {
            ((RankItemHolder) holder).bind(items.get(position), position, payloads.size() > 0 ? payloads.get(0) : null);
        } else {
            ((RankHeadHolder) holder).bind(items.get(position).getTopList());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Position 0 is the header: type 0, or type 2 when showTotal is set. Later rows are type 1, or
     * type 3 with showTotal. For example, position 4 with showTotal false gives 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && !showTotal) {
            return 0;
        }
        if (position == 0 && showTotal) {
            return 2;
        }
        if (showTotal) {
            return 3;
        }
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new RankHeadHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_list_head, parent, false));
        } else if (viewType == 2) {
            return new RankHeadHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_list_head_total, parent, false));
        }else if (viewType == 3) {
            return new RankItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_list_total, parent, false));
        }
        return new RankItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_list, parent, false));
    }

    /**
     * 是否使用总榜布局
     */
    public void setShowTotal(boolean showTotal) {
        this.showTotal = showTotal;
    }

    class RankItemHolder extends RecyclerView.ViewHolder {
        TextView orderView;
        ImageView avatarView;
        TextView nameView;
        TextView votesView;
        ImageView sexView;
        ImageView levelView;
        RadioButton followButton;
        ImageView trendView;

        public RankItemHolder(View itemView) {
            super(itemView);
            orderView = itemView.findViewById(R.id.order);
            avatarView = itemView.findViewById(R.id.avatar);
            nameView = itemView.findViewById(R.id.name);
            votesView = itemView.findViewById(R.id.votes);
            sexView = itemView.findViewById(R.id.sex);
            levelView = itemView.findViewById(R.id.level);
            followButton = itemView.findViewById(R.id.btn_follow);
            trendView = itemView.findViewById(R.id.iv_trend);
            followButton.setOnClickListener(followClickHandler);
            itemView.setOnClickListener(itemClickHandler);
        }

        /**
         * A null payload means a full bind. A non-null payload, as sent by updateAttention, skips
         * the fixed fields and refreshes only the trend, level and follow state.
         */
        void bind(UserInfo ui, int position, Object payload) {
            itemView.setTag(ui);
            followButton.setTag(ui);
            if (payload == null) {
                // Adds 3 to the adapter position. For example, position 1, the first row after the
                // header, shows 4.
                orderView.setText(String.valueOf(position + 3));
                ImageLoader.loadAvatar(ui.getAvatar(), avatarView);
                nameView.setText(ui.getUserNiceName());
                sexView.setImageResource(SexIconHelper.getSexIcon(ui.getSex()));
                // The votes and trend views exist only in some layouts, so null means the current
                // layout does not show them.
                if (votesView != null) {
                    votesView.setText(String.format("%s %s", ui.getTotalCoinFormat(), coinName));
                }
            }
            if (trendView != null) {
                bindTrend(trendView, ui.getTrend());
            }
            LevelInfo levelInfo;
            if (rankType == 1) {
                levelInfo = UserManager.getInstance().getAnchorLevelInfo(ui.getLevelAnchor());
            } else {
                levelInfo = UserManager.getInstance().getLevelInfo(ui.getLevel());
            }
            // If no level info is found for this level, the icon is cleared, so a recycled row
            // does not keep the previous user's badge.
            if(levelInfo!=null) ImageLoader.load(levelInfo.getThumb(), levelView);
            else levelView.setImageDrawable(null);
            if (ui.getAttention() == 1) {
                followButton.setChecked(true);
                followButton.setText(followingLabel);
            } else {
                followButton.setChecked(false);
                followButton.setText(followLabel);
            }

        }
    }

    class RankHeadHolder extends RecyclerView.ViewHolder {
        View item1, item2, item3;
        View group2, group3;
        ImageView avatar1, avatar2, avatar3;
        TextView name1, name2, name3;
        TextView votes1, votes2, votes3;
        ImageView sex1, sex2, sex3;
        ImageView level1, level2, level3;
        RadioButton follow1, follow2, follow3;
        ImageView trend1, trend2, trend3;

        public RankHeadHolder(View itemView) {
            super(itemView);
            item1 = itemView.findViewById(R.id.item_1);
            item2 = itemView.findViewById(R.id.item_2);
            item3 = itemView.findViewById(R.id.item_3);
            item1.setOnClickListener(itemClickHandler);
            item2.setOnClickListener(itemClickHandler);
            item3.setOnClickListener(itemClickHandler);
            avatar1 = itemView.findViewById(R.id.avatar_1);
            avatar2 = itemView.findViewById(R.id.avatar_2);
            avatar3 = itemView.findViewById(R.id.avatar_3);
            name1 = itemView.findViewById(R.id.name_1);
            name2 = itemView.findViewById(R.id.name_2);
            name3 = itemView.findViewById(R.id.name_3);
            votes1 = itemView.findViewById(R.id.votes_1);
            votes2 = itemView.findViewById(R.id.votes_2);
            votes3 = itemView.findViewById(R.id.votes_3);
            sex1 = itemView.findViewById(R.id.sex_1);
            sex2 = itemView.findViewById(R.id.sex_2);
            sex3 = itemView.findViewById(R.id.sex_3);
            level1 = itemView.findViewById(R.id.level_1);
            level2 = itemView.findViewById(R.id.level_2);
            level3 = itemView.findViewById(R.id.level_3);
            follow1 = itemView.findViewById(R.id.btn_follow_1);
            follow2 = itemView.findViewById(R.id.btn_follow_2);
            follow3 = itemView.findViewById(R.id.btn_follow_3);
            follow1.setOnClickListener(followClickHandler);
            follow2.setOnClickListener(followClickHandler);
            follow3.setOnClickListener(followClickHandler);
            group2 = itemView.findViewById(R.id.data_group_2);
            group3 = itemView.findViewById(R.id.data_group_3);
            trend1 = itemView.findViewById(R.id.iv_one_trend);
            trend2 = itemView.findViewById(R.id.iv_two_trend);
            trend3 = itemView.findViewById(R.id.iv_three_trend);
        }

        /**
         * Fills up to three podium slots from the list in order. Slots 2 and 3 become INVISIBLE
         * when they have no user, so the layout keeps their space. For example, a two-user list
         * shows slots 1 and 2 and hides slot 3. Slot 1 is never hidden, so with an empty list it
         * keeps its earlier content.
         */
        void bind(List<UserInfo> list) {
            int listSize = list.size();
            if (listSize > 0) {
                UserInfo ui = list.get(0);
                item1.setTag(ui);
                ImageLoader.loadAvatar(ui.getAvatar(), avatar1);
                name1.setText(ui.getUserNiceName());
                if (votes1 != null) {
                    votes1.setText(String.format("%s %s", ui.getTotalCoinFormat(), coinName));
                }
                sex1.setImageResource(SexIconHelper.getSexIcon(ui.getSex()));
                LevelInfo levelInfo;
                if (rankType == 1) {
                    levelInfo = UserManager.getInstance().getAnchorLevelInfo(ui.getLevelAnchor());
                } else {
                    levelInfo = UserManager.getInstance().getLevelInfo(ui.getLevel());
                }
                if(levelInfo!=null) ImageLoader.load(levelInfo.getThumb(), level1);
                else level1.setImageDrawable(null);
                follow1.setTag(ui);
                follow1.setChecked(ui.getAttention() == 1);
                follow1.setText(ui.getAttention() == 1 ? followingLabel : followLabel);
                if (trend1 != null) {
                    bindTrend(trend1, ui.getTrend());
                }
            }
            if (listSize > 1) {
                UserInfo ui = list.get(1);
                item2.setTag(ui);
                ImageLoader.loadAvatar(ui.getAvatar(), avatar2);
                name2.setText(ui.getUserNiceName());
                if (votes2 != null) {
                    votes2.setText(String.format("%s %s", ui.getTotalCoinFormat(), coinName));
                }
                sex2.setImageResource(SexIconHelper.getSexIcon(ui.getSex()));
                LevelInfo levelInfo;
                if (rankType == 1) {
                    levelInfo = UserManager.getInstance().getAnchorLevelInfo(ui.getLevelAnchor());
                } else {
                    levelInfo = UserManager.getInstance().getLevelInfo(ui.getLevel());
                }
                if(levelInfo!=null) ImageLoader.load(levelInfo.getThumb(), level2);
                else level2.setImageDrawable(null);
                follow2.setTag(ui);
                follow2.setChecked(ui.getAttention() == 1);
                follow2.setText(ui.getAttention() == 1 ? followingLabel : followLabel);
                if (group2.getVisibility() != View.VISIBLE) {
                    group2.setVisibility(View.VISIBLE);
                }
                if (trend2 != null) {
                    bindTrend(trend2, ui.getTrend());
                }
            } else if (group2.getVisibility() == View.VISIBLE) {
                group2.setVisibility(View.INVISIBLE);
            }
            if (listSize > 2) {
                UserInfo ui = list.get(2);
                item3.setTag(ui);
                ImageLoader.loadAvatar(ui.getAvatar(), avatar3);
                name3.setText(ui.getUserNiceName());
                if (votes3 != null) {
                    votes3.setText(String.format("%s %s", ui.getTotalCoinFormat(), coinName));
                }
                sex3.setImageResource(SexIconHelper.getSexIcon(ui.getSex()));
                LevelInfo levelInfo;
                if (rankType == 1) {
                    levelInfo = UserManager.getInstance().getAnchorLevelInfo(ui.getLevelAnchor());
                } else {
                    levelInfo = UserManager.getInstance().getLevelInfo(ui.getLevel());
                }
                if(levelInfo!=null) ImageLoader.load(levelInfo.getThumb(), level3);
                else level3.setImageDrawable(null);
                follow3.setTag(ui);
                follow3.setChecked(ui.getAttention() == 1);
                follow3.setText(ui.getAttention() == 1 ? followingLabel : followLabel);
                if (group3.getVisibility() != View.VISIBLE) {
                    group3.setVisibility(View.VISIBLE);
                }
                if (trend3 != null) {
                    bindTrend(trend3, ui.getTrend());
                }
            } else if (group3.getVisibility() == View.VISIBLE) {
                group3.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Finds the user with this uid, either as a row's own user or inside a row's top list. It sets
     * their follow flag and refreshes that row with a payload. A match on a row's own user stops
     * the whole search. A match in a top list stops only that list's scan, and the outer loop goes
     * on to later rows. An empty uid does nothing.
     */
    public void updateAttention(String targetUid, int isAttention) {
        if (TextUtils.isEmpty(targetUid)) {
            return;
        }
        int size = items.size();
        for (int i = 0; i < size; i++) {
            UserInfo ui = items.get(i);
            if (ui != null) {
                if (Objects.equals(targetUid, ui.getUid())) {
                    ui.setAttention(isAttention);
                    // Passes the index as the payload. It is non-null, so an item row gets the
                    // partial rebind. The header holder ignores payloads and rebinds fully.
                    notifyItemChanged(i, i);
                    return;
                }
                Iterator<UserInfo> iterator = ui.getTopList().iterator();
                while (iterator.hasNext()) {
                    UserInfo u = iterator.next();
                    if (Objects.equals(targetUid, u.getUid())) {
                        u.setAttention(isAttention);
                        notifyItemChanged(i, i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Trend 1 shows up, 0 shows unchanged, and -1 shows down. Any other value leaves the image
     * that was already there, which could be from a recycled row.
     */
    public void bindTrend(ImageView trendView, int trend) {
        if (trend == 1) {
            trendView.setImageResource(R.drawable.xq_rank_up);
        } else if (trend == 0) {
            trendView.setImageResource(R.drawable.xq_rank_unchanged);
        } else if (trend == -1) {
            trendView.setImageResource(R.drawable.xq_rank_down);
        }
    }
}
