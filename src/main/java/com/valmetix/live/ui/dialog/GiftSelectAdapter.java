/*
 * Binds each gift row of a selectable list. The current choice lives in the owning dialog's
 * selectedIndex, not in the adapter, so the dialog can read which gift the user picked.
 */
package com.valmetix.live.ui.dialog;

import android.content.Context;
import android.widget.ImageView;

import com.valmetix.common.ImageLoader;
import com.valmetix.common.recycleview.adapter.BaseRecyclerAdapter;
import com.valmetix.common.recycleview.delegate.CommonViewHolder;
import com.valmetix.live.R;
import com.valmetix.live.bean.GiftInfo;

import java.util.List;

class GiftSelectAdapter extends BaseRecyclerAdapter<GiftInfo> {

    final LoginStarDialog dialog;

    GiftSelectAdapter(LoginStarDialog dialog, Context activity, int layoutId, List dataList) {
        super(activity, layoutId, dataList);
        this.dialog = dialog;
    }

    @Override
    protected void convert(CommonViewHolder holder, GiftInfo giftInfo, final int i) {
        ImageLoader.load((Object) giftInfo.getGiftIcon(), (ImageView) holder.getView(R.id.iv_gift));
        holder.setText(R.id.tv_gift_num, String.format("x %s", giftInfo.getGiftNum()));
        holder.setText(R.id.tv_des, giftInfo.getGiftDes());
        // Only the row whose position equals selectedIndex is drawn as selected and shows the
        // confirm icon.
        holder.itemView.setSelected(dialog.selectedIndex == i);
        holder.setVisible(R.id.iv_gift_one_confirm, dialog.selectedIndex == i);
        holder.getConvertView().setOnClickListener(v -> {
            // Every row is re-bound after a tap, so the row that was selected before is cleared in
            // the same pass.
            dialog.selectedIndex = i;
            notifyDataSetChanged();
        });
    }

}
