/*
 * Single-choice list of LiveReason rows. selectedPosition marks the chosen row. A click updates
 * it, redraws all rows so that only the chosen one gets the selected background and white text,
 * and then reports the bean to the listener. setItems replaces the contents.
 */
package com.valmetix.live.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmetix.live.R;
import com.valmetix.live.bean.LiveReason;

import java.util.ArrayList;
import java.util.List;

public class ReasonAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<LiveReason> items;
    private OnReasonSelectedListener listener;
    /**
     * -1 means no row is chosen, so every row draws with the normal look.
     */
    private int selectedPosition = -1;
    /**
     * Both drawables are loaded once in the constructor and reused by every bind.
     */
    private Drawable selectedBackground;
    private Drawable normalBackground;

    // Never assigned; item clicks are set in onBindViewHolder
    private View.OnClickListener itemClickListener;

    public ReasonAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        selectedBackground = ContextCompat.getDrawable(context, R.drawable.bg_reason_item_1);
        normalBackground = ContextCompat.getDrawable(context, R.drawable.bg_reason_item_0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        LiveReason bean = items.get(i);
        if (viewHolder instanceof ReasonViewHolder) {
            ReasonViewHolder holder = (ReasonViewHolder) viewHolder;
            holder.bind(bean, i);
        }
        // Set on every bind, so the lambda captures this bind's position and bean and replaces the
        // listener set in the holder's constructor.
        viewHolder.itemView.setOnClickListener(view -> {
            // Clicking the row that is already chosen skips the redraw but still notifies the
            // listener.
            if (selectedPosition != i) {
                selectedPosition = i;
                // A full refresh is needed because the previously chosen row must also go back to
                // the normal look.
                notifyDataSetChanged();
            }
            if (listener != null) {
                listener.onSelected(bean);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new ReasonViewHolder(inflater.inflate(R.layout.item_reason, viewGroup, false));
    }

    public void setItems(List<LiveReason> items) {
        // A null or empty list is ignored, so the current items stay shown.
        if (items != null && items.size() > 0) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    class ReasonViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public ReasonViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_item_reason);
            itemView.setOnClickListener(itemClickListener);
        }

        void bind(LiveReason bean, int i) {
            itemView.setTag(i);
            textView.setText(bean.getName());
            // The same position test drives the background and the text color, which keeps them in
            // step.
            textView.setBackground(i == selectedPosition ? selectedBackground : normalBackground);
            textView.setTextColor(i == selectedPosition ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.color_99));
        }
    }

    public void setListener(OnReasonSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnReasonSelectedListener {
        void onSelected(LiveReason bean);
    }

}
