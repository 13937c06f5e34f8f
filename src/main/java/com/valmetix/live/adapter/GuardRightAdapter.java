/*
 * Shows a list of SelectCard entries, each with a title, a description and an icon. The icon
 * switches between two URLs depending on whether the card is checked. This adapter sets no click
 * handling on the rows.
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
import com.valmetix.live.bean.SelectCard;

import java.util.List;

public class GuardRightAdapter extends RecyclerView.Adapter<GuardRightAdapter.GuardRightViewHolder> {
    private List<SelectCard>items;
    private LayoutInflater inflater;
    /**
     * Keeps the caller's list itself, so changes to it show up only after the caller notifies the
     * adapter.
     */
    public GuardRightAdapter(Context context,@NonNull List<SelectCard> items){
        this.items=items;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull GuardRightViewHolder guardRightViewHolder, int i) {
        guardRightViewHolder.bind(items.get(i));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public GuardRightViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new GuardRightViewHolder(inflater.inflate(R.layout.guard_right,viewGroup,false));
    }

    class GuardRightViewHolder extends RecyclerView.ViewHolder{
        ImageView icon;
        TextView title;
        TextView description;
        public GuardRightViewHolder(@NonNull View itemView) {
            super(itemView);
            icon=itemView.findViewById(R.id.icon);
            title=itemView.findViewById(R.id.title);
            description=itemView.findViewById(R.id.des);
        }

        void bind(SelectCard card){
            title.setText(card.getTitle());
            description.setText(card.getDes());
            // Checked cards load icon1 and unchecked cards load icon0. Because the state is read
            // at bind time, a card whose checked flag changes keeps its old icon until its row is
            // bound again.
            if(card.isChecked()){
                ImageLoader.load(card.getIcon1(),icon);
            }else{
                ImageLoader.load(card.getIcon0(),icon);
            }
        }
    }
}
