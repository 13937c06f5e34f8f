/*
 * Single-choice list of recharge options showing the coin amount, the price and an optional bonus
 * line, with the selected option drawn on a different background. One listener shared by all rows
 * handles taps. It moves the checked flag to the tapped option and refreshes the old and new rows
 * with a payload so only their backgrounds change. It then forwards the tap to the optional item
 * click listener. The coin unit name and the bonus label are read once, in the constructor.
 */
package com.valmetix.common.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmetix.common.R;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.common.model.RechargeOption;

import java.util.List;

public class CoinAdapter extends RecyclerView.Adapter<CoinAdapter.CoinViewHolder> {

    private LayoutInflater inflater;
    private List<RechargeOption> coins;
    /**
     * Not assigned in the constructor, so it starts at 0 and row 0 is treated as the previous
     * selection on the first tap.
     */
    private int selectedIndex;
    private String coinUnit;
    private String giveLabel;
    private OnItemClickListener<RechargeOption> itemClickListener;
    private View.OnClickListener clickListener;
    private Drawable checkedBackground;
    private Drawable uncheckedBackground;

    public CoinAdapter(Context context, List<RechargeOption> coins) {
        inflater = LayoutInflater.from(context);
        this.coins = coins;
        coinUnit = UserManager.getInstance().getCoinName();
        giveLabel = ResourceUtils.getString(R.string.coin_give);
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag == null) {
                    return;
                }
                // Example: with option 0 selected and option 3 tapped, option 0 is unchecked and
                // row 0 refreshed, option 3 is checked and row 3 refreshed, selectedIndex becomes
                // 3, and then the listener receives option 3 and position 3.
                int position = (int) tag;
                RechargeOption recharge = coins.get(position);
                if (selectedIndex != position) {
                    if (selectedIndex >= 0 && selectedIndex < coins.size()) {
                        coins.get(selectedIndex).setChecked(false);
                        notifyItemChanged(selectedIndex, "payload");
                    }
                    recharge.setChecked(true);
                    notifyItemChanged(position, "payload");
                    selectedIndex = position;
                }
                // Runs on every tap, including a tap on the option that is already selected.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(recharge, position);
                }
            }
        };
        checkedBackground = ContextCompat.getDrawable(context, R.drawable.bg_coin_item_1);
        uncheckedBackground = ContextCompat.getDrawable(context, R.drawable.bg_coin_item_0);
    }

    @Override
    public int getItemCount() {
        return coins.size();
    }

    @NonNull
    @Override
    public CoinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CoinViewHolder(inflater.inflate(R.layout.item_coin, parent, false));
    }

    /**
     * Empty because all binding goes through the payload overload below.
     */
    @Override
    public void onBindViewHolder(@NonNull CoinViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull CoinViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Null for a full bind, whose payload list is empty, and the string payload for a
        // selection change.
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        holder.bind(coins.get(position), position, payload);
    }

    public void setItemClickListener(OnItemClickListener<RechargeOption> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class CoinViewHolder extends RecyclerView.ViewHolder {

        TextView coinText;
        TextView moneyText;
        TextView giveText;
        View giveGroup;
        View background;

        CoinViewHolder(View itemView) {
            super(itemView);
            coinText = itemView.findViewById(R.id.coin);
            moneyText = itemView.findViewById(R.id.money);
            giveText = itemView.findViewById(R.id.give);
            giveGroup = itemView.findViewById(R.id.give_group);
            background = itemView.findViewById(R.id.bg);
            itemView.setOnClickListener(clickListener);
        }

        void bind(RechargeOption recharge, int position, Object payload) {
            // A payload means only the checked state changed
            if (payload == null) {
                itemView.setTag(position);
                coinText.setText(recharge.getCoin());
                moneyText.setText("￥" + recharge.getMoney());
                // Any value other than the string "0" shows the bonus; for example, a give value
                // of "10" produces the bonus label, then 10, then the coin unit name. INVISIBLE
                // rather than GONE keeps the group's space, so the layout does not shift.
                if (!"0".equals(recharge.getGive())) {
                    if (giveGroup.getVisibility() != View.VISIBLE) {
                        giveGroup.setVisibility(View.VISIBLE);
                    }
                    giveText.setText(giveLabel + recharge.getGive() + coinUnit);
                } else {
                    if (giveGroup.getVisibility() == View.VISIBLE) {
                        giveGroup.setVisibility(View.INVISIBLE);
                    }
                }
            }
            // Runs on both full and payload binds, so after each bind the background matches the
            // checked flag.
            background.setBackground(recharge.isChecked() ? checkedBackground : uncheckedBackground);
        }
    }
}
