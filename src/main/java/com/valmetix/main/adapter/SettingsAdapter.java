/*
 * Lists setting entries in three row layouts and reports taps on a row to a listener set from
 * outside. The view type is picked per item: ids 16 and 18 use a layout with a name and a value
 * text, an item flagged last uses a second layout, and every other item uses the default one. Each
 * holder stores its position as the row tag, and the shared click listener turns that tag back
 * into the item before calling the listener.
 */
package com.valmetix.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmetix.common.UserManager;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.common.model.UserBean;
import com.valmetix.main.R;
import com.valmetix.main.model.SettingItem;

import java.util.List;

public class SettingsAdapter extends RecyclerView.Adapter {

    private List<SettingItem> items;
    private String defaultText;
    private String detailText;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;
    private OnItemClickListener<SettingItem> listener;

    public SettingsAdapter(Context context, List<SettingItem> items, String defaultText, String detailText) {
        this.items = items;
        this.defaultText = defaultText;
        this.detailText = detailText;
        this.inflater = LayoutInflater.from(context);
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag == null) {
                    return;
                }
                int position = (Integer) tag;
                SettingItem settingItem = items.get(position);
                // Taps made before setItemClickListener is called are dropped.
                if (listener != null) {
                    listener.onItemClick(settingItem, position);
                }
            }
        };
    }

    /**
     * Only stores the text. A row with id 18 shows it when it is next bound, so the caller has to
     * notify the adapter for it to appear.
     */
    public void setDetailText(String detailText) {
        this.detailText = detailText;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        SettingItem settingItem = items.get(position);
        // The id check comes first, so an item with id 16 or 18 gets type 1 even when it is also
        // marked last.
        if (settingItem.getId() == 16 || settingItem.getId() == 18) {
            return 1;
        } else {
            return settingItem.isLast() ? 2 : 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        // Types 0 and 2 both create a SettingViewHolder, so any other holder reaching here is the
        // type-1 text holder.
        if (vh instanceof SettingViewHolder) {
            ((SettingViewHolder) vh).bind(items.get(position), position);
        } else {
            ((SettingTextViewHolder) vh).bind(items.get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new SettingTextViewHolder(inflater.inflate(R.layout.item_setting_1, parent, false));
        }
        if (viewType == 2) {
            return new SettingViewHolder(inflater.inflate(R.layout.item_setting_2, parent, false));
        }
        return new SettingViewHolder(inflater.inflate(R.layout.item_setting, parent, false));
    }

    public void setItemClickListener(OnItemClickListener<SettingItem> listener) {
        this.listener = listener;
    }

    class SettingTextViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView valueView;

        public SettingTextViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            valueView = itemView.findViewById(R.id.text);
            itemView.setOnClickListener(clickListener);
        }

        void bind(SettingItem item, int position) {
            itemView.setTag(position);
            nameView.setText(item.getName());
            // Id 18 shows the text passed in or later set through setDetailText; the other text
            // row, id 16, shows the text given to the constructor.
            if (item.getId() == 18) {
                valueView.setText(detailText);
            } else {
                valueView.setText(defaultText);
            }
        }
    }

    class SettingViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;

        public SettingViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            itemView.setOnClickListener(clickListener);
        }

        void bind(SettingItem item, int position) {
            nameView.setText(item.getName());
            itemView.setTag(position);
            // Reads the current user's data on every bind, so the password row reflects the latest
            // value each time it is rebound.
            UserBean customer=UserManager.getInstance().getUserBean();
            if (item.getId() == 15) {
                // Any value other than 1 swaps the label for the fixed text and adds a red dot on
                // the right side.
                if (customer.getHasPassword()!=1) {
                    nameView.setText("设置密码");
                    nameView.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.dot_red,0);
                }
                else{
                    nameView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                }
            }
            else{
                // Holders are recycled between rows, so the drawable is cleared for every other
                // row to keep a dot from a previous binding from staying on screen.
                nameView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }
        }
    }
}
