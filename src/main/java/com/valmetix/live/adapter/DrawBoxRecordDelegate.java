/*
 * An ItemViewDelegate for a mixed-type list that claims every LuckyBox item and draws a lucky-box
 * draw record. convert first hides all four gift slots and their counts, because holders are
 * reused and slots from an earlier row would otherwise stay visible. It then fills the header and
 * avatar from the user's box bean. If there is no user box bean, it uses the anchor's box bean
 * instead. The status line text and color are chosen from the item's type. Only the reward type
 * calls bindGiftRewards, which makes visible as many slots as there are reward entries, up to
 * four.
 */
package com.valmetix.live.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.valmetix.common.ImageLoader;
import com.valmetix.common.model.UserBean;
import com.valmetix.common.recycleview.delegate.CommonViewHolder;
import com.valmetix.common.recycleview.delegate.ItemViewDelegate;
import com.valmetix.live.R;
import com.valmetix.live.bean.GiftSendInfo;
import com.valmetix.live.bean.LuckyBox;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic T lets this delegate share a list with other item types; isForViewType routes only
 * LuckyBox items here.
 */
public class DrawBoxRecordDelegate<T> implements ItemViewDelegate<T> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_live_user_draw_box_record;
    }
    @Override
    public boolean isForViewType(T item, int position) {
        return item instanceof LuckyBox;
    }


    @Override
    public void convert(CommonViewHolder holder, T t, int position) {
        // The cast relies on isForViewType having matched this item as a LuckyBox.
        LuckyBox item = (LuckyBox) t;
        UserBean userBoxBean = item.getUserBoxBean();
        UserBean anchorBoxBean = item.getAnchorBoxBean();
        ImageView avatarImageView = (ImageView) holder.getView(R.id.iv_avatar);

        //默认的礼物盒子
        holder.setVisible(R.id.iv_gift_one, false);
        holder.setVisible(R.id.tv_gift_one_num, false);
        holder.setVisible(R.id.iv_gift_two, false);
        holder.setVisible(R.id.tv_gift_two_num, false);
        holder.setVisible(R.id.iv_gift_three, false);
        holder.setVisible(R.id.tv_gift_three_num, false);
        holder.setVisible(R.id.iv_gift_four, false);
        // All eight gift views start hidden, so a row with fewer rewards, or none, shows only the
        // slots bindGiftRewards turns back on.
        holder.setVisible(R.id.tv_gift_four_num, false);//赠送的4个盒子礼物
        //用户抽盒子
        if (userBoxBean != null) {
            String nick = userBoxBean.getUserNiceName();
            // Nicknames longer than 8 characters are cut to 8 plus "...", so "abcdefghijkl"
            // becomes "abcdefgh...".
            String anchorNick = nick.length() > 8 ? nick.substring(0, 8) + "..." : nick;
            StringBuilder nickName = new StringBuilder();
            // The header is the fixed prefix, the shortened nick, "(ID: ", the user id, ")" and
            // the fixed suffix.
            nickName.append("在主播: ")
                    .append(anchorNick)
                    .append("(ID: ")
                    .append(userBoxBean.getId())
                    .append(")")
                    .append("直播间");
            holder.setText(R.id.tv_state_one_line, nickName.toString());

            ImageLoader.load(userBoxBean.getAvatar(), avatarImageView);//头像

            // For a user draw, the unopened and reward types use color #A70494, and the empty type
            // uses #222222 with its own text.
            if (item.getType() == LuckyBox.KEY_UN_OPEN) {
                holder.setTextColor(R.id.tv_state_three_line, Color.parseColor("#A70494"));
                holder.setText(R.id.tv_state_three_line, "主播暂未开启");
            } else if (item.getType() == LuckyBox.KEY_OPEN_EMPTY) {//未获得
                holder.setTextColor(R.id.tv_state_three_line, Color.parseColor("#222222"));
                holder.setText(R.id.tv_state_three_line, "主播未获得礼物");
            } else if (item.getType() == LuckyBox.KEY_OPEN_REWARD) {//获得
                holder.setTextColor(R.id.tv_state_three_line, Color.parseColor("#A70494"));
                holder.setText(R.id.tv_state_three_line, "获得");
                // Only a reward record fills slots; the other types leave all four hidden from the
                // reset above.
                bindGiftRewards(holder, item);
            }


        }
        else if (anchorBoxBean != null) {
            String nickName = anchorBoxBean.getUserNiceName();
            // The anchor branch cuts at 10 characters rather than 8, so a 12-character nick keeps
            // its first 10 and gains "...".
            String anchorNick = nickName.length() > 10 ? nickName.substring(0, 10) + "..." : nickName;
            StringBuilder nickTitle = new StringBuilder();
            nickTitle.append(anchorNick)
                    .append("(ID: ")
                    .append(anchorBoxBean.getId())
                    .append(")")
                    .append("在直播间");
            holder.setText(R.id.tv_state_one_line, nickTitle.toString());
            ImageLoader.load(anchorBoxBean.getAvatar(), avatarImageView);//头像
            // In the anchor branch, the unopened and empty types show the same text in the same
            // #222222 color.
            if (item.getType() == LuckyBox.KEY_UN_OPEN) {
                holder.setTextColor(R.id.tv_state_three_line, Color.parseColor("#222222"));
                holder.setText(R.id.tv_state_three_line, "未获得礼物");
            } else if (item.getType() == LuckyBox.KEY_OPEN_EMPTY) {
                holder.setTextColor(R.id.tv_state_three_line, Color.parseColor("#222222"));
                holder.setText(R.id.tv_state_three_line, "未获得礼物");
            } else if (item.getType() == LuckyBox.KEY_OPEN_REWARD) {
                holder.setTextColor(R.id.tv_state_three_line, Color.parseColor("#A70494"));
                holder.setText(R.id.tv_state_three_line, "获得");
                bindGiftRewards(holder, item);
            }
        }
    }


    /**
     * A null reward list is treated as empty, so no slot is shown. Entries past the fourth have no
     * slot and are not drawn. With three rewards, slots one to three appear and slot four stays
     * hidden.
     */
    private void bindGiftRewards(CommonViewHolder holder, LuckyBox item) {
        List<GiftSendInfo> giftRewardInfoBeans = item.getGiftRewardInfoBeans();
        if (giftRewardInfoBeans == null) {
            giftRewardInfoBeans = new ArrayList<>();
        }

        for (int j = 0; j < giftRewardInfoBeans.size(); j++) {
            GiftSendInfo giftSendInfo = giftRewardInfoBeans.get(j);
            // Slot one has its own if, and the else-if chain below handles slots two to four; each
            // index matches only one branch.
            if (j == 0) {
                holder.setVisible(R.id.iv_gift_one, true);
                holder.setVisible(R.id.tv_gift_one_num, true);
                ImageLoader.load(giftSendInfo.getGiftIcon(), (ImageView) holder.getView(R.id.iv_gift_one));
                // The count is shown as "x" followed by the number, for example "x3" for a gift
                // count of 3.
                holder.setText(R.id.tv_gift_one_num, "x" + giftSendInfo.getGiftNum());
            }
            if (j == 1) {
                holder.setVisible(R.id.iv_gift_two, true);
                holder.setVisible(R.id.tv_gift_two_num, true);
                ImageLoader.load(giftSendInfo.getGiftIcon(), (ImageView) holder.getView(R.id.iv_gift_two));
                holder.setText(R.id.tv_gift_two_num, "x" + giftSendInfo.getGiftNum());
            } else if (j == 2) {
                holder.setVisible(R.id.iv_gift_three, true);
                holder.setVisible(R.id.tv_gift_three_num, true);
                ImageLoader.load(giftSendInfo.getGiftIcon(), (ImageView) holder.getView(R.id.iv_gift_three));
                holder.setText(R.id.tv_gift_three_num, "x" + giftSendInfo.getGiftNum());
            } else if (j == 3) {
                holder.setVisible(R.id.iv_gift_four, true);
                holder.setVisible(R.id.tv_gift_four_num, true);
                ImageLoader.load(giftSendInfo.getGiftIcon(), (ImageView) holder.getView(R.id.iv_gift_four));
                holder.setText(R.id.tv_gift_four_num, "x" + giftSendInfo.getGiftNum());
            }
        }
    }

}
