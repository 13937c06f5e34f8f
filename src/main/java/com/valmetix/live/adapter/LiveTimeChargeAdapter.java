/*
 * Offers a single-choice list of coin amounts for live-time charging, read from config. Each
 * amount is shown as "amount/coinName" in the checked or the unchecked colour. The constructor
 * parses the amounts, picks the row matching the given default (or else the first row) and records
 * it in selectedPosition. The shared click listener moves that selection, and getSelectedCoin
 * reads it back.
 */
package com.valmetix.live.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmetix.common.UserManager;
import com.valmetix.common.model.AdInfoResponse;
import com.valmetix.live.R;
import com.valmetix.live.bean.CoinOption;

import java.util.ArrayList;
import java.util.List;

public class LiveTimeChargeAdapter extends RecyclerView.Adapter<LiveTimeChargeAdapter.LiveTimeChargeHolder> {

    private List<CoinOption> items;

    private LayoutInflater inflater;
    private String coinName;
    private int checkedColor;
    private int uncheckedColor;
    private View.OnClickListener itemClickListener;

    /**
     * Index of the checked row, or -1 while none is checked; the checked flags and this index are
     * kept in step.
     */
    private int selectedPosition = -1;

    public LiveTimeChargeAdapter(Context context, int defaultCoin) {
        checkedColor = ContextCompat.getColor(context, R.color.colorPrimaryMain);
        uncheckedColor = ContextCompat.getColor(context, R.color.color_32);
        items = new ArrayList<>();
        AdInfoResponse response = UserManager.getInstance().getConfig();
        if (response != null) {
            coinName = response.getCoinName();
            String[] coinList = response.getLiveTimeCoin();
            if (coinList != null) {
                for (int i = 0, length = coinList.length; i < length; i++) {
                    // Each entry must be a decimal integer string; Integer.parseInt throws
                    // NumberFormatException otherwise.
                    int coin = Integer.parseInt(coinList[i]);
                    CoinOption bean = new CoinOption(coin);
                    // If the default appears more than once, the last match wins. For amounts {10,
                    // 20, 20} with default 20, index 1 is checked and then unchecked, leaving
                    // index 2 selected.
                    if (coin == defaultCoin) {
                        if (selectedPosition >= 0) {
                            items.get(selectedPosition).setChecked(false);
                        }
                        bean.setChecked(true);
                        selectedPosition = i;
                    }
                    items.add(bean);
                }
                //判断selectedPosition是否为-1，如果是则将第一个选中
                if (selectedPosition < 0 && !items.isEmpty()) {
                    // For amounts {10, 20} with default 15 nothing matched, so 10 becomes the
                    // selection.
                    selectedPosition = 0;
                    items.get(0).setChecked(true);
                }
            }
        }
        inflater = LayoutInflater.from(context);
        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag == null) {
                    return;
                }
                // The tag is the adapter position stored in bind.
                int position = (int) tag;
                // Clicking the row that is already checked changes nothing, so the choice can
                // never be cleared.
                if (selectedPosition == position) {
                    return;
                }
                // The old row is unchecked and refreshed before the new one is checked, so exactly
                // one row shows the checked colour.
                if (selectedPosition >= 0 && selectedPosition < items.size()) {
                    items.get(selectedPosition).setChecked(false);
                    notifyItemChanged(selectedPosition);
                }
                items.get(position).setChecked(true);
                notifyItemChanged(position);
                selectedPosition = position;
            }
        };
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 获取选中的coin
     */
    public int getSelectedCoin() {
        // Returns 0 when there is no selection, which happens only when the config or its amount
        // list was missing or empty.
        if (selectedPosition >= 0 && selectedPosition < items.size()) {
            return items.get(selectedPosition).getCoin();
        }
        return 0;
    }

    @NonNull
    @Override
    public LiveTimeChargeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LiveTimeChargeHolder(inflater.inflate(R.layout.item_live_time_charge, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LiveTimeChargeHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    class LiveTimeChargeHolder extends RecyclerView.ViewHolder {

        TextView coinText;

        public LiveTimeChargeHolder(View itemView) {
            super(itemView);
            // The inflated layout root itself must be a TextView, since it is cast directly.
            coinText = (TextView) itemView;
            itemView.setOnClickListener(itemClickListener);
        }

        void bind(CoinOption bean, int position) {
            itemView.setTag(position);
            coinText.setText(bean.getCoin() + "/" + coinName);
            if (bean.isChecked()) {
                coinText.setTextColor(checkedColor);
            } else {
                coinText.setTextColor(uncheckedColor);
            }
        }
    }
}
