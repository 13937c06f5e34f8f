/*
 * Binds the rows of a prize-winner list. Each StarAwardRecord shows its avatar (with a placeholder
 * image), nickname, award and user id. The rows have no click handling.
 */
package com.valmetix.live.ui.dialog;

import android.content.Context;
import android.widget.ImageView;

import com.valmetix.common.ImageLoader;
import com.valmetix.common.recycleview.adapter.BaseRecyclerAdapter;
import com.valmetix.common.recycleview.delegate.CommonViewHolder;
import com.valmetix.live.R;
import com.valmetix.live.bean.StarAwardRecord;

import java.util.List;

class PrizeWinnerAdapter extends BaseRecyclerAdapter<StarAwardRecord> {

    PrizeWinnerAdapter(LoginStarDialog dialog, Context activity, int layoutId, List dataList) {
        super(activity, layoutId, dataList);
    }

    @Override
    protected void convert(CommonViewHolder holder, StarAwardRecord starAwardRecord, final int i) {
        // The placeholder shows while the avatar loads and when it has none.
        ImageLoader.loadWithPlaceholder(starAwardRecord.getAvatar(), (ImageView) holder.getView(R.id.iv_avatar), R.drawable.icon_avatar_login_placeholder);
        holder.setText(R.id.tv_nick, starAwardRecord.getUserNickName());
        // The award and uid values are passed through String.format's %s, so null values show as
        // the text "null".
        holder.setText(R.id.tv_num, String.format("获得:%s", starAwardRecord.getAward()));
        holder.setText(R.id.tv_id, String.format("ID: %s", starAwardRecord.getUid()));
    }

}
