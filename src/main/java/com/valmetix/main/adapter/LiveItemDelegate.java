/*
 * Binds a live room card for any LiveRoomBean item: cover, guard icon, host name, title, category,
 * viewer count, and a PK or star badge. Tapping the card reports item and position to the
 * listener. Tapping the category posts a LiveSubClass event on the default EventBus. With
 * categoryClickable false, the category's right drawable is removed.
 */
package com.valmetix.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.valmetix.common.ImageLoader;
import com.valmetix.common.custom.DrawableTextView;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.common.recycleview.delegate.CommonViewHolder;
import com.valmetix.common.recycleview.delegate.ItemViewDelegate;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.main.R;
import com.valmetix.main.model.live.LiveSubClass;

public class LiveItemDelegate<T> implements ItemViewDelegate<T> {

    private OnItemClickListener<T> listener;
    /**
     * Stays true with the one-argument constructor.
     */
    private boolean categoryClickable = true;

    public LiveItemDelegate(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public LiveItemDelegate(OnItemClickListener<T> listener, boolean categoryClickable) {
        this.listener = listener;
        this.categoryClickable = categoryClickable;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_main_live;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        return item instanceof LiveRoomBean;
    }

    @Override
    public void convert(CommonViewHolder holder, final T item, final int position) {
        final LiveRoomBean liveRoomBean = (LiveRoomBean) item;
        ImageLoader.load((Object) liveRoomBean.getThumb(), (ImageView) holder.getView(R.id.ivCover));
        ImageLoader.load((Object) liveRoomBean.getIsGuard(), (ImageView) holder.getView(R.id.ivGuard));
        holder.setText(R.id.tvName, liveRoomBean.getUserNiceName());
        holder.setVisible(R.id.tvCategory, !TextUtils.isEmpty(liveRoomBean.getSubClass()));
        holder.setText(R.id.tvTitle, TextUtils.isEmpty(liveRoomBean.getTitle()) ? "" : liveRoomBean.getTitle());
        holder.setText(R.id.tvCategory, !TextUtils.isEmpty(liveRoomBean.getSubClass()) ? liveRoomBean.getSubClass() : "");
        // The hot count is shown when non-empty; otherwise the plain viewer count is used.
        holder.setText(R.id.tvNum, TextUtils.isEmpty(liveRoomBean.getHotNums()) ? liveRoomBean.getNums() : liveRoomBean.getHotNums());
        holder.setVisible(R.id.pk, liveRoomBean.getIsPk() == 1);
        // Reads the pk view's visibility, so it must follow the line above. The star shows only
        // when PK is hidden and isStar is 1, so a PK room never shows both badges.
        holder.setVisible(R.id.star, (holder.getView(R.id.pk).getVisibility() == View.VISIBLE ? false : (liveRoomBean.getIsStar() == 1)));
        holder.getConvertView().setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item, position);
            }
        });
        holder.getView(R.id.tvCategory).setOnClickListener(v -> {
            // The event is posted only when a listener was supplied and categoryClickable is true.
            if (listener != null && categoryClickable) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new LiveSubClass(liveRoomBean.getLiveClassId(), liveRoomBean.getSubClass()));
            }
        });
        if (!categoryClickable) {
            ((DrawableTextView) holder.getView(R.id.tvCategory)).setRightDrawable(null);
        }
    }
}
