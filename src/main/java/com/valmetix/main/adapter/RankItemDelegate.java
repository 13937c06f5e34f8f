/*
 * Binds the ranking entry row. It claims any List item above position 0, shows up to three user
 * avatars from it, and passes the whole list and position to the listener on tap.
 */
package com.valmetix.main.adapter;

import android.widget.ImageView;

import com.valmetix.common.ImageLoader;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.common.model.UserBean;
import com.valmetix.common.recycleview.delegate.CommonViewHolder;
import com.valmetix.common.recycleview.delegate.ItemViewDelegate;
import com.valmetix.main.R;

import java.util.List;

public class RankItemDelegate<T> implements ItemViewDelegate<T> {

    private OnItemClickListener<T> listener;

    public RankItemDelegate(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_main_rank;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        // Together with the check in HomeBannerDelegate, a list at position 0 goes to the banner
        // and a list at any later position goes to this row.
        return item instanceof List && position > 0;
    }

    @Override
    public void convert(CommonViewHolder holder, T item, final int position) {
        List<UserBean> list = (List<UserBean>) item;
        // Only the first three users are drawn. With fewer, the remaining avatar views are
        // left empty.
        ((ImageView) holder.getView(R.id.avatar_one)).setImageDrawable(null);
        ((ImageView) holder.getView(R.id.avatar_two)).setImageDrawable(null);
        ((ImageView) holder.getView(R.id.avatar_three)).setImageDrawable(null);
        // The views are cleared first because the row view is reused; otherwise a short list would
        // leave avatars from an earlier binding.
        for (int i = 0; i < list.size(); i++) {
            UserBean bean = list.get(i);
            if (i == 0) {
                ImageLoader.load((Object) bean.getAvatar(), (ImageView) holder.getView(R.id.avatar_one));
            } else if (i == 1) {
                ImageLoader.load((Object) bean.getAvatar(), (ImageView) holder.getView(R.id.avatar_two));
            } else if (i == 2) {
                ImageLoader.load((Object) bean.getAvatar(), (ImageView) holder.getView(R.id.avatar_three));
            }
        }
        holder.getConvertView().setOnClickListener(v -> listener.onItemClick(item, position));
    }
}
