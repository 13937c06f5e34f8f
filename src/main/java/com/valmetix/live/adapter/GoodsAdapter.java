/*
 * Shows goods rows, each with a buy button. Every bind puts the row's bean in the button's tag,
 * and one shared click listener passes that bean to itemClickListener from BaseListAdapter. The
 * list and the inflater come from the base class.
 */
package com.valmetix.live.adapter;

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
import com.valmetix.common.model.GoodsBean;
import com.valmetix.live.R;

import java.util.List;

public class GoodsAdapter extends BaseListAdapter<GoodsBean> {

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object obj = v.getTag();
            if (obj != null && itemClickListener != null) {
                // The position argument is always 0, so receivers must identify the item by the
                // bean, not by the index.
                itemClickListener.onItemClick((GoodsBean) obj, 0);
            }
        }
    };

    public GoodsAdapter(Context context, List<GoodsBean> list) {
        super(context, list);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new GoodsViewHolder(inflater.inflate(R.layout.item_live_goods, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        GoodsBean bean = items.get(i);
        // The cast holds because onCreateViewHolder creates only GoodsViewHolder.
        GoodsAdapter.GoodsViewHolder vh = (GoodsAdapter.GoodsViewHolder) viewHolder;
        vh.bind(bean);
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder {

        ImageView thumb;
        TextView title;
        TextView price;
        TextView priceOrigin;
        View buyButton;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            thumb = (ImageView) itemView.findViewById(R.id.thumb);
            title = (TextView) itemView.findViewById(R.id.title);
            price = (TextView) itemView.findViewById(R.id.price);
            priceOrigin = (TextView) itemView.findViewById(R.id.price_origin);
            buyButton = itemView.findViewById(R.id.btn_buy);
            buyButton.setOnClickListener(clickListener);
        }

        void bind(GoodsBean bean) {
            // The tag is set on every bind, so a recycled row reports its current bean, not an
            // earlier one.
            buyButton.setTag(bean);
            ImageLoader.load((Object) bean.getThumb(), thumb);
            price.setText(bean.getHaveUnitPrice());
            priceOrigin.setText(bean.getHaveUnitmOriginPrice());
            // ORing in the strike-through flag marks the original price as crossed out and keeps
            // the paint's other flags.
            priceOrigin.getPaint().setFlags(priceOrigin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            title.setText(bean.getName());
        }
    }

}
