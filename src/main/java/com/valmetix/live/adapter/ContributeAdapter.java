/*
 * Shows a ranked list of user profiles. Each row has a rank badge, an avatar, level, sex, guard
 * and VIP icons, a nickname and a formatted coin total. Rows are bound only through the
 * payload-aware onBindViewHolder, which passes the first payload to the holder, and the holder
 * redraws everything only when that payload is null. The three top-rank drawables are loaded once
 * in the constructor and shared by every holder. setData swaps the whole list and redraws all
 * rows.
 */
package com.valmetix.live.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.SexIconHelper;
import com.valmetix.common.model.LevelInfo;
import com.valmetix.live.R;
import com.valmetix.live.bean.UserProfile;
import com.valmetix.live.chat.ChatMessageHelper;

import java.util.List;

public class ContributeAdapter extends RecyclerView.Adapter<ContributeAdapter.ContributeHolder> {

    private List<UserProfile> items;

    /**
     * Medal drawables for rows 0, 1 and 2; later rows show their rank as text instead.
     */
    private Drawable rankIcon1, rankIcon2, rankIcon3;

    private LayoutInflater inflater;


    public ContributeAdapter(Context context, List<UserProfile> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        rankIcon1 = context.getResources().getDrawable(R.drawable.ic_contribute_ranking_1);
        rankIcon2 = context.getResources().getDrawable(R.drawable.ic_contribute_ranking_2);
        rankIcon3 = context.getResources().getDrawable(R.drawable.ic_contribute_ranking_3);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ContributeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContributeHolder(inflater.inflate(R.layout.item_contribute, parent, false));
    }

    /**
     * Left empty because RecyclerView calls the payload overload below for every bind, so all
     * binding work lives there.
     */
    @Override
    public void onBindViewHolder(@NonNull ContributeHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ContributeHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is forwarded; with no payloads the holder gets null and does a
        // full redraw.
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        holder.bind(items.get(position), position, payload);
    }

    class ContributeHolder extends RecyclerView.ViewHolder {


        RoundedImageView avatar;
        ImageView rankIcon;
        TextView rankText;
        TextView nameText;
        ImageView levelIcon;
        ImageView sexIcon;
        TextView coinText;
        ImageView guardIcon;
        ImageView vipIcon;

        public ContributeHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_headImage);
            rankIcon = itemView.findViewById(R.id.iv_ranking);
            rankText = itemView.findViewById(R.id.tv_ranking);
            nameText = itemView.findViewById(R.id.tv_name);
            levelIcon = itemView.findViewById(R.id.iv_leve);
            sexIcon = itemView.findViewById(R.id.iv_sex);
            coinText = itemView.findViewById(R.id.tv_coin);
            guardIcon = itemView.findViewById(R.id.iv_guardThumb);
            vipIcon = itemView.findViewById(R.id.iv_vipThumb);
        }

        void bind(UserProfile bean, int position, Object payload) {
            // A non-null payload leaves the row untouched, so a partial notify with any payload
            // redraws nothing.
            if (payload == null) {
                // Each branch sets the visibility of both rankText and rankIcon because holders
                // are recycled between top-three rows and lower rows.
                if (position == 0) {
                    rankIcon.setImageDrawable(rankIcon1);
                    rankText.setVisibility(View.GONE);
                    rankIcon.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    rankIcon.setImageDrawable(rankIcon2);
                    rankText.setVisibility(View.GONE);
                    rankIcon.setVisibility(View.VISIBLE);
                } else if (position == 2) {
                    rankIcon.setImageDrawable(rankIcon3);
                    rankText.setVisibility(View.GONE);
                    rankIcon.setVisibility(View.VISIBLE);
                } else {
                    // The rank is the one-based position, so position 3 shows "4".
                    rankText.setText("" + (position + 1));
                    rankText.setVisibility(View.VISIBLE);
                    rankIcon.setVisibility(View.GONE);
                }
                LevelInfo levelInfo = UserManager.getInstance().getLevelInfo(bean.getLevel());
                ImageLoader.load(bean.getAvatar_thumb(), avatar);
                ImageLoader.load(levelInfo.getThumb(), levelIcon);
                // The guard icon is hidden when the profile has no guard thumbnail and shown again
                // otherwise, for the same recycling reason.
                if (TextUtils.isEmpty(bean.getGuardThumb())) {
                    guardIcon.setVisibility(View.GONE);
                } else {
                    guardIcon.setVisibility(View.VISIBLE);
                    ImageLoader.load(bean.getGuardThumb(), guardIcon);
                }
                ImageLoader.load(bean.getVipThumb(), vipIcon);
                sexIcon.setImageResource(SexIconHelper.getSexIcon(bean.getSex()));
                nameText.setText(bean.getUser_nicename());
                // The coin total is cast to long before formatCount turns it into display text.
                coinText.setText(ChatMessageHelper.formatCount((long) bean.getTotalcoin()));
            }
        }
    }

    /**
     * Replaces the list reference outright and redraws every row, so the ranks follow the new list
     * order.
     */
    public void setData(List<UserProfile> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
