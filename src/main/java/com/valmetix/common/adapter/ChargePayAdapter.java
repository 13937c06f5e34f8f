/*
 * Single-choice list of charge items: each row shows a thumbnail and a name, and the selected item
 * also shows a check icon. One click listener is shared by all rows. It reads the row position
 * from the view tag, unchecks the old selection and checks the tapped item. It then refreshes both
 * rows with a payload so only their check icon is redrawn. getSelectedItem returns the item at the
 * tracked index.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.common.ImageLoader;
import com.valmetix.common.R;
import com.valmetix.common.model.ChargeItem;

import java.util.List;

public class ChargePayAdapter extends RecyclerView.Adapter<ChargePayAdapter.ChargePayViewHolder> {

    private LayoutInflater inflater;
    private List<ChargeItem> items;
    /**
     * Starts at 0, so getSelectedItem returns the first item before any tap; an index outside the
     * list makes it return null.
     */
    private int selectedIndex;
    private View.OnClickListener clickListener;
    private Drawable checkedDrawable;

    public ChargePayAdapter(Context context, List<ChargeItem> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.selectedIndex = 0;
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag == null) {
                    return;
                }
                // The tag is the adapter position stored by a full bind. Example: with item 0
                // selected, tapping row 2 unchecks item 0, checks item 2, notifies both rows and
                // sets selectedIndex to 2; tapping the row that is already selected changes
                // nothing.
                int position = (int) tag;
                ChargeItem item = items.get(position);
                if (selectedIndex != position) {
                    if (selectedIndex >= 0 && selectedIndex < items.size()) {
                        items.get(selectedIndex).setChecked(false);
                        notifyItemChanged(selectedIndex, "payload");
                    }
                    item.setChecked(true);
                    notifyItemChanged(position, "payload");
                    selectedIndex = position;
                }
            }
        };
        checkedDrawable = ContextCompat.getDrawable(context, R.drawable.icon_chat_charge_pay_1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ChargeItem getSelectedItem() {
        if (items != null && selectedIndex >= 0 && selectedIndex < items.size()) {
            return items.get(selectedIndex);
        }
        return null;
    }

    @NonNull
    @Override
    public ChargePayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChargePayViewHolder(inflater.inflate(R.layout.item_chat_charge_pay, parent, false));
    }

    /**
     * Left empty because the payload overload below is overridden and RecyclerView binds through
     * that overload, so every bind goes there.
     */
    @Override
    public void onBindViewHolder(@NonNull ChargePayViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ChargePayViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A full bind arrives with an empty payload list, giving null and a complete redraw; the
        // notifyItemChanged calls in the click listener pass a payload, so those rebinds only
        // refresh the check icon.
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        holder.bind(items.get(position), position, payload);
    }

    class ChargePayViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbView;
        TextView nameText;
        ImageView checkImage;

        public ChargePayViewHolder(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.thumb);
            nameText = itemView.findViewById(R.id.name);
            checkImage = itemView.findViewById(R.id.img);
            itemView.setOnClickListener(clickListener);
        }

        void bind(ChargeItem item, int position, Object payload) {
            if (payload == null) {
                itemView.setTag(position);
                ImageLoader.load((Object) item.getThumb(), thumbView);
                nameText.setText(item.getName());
            }

            checkImage.setImageDrawable(item.isChecked() ? checkedDrawable : null);
        }
    }
}
