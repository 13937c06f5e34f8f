/*
 * Shows StarActivity items in a RecyclerView, where each row hosts a view that the item itself
 * owns rather than one built for the row. Binding detaches that view from any earlier parent,
 * picks a title string from the item's name, and moves the view into the row's container. Rows are
 * inflated with the inflater passed in. The list is held by reference, so changes to it show up
 * only after a notify call.
 */
package com.valmetix.live.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmetix.live.R;
import com.valmetix.live.bean.StarActivity;

import java.util.List;

public class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.ActivityViewHolder> {

    private List<StarActivity> activities;
    private LayoutInflater inflater;

    public ActivityAdapter(Context context, List<StarActivity> list, LayoutInflater inflater) {
        this.activities = list;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(@NonNull ActivityViewHolder holder, int position) {
        //移除预加载布局
        ViewParent parent = activities.get(position).getActivityView().getParent();
        // A View may have only one parent, so addView below would throw IllegalStateException
        // while the view is still attached to an earlier row or layout.
        if (parent != null) {
            ((ViewGroup) parent).removeView(activities.get(position).getActivityView());
        }
        // Names other than star, tease and linkMic leave the title empty, so a recycled row
        // does not keep its earlier title.
        if ("star".equals(activities.get(position).getAct_name())) {
            holder.nameView.setText(R.string.live_login_star);
        } else if ("tease".equals(activities.get(position).getAct_name())) {
            holder.nameView.setText(R.string.live_tease);
        } else if ("linkMic".equals(activities.get(position).getAct_name())) {
            holder.nameView.setText(R.string.live_link_mic_1);
        } else {
            holder.nameView.setText("");
        }
        // The container is cleared here, so a recycled row holds only the view of the item bound
        // to it.
        holder.container.removeAllViews();
        holder.container.addView(activities.get(position).getActivityView());
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    @NonNull
    @Override
    public ActivityViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_live_hd, viewGroup, false));

    }

    class ActivityViewHolder extends RecyclerView.ViewHolder {

        LinearLayout container;
        TextView nameView;

        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            // The item layout must declare item_fragment as a LinearLayout, or this cast throws
            // ClassCastException.
            container = (LinearLayout) itemView.findViewById(R.id.item_fragment);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

}
