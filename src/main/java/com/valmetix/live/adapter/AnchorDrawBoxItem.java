/*
 * Delegate for a multi-type list that renders a LuckyBox item as a user row. The row has an
 * avatar, a nickname, an optional level badge and an open-box button that forwards the item and
 * its position to the listener.
 */
package com.valmetix.live.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.valmetix.common.ImageLoader;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.common.model.UserBean;
import com.valmetix.common.recycleview.delegate.CommonViewHolder;
import com.valmetix.common.recycleview.delegate.ItemViewDelegate;
import com.valmetix.live.R;
import com.valmetix.live.bean.LuckyBox;

public class AnchorDrawBoxItem<T> implements ItemViewDelegate<T> {
     private OnItemClickListener<T> listener;

    public AnchorDrawBoxItem( OnItemClickListener<T>  listener){
        this.listener = listener;
    }
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_live_anchor_draw_box_list;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        // Checks only the class, not the box type, so every LuckyBox item matches this delegate.
        return item instanceof LuckyBox;
    }

    @Override
    public void convert(CommonViewHolder holder, T item, int position) {
        LuckyBox luckyBox = (LuckyBox) item;
        UserBean userBean = luckyBox.getAnchorBoxBean();
        // Hidden first because a recycled row may still show an earlier user's badge; it is shown
        // again only when a level thumb exists.
        holder.setVisible(R.id.iv_badge_one,false);
        if(userBean != null){
            ImageLoader.load(userBean.getAvatar(), (ImageView) holder.getView(R.id.iv_avatar));
            holder.setText(R.id.tv_nick, userBean.getUserNiceName());
            // A new listener is set on every bind, capturing this item and position.
            holder.getView(R.id.iv_open_box).setOnClickListener(v->{
                if(listener !=null){
                    listener.onItemClick(item,position);
                }
            });
            if(!TextUtils.isEmpty(userBean.getLevelThumb())){
                holder.setVisible(R.id.iv_badge_one,true);
                String anchorLevelThumb = userBean.getLevelThumb();
                ImageLoader.load(anchorLevelThumb, (ImageView) holder.getView(R.id.iv_badge_one));
            }

        }
    }
}
