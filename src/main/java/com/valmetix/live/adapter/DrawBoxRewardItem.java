/*
 * Delegate for LuckyBox items of type KEY_OPEN_REWARD. It shows up to four reward gifts, each with
 * an icon and an "x" count, plus the message left in the box. Slots two to four are hidden first,
 * then revealed one for each gift present.
 */
package com.valmetix.live.adapter;

import android.widget.ImageView;

import com.valmetix.common.ImageLoader;
import com.valmetix.common.recycleview.delegate.CommonViewHolder;
import com.valmetix.common.recycleview.delegate.ItemViewDelegate;
import com.valmetix.live.R;
import com.valmetix.live.bean.GiftSendInfo;
import com.valmetix.live.bean.LuckyBox;

import java.util.List;

public class DrawBoxRewardItem<T> implements ItemViewDelegate<T> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_live_user_draw_box_list_open_reward;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof LuckyBox){
            if(((LuckyBox) item).getType() == LuckyBox.KEY_OPEN_REWARD){
                return true;
            }else{
                return false;
            }
        }
        return false;
    }

    @Override
    public void convert(CommonViewHolder holder, T item, int position) {
        LuckyBox luckyBox = (LuckyBox) item;
        // Reset before the loop so that a recycled row which showed more gifts does not keep stale
        // slots visible.
        holder.setVisible(R.id.iv_gift_two,false);
        holder.setVisible(R.id.tv_gift_two_num,false);
        holder.setVisible(R.id.iv_gift_three,false);
        holder.setVisible(R.id.tv_gift_three_num,false);
        holder.setVisible(R.id.iv_gift_four,false);
        holder.setVisible(R.id.tv_gift_four_num,false);
        List<GiftSendInfo> giftRewardInfoBeans = luckyBox.getGiftRewardInfoBeans();
        // Each index fills its own fixed slot, and entries past index 3 are iterated but drawn
        // nowhere. With three gifts, slots one to three are filled and slot four stays hidden.
        for (int i = 0; i < giftRewardInfoBeans.size(); i++) {
            GiftSendInfo giftRewardInfoBean = giftRewardInfoBeans.get(i);
            // Slot one has no visibility toggle, so this method never hides it.
            if(i == 0){
                ImageLoader.load(giftRewardInfoBean.getGiftIcon(),(ImageView) holder.getView(R.id.iv_gift_one));
                // The count is shown as "x" followed by the number, so 5 becomes "x5".
                holder.setText(R.id.tv_gift_one_num,"x"+giftRewardInfoBean.getGiftNum());
            }
            if(i == 1){
                holder.setVisible(R.id.iv_gift_two,true);
                holder.setVisible(R.id.tv_gift_two_num,true);
                ImageLoader.load(giftRewardInfoBean.getGiftIcon(),(ImageView) holder.getView(R.id.iv_gift_two));
                holder.setText(R.id.tv_gift_two_num,"x"+giftRewardInfoBean.getGiftNum());
            }else if(i == 2){
                holder.setVisible(R.id.iv_gift_three,true);
                holder.setVisible(R.id.tv_gift_three_num,true);
                ImageLoader.load(giftRewardInfoBean.getGiftIcon(),(ImageView) holder.getView(R.id.iv_gift_three));
                holder.setText(R.id.tv_gift_three_num,"x"+giftRewardInfoBean.getGiftNum());
            }else if(i == 3){
                holder.setVisible(R.id.iv_gift_four,true);
                holder.setVisible(R.id.tv_gift_four_num,true);
                ImageLoader.load(giftRewardInfoBean.getGiftIcon(),(ImageView) holder.getView(R.id.iv_gift_four));
                holder.setText(R.id.tv_gift_four_num,"x"+giftRewardInfoBean.getGiftNum());
            }
        }
        // The box message is shown after a fixed Chinese label.
        String message = "你在宝箱留言:" + luckyBox.getGuessBoxMessage();
        holder.setText(R.id.tv_state_three_line,message);
    }
}
