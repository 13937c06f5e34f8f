/*
 * Shows shop goods as rows with thumbnail, name, current price, struck-through original price and
 * an optional status label, and passes taps to the item click listener inherited from
 * BaseListAdapter. Rows carry the bound GoodsBean itself as their tag rather than a position, so a
 * tap needs no list lookup.
 */
package com.valmetix.main.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.common.ImageLoader;
import com.valmetix.common.adapter.BaseListAdapter;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.model.GoodsBean;
import com.valmetix.main.R;

import java.util.List;

public class ShopGoodsAdapter extends BaseListAdapter<GoodsBean> {
    private View.OnClickListener rowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag == null) {
                return;
            }
            if (itemClickListener != null) {
                // The position argument is always 0 here, so a listener has to take the item from
                // the first argument.
                itemClickListener.onItemClick((GoodsBean) tag, 0);
            }
        }
    };

    public ShopGoodsAdapter(Context context, List<GoodsBean> items) {
        super(context, items);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShopGoodsViewHolder(inflater.inflate(R.layout.item_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        ((ShopGoodsViewHolder) vh).bind(items.get(position));
    }

    class ShopGoodsViewHolder extends RecyclerView.ViewHolder {

        ImageView thumb;
        TextView des;
        TextView price;
        TextView priceOrigin;
        TextView status;

        public ShopGoodsViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.thumb);
            des = itemView.findViewById(R.id.des);
            price = itemView.findViewById(R.id.price);
            priceOrigin = itemView.findViewById(R.id.price_origin);
            status = itemView.findViewById(R.id.tv_status);
            // The strike-through flag is added once when the holder is created and stays on the
            // paint across rebinds.
            priceOrigin.getPaint().setFlags(priceOrigin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            itemView.setOnClickListener(rowClickListener);
        }

        void bind(GoodsBean bean) {
            itemView.setTag(bean);
            // The cast makes the call use the Object-typed overload of load.
            ImageLoader.load((Object)bean.getThumb(), thumb);
            price.setText(bean.getHaveUnitPrice());
            priceOrigin.setText(bean.getHaveUnitmOriginPrice());
            des.setText(bean.getName());
            // Status -2 and -1 each show their own text, and any other value hides the label.
            // INVISIBLE keeps the label's space, so the row height does not change. Setting
            // visibility in every branch resets a recycled holder that last showed a label.
            int current = bean.getStatus();
            if (current == -2){
                status.setText(ResourceUtils.getString(R.string.goods_tip_37));
                status.setVisibility(View.VISIBLE);
            }
            else if(current == -1){
                status.setText(ResourceUtils.getString(R.string.goods_tip_38));
                status.setVisibility(View.VISIBLE);
            }
            else{
                status.setVisibility(View.INVISIBLE);
            }
        }
    }
}
