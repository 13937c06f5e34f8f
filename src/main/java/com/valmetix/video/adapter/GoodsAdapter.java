/*
 * Lists goods in a RecyclerView with single selection: tapping a row selects it and clears the row
 * selected before, and tapping the selected row clears it. selectedPosition tracks the one row
 * whose bean is marked added, or holds -1. Each tap is reported to itemClickListener with the bean
 * (or null when cleared) and its position. Selection changes notify with "payload", so only the
 * check icon is redrawn.
 */
package com.valmetix.video.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.common.ImageLoader;
import com.valmetix.common.adapter.BaseListAdapter;
import com.valmetix.common.model.GoodsBean;
import com.valmetix.video.R;

import java.util.List;

public class GoodsAdapter extends BaseListAdapter<GoodsBean> {
    private View.OnClickListener clickListener;
    /**
     * Index of the added bean, or -1 when there is none; toggleSelect, setGoods and
     * setSelectedGoods keep it in step with the beans' added flags.
     */
    private int selectedPosition;
    private Drawable checkedIcon;
    private Drawable uncheckedIcon;

    public GoodsAdapter(Context context, List<GoodsBean> list) {
        super(context, list);
        selectedPosition = -1;
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object o = v.getTag();
                if (o == null) {
                    return;
                }
                // The tag is the row position set during the last full bind.
                int position = (int) o;
                GoodsBean bean = items.get(position);
                toggleSelect(bean, position);
            }
        };
        checkedIcon = ContextCompat.getDrawable(context, R.drawable.icon_check_1);
        uncheckedIcon = ContextCompat.getDrawable(context, R.drawable.icon_check_0);
    }

    /**
     * Example: with row 2 selected, tapping row 5 clears row 2, marks row 5 and reports (bean 5,
     * 5); tapping row 5 again clears it and reports (null, 5).
     */
    private void toggleSelect(GoodsBean bean, int position) {
        if (bean.isAdded()) {
            bean.setAdded(false);
            notifyItemChanged(position, "payload");
            selectedPosition = -1;
            if (itemClickListener != null) {
                itemClickListener.onItemClick(null, position);
            }
        } else {
            // The range check skips the clear when the stored index no longer fits the current
            // list.
            if (selectedPosition >= 0 && selectedPosition < items.size()) {
                GoodsBean oldBean = items.get(selectedPosition);
                oldBean.setAdded(false);
                notifyItemChanged(selectedPosition, "payload");
            }
            bean.setAdded(true);
            notifyItemChanged(position, "payload");
            selectedPosition = position;
            if (itemClickListener != null) {
                itemClickListener.onItemClick(bean, position);
            }
        }
    }


    /**
     * Left empty because the payload overload below does all binding.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        Object payload = null;
        if (payloads.size() > 0) {
            payload = payloads.get(0);
        }
        GoodsViewHolder vh = (GoodsViewHolder) holder;
        vh.bind(items.get(position), position, payload);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsViewHolder(inflater.inflate(R.layout.item_video_goods_add, parent, false));
    }

    /**
     * Scans the given list's added flags to rebuild selectedPosition; if several beans are added,
     * the last index wins. Then everything is rebound.
     */
    public void setGoods(List<GoodsBean> list) {
        selectedPosition = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isAdded()) {
                selectedPosition = i;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Selects the item whose id matches bean unless it is already added, going through
     * toggleSelect so the listener is told. A null bean clears the current selection without
     * telling the listener.
     */
    public void setSelectedGoods(GoodsBean bean) {
        if (items == null) {
            return;
        }
        if (bean != null) {
            int len = items.size();
            for (int i = 0; i < len; i++) {
                GoodsBean child = items.get(i);
                if (child.getId().equals(bean.getId()) && !child.isAdded()) {
                    toggleSelect(child, i);
                }
            }
        } else {
            if (selectedPosition != -1) {
                GoodsBean c = items.get(selectedPosition);
                c.setAdded(false);
                notifyItemChanged(selectedPosition, "payload");
                selectedPosition = -1;
            }
        }
    }


    class GoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbView;
        TextView desView;
        TextView priceView;
        TextView originPriceView;
        ImageView checkView;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.thumb);
            desView = itemView.findViewById(R.id.des);
            priceView = itemView.findViewById(R.id.price);
            originPriceView = itemView.findViewById(R.id.price_origin);
            checkView = itemView.findViewById(R.id.img_check);
            itemView.setOnClickListener(clickListener);
        }

        /**
         * A full bind stores the position tag and draws the thumb, prices and name; a payload bind
         * redraws only the check icon.
         */
        void bind(GoodsBean goodsBean, int position, Object payload) {
            if (payload == null) {
                itemView.setTag(position);
                ImageLoader.load(goodsBean.getThumb(), thumbView);
                priceView.setText(goodsBean.getHaveUnitPrice());
                originPriceView.setText(goodsBean.getHaveUnitmOriginPrice());
                // ORs the strike-through flag into the existing paint flags so the other flags are
                // kept.
                originPriceView.getPaint().setFlags(originPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                desView.setText(goodsBean.getName());
            }
            checkView.setImageDrawable(goodsBean.isAdded() ? checkedIcon : uncheckedIcon);
        }

    }
}
