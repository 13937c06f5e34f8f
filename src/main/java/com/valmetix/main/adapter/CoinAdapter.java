/*
 * Lists recharge options as tappable cards with coin count, price in yuan and an optional bonus
 * line, and tracks one selected position. A shared click listener reads the position tag written
 * in bind, stores it in selectedPosition and redraws the whole list. On each redraw, bind gives
 * every card either the selected or the normal background. Callers read the choice back through
 * getSelectedItem.
 */
package com.valmetix.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.model.RechargeOption;
import com.valmetix.main.R;

import java.util.ArrayList;
import java.util.List;

public class CoinAdapter extends RecyclerView.Adapter {

    private List<RechargeOption> coinItems;
    private String givePrefix;
    private String giveUnit;
    private View.OnClickListener itemClickListener;
    /**
     * -1 means nothing selected, so getSelectedItem returns null until a card is tapped.
     */
    private int selectedPosition = -1;
    private Drawable selectedBackground;
    private Drawable normalBackground;

    public CoinAdapter(Context context, String giveUnit) {
        this.giveUnit = giveUnit;
        coinItems = new ArrayList<>();
        givePrefix = ResourceUtils.getString(R.string.coin_give);
        itemClickListener = v -> {
            Object obj = v.getTag();
            if (obj == null) {
                return;
            }
            int position = (int) obj;
            if (selectedPosition != position) {
                selectedPosition = position;
                // A full refresh is used because both the previously selected card and the new one
                // must swap backgrounds.
                notifyDataSetChanged();
            }
        };
        // Loaded once and the same two Drawable instances are set on every card.
        selectedBackground = ContextCompat.getDrawable(context, R.drawable.bg_coin_item_1);
        normalBackground = ContextCompat.getDrawable(context, R.drawable.bg_coin_item_0);
    }

    @Override
    public int getItemCount() {
        return coinItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CoinViewHolder) {
            CoinViewHolder vh = (CoinViewHolder) holder;
            vh.bind(coinItems.get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CoinViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coin, parent, false));
    }

    public RechargeOption getSelectedItem() {
        if (coinItems != null && coinItems.size() > 0) {
            // The range check also covers a selection index larger than a list installed later by
            // setItems.
            if (selectedPosition >= 0 && selectedPosition < coinItems.size()) {
                return coinItems.get(selectedPosition);
            }
        }
        return null;
    }

    class CoinViewHolder extends RecyclerView.ViewHolder {

        TextView coinText;
        TextView moneyText;
        TextView giveText;
        View giveGroup;
        View background;

        public CoinViewHolder(View itemView) {
            super(itemView);
            coinText = itemView.findViewById(R.id.coin);
            moneyText = itemView.findViewById(R.id.money);
            giveText = itemView.findViewById(R.id.give);
            giveGroup = itemView.findViewById(R.id.give_group);
            background = itemView.findViewById(R.id.bg);
            itemView.setOnClickListener(itemClickListener);
        }

        void bind(RechargeOption item, int position) {
            itemView.setTag(position);
            coinText.setText(item.getCoin());
            moneyText.setText(String.format("￥%s", item.getMoney()));
            String give;
            // Only a bonus of exactly "0" hides the group; any other value shows it. Example: give
            // "20" yields the coin_give text, then "20", then the unit passed to the constructor.
            if (!"0".equals(give = item.getGive())) {
                if (giveGroup.getVisibility() != View.VISIBLE) {
                    giveGroup.setVisibility(View.VISIBLE);
                }
                giveText.setText(String.format("%s%s%s", givePrefix, give, giveUnit));
            } else {
                if (giveGroup.getVisibility() == View.VISIBLE) {
                    // INVISIBLE keeps the group's layout space, so cards with and without a bonus
                    // keep the same size.
                    giveGroup.setVisibility(View.INVISIBLE);
                }
            }
            background.setBackground(position == selectedPosition ? selectedBackground : normalBackground);
        }
    }

    public void setItems(List<RechargeOption> rechargeOptions) {
        // A null or empty list is ignored. selectedPosition is not reset, so an old index carries
        // over to the new list.
        if (rechargeOptions != null && rechargeOptions.size() > 0) {
            coinItems.clear();
            coinItems.addAll(rechargeOptions);
            notifyDataSetChanged();
        }
    }
}
