/*
 * Shows payment channels with name and thumbnail and keeps one selection. The selection lives both
 * in selectedPosition and in each ChargeItem's checked flag, which bind turns into the visibility
 * of the selection frame. A tap clears the old item's flag, sets the new one and redraws only
 * those two rows. setItems marks the item at the stored position as checked before displaying the
 * list.
 */
package com.valmetix.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.common.ImageLoader;
import com.valmetix.common.model.ChargeItem;
import com.valmetix.main.R;

import java.util.ArrayList;
import java.util.List;

public class CoinPayAdapter extends RecyclerView.Adapter<CoinPayAdapter.CoinPayViewHolder> {

    private List<ChargeItem> items;
    private LayoutInflater inflater;
    /**
     * Defaults to 0, so after the first setItems the first channel is already checked and returned
     * by getSelectedItem.
     */
    private int selectedPosition;
    private View.OnClickListener itemClickListener;

    public CoinPayAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        itemClickListener = v -> {
            Object obj = v.getTag();
            if (obj == null) {
                return;
            }
            int position = (int) obj;
            if (selectedPosition != position) {
                // Clearing is skipped when the stored index lies outside the current list.
                if (selectedPosition >= 0 && selectedPosition < items.size()) {
                    items.get(selectedPosition).setChecked(false);
                    notifyItemChanged(selectedPosition);
                }
                // bind reads the item's flag rather than selectedPosition, so the flag and the
                // index must change together.
                items.get(position).setChecked(true);
                selectedPosition = position;
                notifyItemChanged(position);
            }
        };
    }

    public ChargeItem getSelectedItem() {
        if (items != null && items.size() > 0) {
            if (selectedPosition >= 0 && selectedPosition < items.size()) {
                return items.get(selectedPosition);
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public CoinPayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CoinPayViewHolder(inflater.inflate(R.layout.item_coin_pay, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CoinPayViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    class CoinPayViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        ImageView thumbImage;
        View wrapView;

        public CoinPayViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            thumbImage = itemView.findViewById(R.id.thumb);
            wrapView = itemView.findViewById(R.id.wrap);
            itemView.setOnClickListener(itemClickListener);
        }

        void bind(ChargeItem item, int position) {
            itemView.setTag(position);
            nameText.setText(item.getName());
            // The cast selects the Object overload of ImageLoader.load.
            ImageLoader.load((Object) item.getThumb(), thumbImage);
            if (item.isChecked()) {
                if (wrapView.getVisibility() != View.VISIBLE) {
                    wrapView.setVisibility(View.VISIBLE);
                }
            } else {
                if (wrapView.getVisibility() == View.VISIBLE) {
                    wrapView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public void setItems(List<ChargeItem> chargeItems) {
        // Null or empty input leaves the current list unchanged.
        if (chargeItems != null && chargeItems.size() > 0) {
            items.clear();
            // Marks the caller's own ChargeItem objects. Example: with selectedPosition 2 and a
            // new list of 2 items, nothing is marked and getSelectedItem returns null.
            if (selectedPosition >= 0 && selectedPosition < chargeItems.size()) {
                chargeItems.get(selectedPosition).setChecked(true);
            }
            items.addAll(chargeItems);
            notifyDataSetChanged();
        }
    }
}
