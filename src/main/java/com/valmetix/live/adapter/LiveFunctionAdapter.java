/*
 * Builds a fixed menu of eight live-room functions in the constructor. Each function is a
 * TabItemBean holding a numeric id, an icon and a name. The boolean flags choose alternate icons
 * for flash, mirror, link mic and privacy. The items are added only in the constructor, so showing
 * a changed flag needs a new adapter. Each row's view carries its function id as a tag, and one
 * shared click listener passes that id to the OnItemClickListener.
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

import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.live.R;
import com.valmetix.live.bean.TabItemBean;

import java.util.ArrayList;
import java.util.List;

public class LiveFunctionAdapter extends RecyclerView.Adapter<LiveFunctionAdapter.FunctionViewHolder> {

    private List<TabItemBean> items = new ArrayList<>();
    private OnItemClickListener<Integer> listener;
    private LayoutInflater inflater;
    private View.OnClickListener itemClickListener;

    /**
     * The flags pick icons: flash true gives icon_live_func_flash, and false gives
     * icon_live_func_flash_1. mirror, connect and privacy switch their items in the same way.
     */
    public LiveFunctionAdapter(Context context, boolean mirror, boolean flash, boolean privacy, boolean connect) {
        items.add(new TabItemBean(2001, R.drawable.icon_live_func_beauty, R.string.live_beauty));
        items.add(new TabItemBean(2002, R.drawable.icon_live_func_camera, R.string.live_camera));
        items.add(new TabItemBean(2003,
                flash ? R.drawable.icon_live_func_flash : R.drawable.icon_live_func_flash_1,
                R.string.live_flash));
        items.add(new TabItemBean(2004, R.drawable.icon_live_func_music, R.string.live_music));
        items.add(new TabItemBean(2005, R.drawable.icon_live_func_share, R.string.live_share));
        items.add(new TabItemBean(2006, mirror ? R.drawable.anchor_mirror2 : R.drawable.anchor_mirror, R.string.live_mirror));
        // The ids are not contiguous, because 2007 is not used, so callers should match on the id
        // rather than the row position.
        items.add(new TabItemBean(2008, connect ? R.drawable.icon_live_func_lm : R.drawable.icon_live_func_lm1, R.string.live_link_mic));
        items.add(new TabItemBean(2009,
                privacy ? R.drawable.icon_live_func_privacy2 : R.drawable.icon_live_func_privacy,
                R.string.live_privacy));
        inflater = LayoutInflater.from(context);
        itemClickListener = v -> {
            // The tag is the function id set in bind; a view without a tag is ignored.
            Object tag = v.getTag();
            if (tag == null) {
                return;
            }
            if (listener != null) {
                // Listeners receive the function id, such as 2005 for share, and the position
                // argument is always 0.
                listener.onItemClick((int) tag, 0);
            }
        };
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public FunctionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FunctionViewHolder(inflater.inflate(R.layout.item_live_function, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FunctionViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public void setListener(OnItemClickListener<Integer> listener) {
        this.listener = listener;
    }

    class FunctionViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView nameView;

        public FunctionViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            nameView = itemView.findViewById(R.id.name);
            // The listener is attached once when the holder is created, and bind only changes the
            // tag it reads.
            itemView.setOnClickListener(itemClickListener);
        }

        void bind(TabItemBean bean) {
            // The tag is refreshed on every bind because a recycled holder may have carried
            // another function's id.
            itemView.setTag(bean.getID());
            iconView.setImageResource(bean.getIcon());
            nameView.setText(bean.getName());
        }
    }
}
