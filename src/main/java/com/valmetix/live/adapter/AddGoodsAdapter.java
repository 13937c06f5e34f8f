/*
 * Lists goods with an add button that switches each item's sale flag on the server. A click reads
 * the row position from the button's tag, disables the button and sends the flipped flag through
 * LiveApi.setGoodsSale. On code 0 the bean is updated and the row is rebound with a payload, which
 * bind treats as a state-only refresh that redraws just the button. The button is enabled again in
 * onFinish. The items list and the inflater come from BaseListAdapter.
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

import com.valmetix.base.util.ToastUtil;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.adapter.BaseListAdapter;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.custom.MyRadioButton;
import com.valmetix.common.model.GoodsBean;
import com.valmetix.live.R;
import com.valmetix.live.api.LiveApi;
import com.valmetix.network.callback.BaseCallback;

import java.util.List;

public class AddGoodsAdapter extends BaseListAdapter<GoodsBean> {

    /**
     * Button labels, resolved once in the constructor and reused on every bind.
     */
    private String addText;
    private String addedText;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Object tag = view.getTag();
            if (tag == null) {
                return;
            }
            // The tag is the position stored by the last full bind; a payload bind does not
            // rewrite it.
            int position = (int) tag;
            GoodsBean bean = items.get(position);
            toggleSale(view, bean, position);
        }
    };

    public AddGoodsAdapter(Context context, List<GoodsBean> list) {
        super(context, list);
        addText = ResourceUtils.getString(R.string.add);
        addedText = ResourceUtils.getString(R.string.added);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new AddGoodsViewHolder(inflater.inflate(R.layout.item_live_goods_add, viewGroup, false));
    }


    /**
     * Left empty on purpose: the three-argument overload below is overridden, so RecyclerView
     * routes every bind through it and never reaches this one.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i, @NonNull List payloads) {
        // Only the first payload is read; an empty list means a full bind.
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        AddGoodsViewHolder vh = (AddGoodsViewHolder) viewHolder;
        GoodsBean bean = items.get(i);
        vh.bind(bean, i, payload);
    }

    private void toggleSale(View view, GoodsBean bean, int position) {
        // Disabling the button stops a second request for the same item until onFinish runs.
        view.setEnabled(false);
        // Example: issale 1 requests 0; issale 0, or any other value, requests 1.
        int sale = bean.getIssale() == 1 ? 0 : 1;
        LiveApi.setGoodsSale(bean.getId(), sale, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                // The server message is shown for every code, but only code 0 changes local state.
                ToastUtil.showToast(msg);
                if (code == 0) {
                    bean.setIssale(sale);
                    // Any non-null payload works here; it makes bind skip the image and text
                    // reload.
                    notifyItemChanged(position, "payload");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.setEnabled(true);
            }
        });
    }

    class AddGoodsViewHolder extends RecyclerView.ViewHolder {

        ImageView thumb;
        TextView title;
        TextView price;
        TextView priceOrigin;
        MyRadioButton addButton;

        public AddGoodsViewHolder(View itemView) {
            super(itemView);
            thumb = (ImageView) itemView.findViewById(R.id.thumb);
            title = (TextView) itemView.findViewById(R.id.title);
            price = (TextView) itemView.findViewById(R.id.price);
            priceOrigin = (TextView) itemView.findViewById(R.id.price_origin);
            addButton = (MyRadioButton) itemView.findViewById(R.id.btn_add);
            addButton.setOnClickListener(clickListener);
        }

        void bind(GoodsBean bean, int i, Object payload) {
            // A payload means only the sale state changed
            if (payload == null) {
                addButton.setTag(i);
                ImageLoader.load((Object) bean.getThumb(), thumb);
                price.setText(bean.getHaveUnitPrice());
                priceOrigin.setText(bean.getHaveUnitmOriginPrice());
                // ORing in the strike-through flag keeps the paint's other flags set.
                priceOrigin.getPaint().setFlags(priceOrigin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                title.setText(bean.getName());
            }
            // Runs for both full and payload binds, so the label and checked state always match
            // issale.
            if (bean.getIssale() == 1) {
                addButton.setText(addedText);
                addButton.setCheckedState(true);
            } else {
                addButton.setText(addText);
                addButton.setCheckedState(false);
            }
        }
    }

}
