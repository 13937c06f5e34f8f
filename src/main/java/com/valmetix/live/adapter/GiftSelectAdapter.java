/*
 * A single-choice list of GiftItem rows, each showing the gift image and name. The row at
 * selectedPosition also shows a select icon and a divider, and its name is marked selected.
 * Tapping a row moves the selection there and redraws every row, but only after a listener has
 * been set. getSelectedItem returns the item at the current selection.
 */
package com.valmetix.live.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.common.ImageLoader;
import com.valmetix.live.R;
import com.valmetix.live.bean.GiftItem;

import java.util.List;

public class GiftSelectAdapter extends RecyclerView.Adapter<GiftSelectAdapter.GiftSelectViewHolder> {

    private List<GiftItem> items;
    private GiftSelectListener listener;
    private Context context;
    /**
     * Starts at 0, so the first gift is selected by default; with an empty list, getSelectedItem's
     * get(0) throws IndexOutOfBoundsException.
     */
    private int selectedPosition = 0;

    public GiftSelectAdapter(Context context, List<GiftItem> items) {
        this.context = context;
        this.items = items;
    }

    public GiftItem getSelectedItem() {
        // A negative selection returns null instead of indexing the list.
        return selectedPosition >= 0 ? items.get(selectedPosition) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public GiftSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_login_star_anchor_gift_select_dialog,parent,false);
        GiftSelectViewHolder holder = new GiftSelectViewHolder(view);
        // The listener only gates whether taps change the selection; GiftSelectListener has no
        // methods to call.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // The holder is captured once, and its layout position is read at click time,
                    // so the index matches the row as currently laid out.
                    selectedPosition = holder.getLayoutPosition();
                    // A full refresh is needed so the previously selected row clears its icon and
                    // divider, and the new row shows them.
                    notifyDataSetChanged();
                }
            }
        });
        return holder;
    }

    class GiftSelectViewHolder extends RecyclerView.ViewHolder{

        ImageView avatarView;
        ImageView selectIconView;
        TextView nameView;
        View dividerView;

        public GiftSelectViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            selectIconView = itemView.findViewById(R.id.iv_select);
            nameView = itemView.findViewById(R.id.tv_name);
            dividerView = itemView.findViewById(R.id.divider);
        }

        void bind(GiftItem item,boolean isSelect){
            ImageLoader.load(item.getImage(),avatarView);
            nameView.setText(item.getName());
            // setSelected lets a state selector on the name view change its look for the chosen
            // row.
            nameView.setSelected(isSelect);
            if (isSelect){
                selectIconView.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
            }else {
                selectIconView.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
            }
        }
    }

    public void setListener(GiftSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull GiftSelectViewHolder holder, int position) {
        // Selection is matched by position, so inserting or removing items shifts which gift is
        // selected.
        holder.bind(items.get(position),position==selectedPosition);
    }

}
