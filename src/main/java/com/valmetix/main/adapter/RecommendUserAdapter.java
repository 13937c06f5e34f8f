/*
 * Shows a list of recommended users, each with avatar, name, fan count and a check state, and
 * collects the ids of the checked ones. Tapping a row flips that user's check flag and asks for a
 * partial rebind with a payload, so the holder refreshes only the radio button instead of
 * reloading the avatar and texts. The position stored as the row's tag during binding is what ties
 * a tap back to its item in the shared list.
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
import com.valmetix.common.custom.MyRadioButton;
import com.valmetix.main.R;
import com.valmetix.main.model.RecommendUser;

import java.util.List;

public class RecommendUserAdapter extends RecyclerView.Adapter<RecommendUserAdapter.RecommendUserViewHolder> {

    private List<RecommendUser> items;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;

    public RecommendUserAdapter(Context context, List<RecommendUser> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        // One listener is shared by every row, and it learns which item was tapped only through
        // the tag set in bind.
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag == null) {
                    return;
                }
                int position = (Integer) tag;
                items.get(position).toggleChecked();
                notifyItemChanged(position, "payload");
            }
        };
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * RecyclerView binds through the payload overload below, so this one has nothing to do.
     */
    @Override
    public void onBindViewHolder(@NonNull RecommendUserViewHolder vh, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecommendUserViewHolder vh, int position, @NonNull List<Object> payloads) {
        // Only the first payload is looked at. An empty list means a full bind, as on first
        // display, while a toggle arrives with "payload" and updates just the radio button.
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        vh.bind(items.get(position), position, payload);
    }

    /**
     * Joins the ids of checked users with commas. With users 3 and 7 checked, the loop builds
     * "3,7," and the trailing comma is cut to give "3,7". No items, or none checked, gives an
     * empty string.
     */
    public String getCheckedIds() {
        if (items == null || items.size() == 0) {
            return "";
        }
        String ids = "";
        for (RecommendUser u : items) {
            if (u.isChecked()) {
                ids += u.getId() + ",";
            }
        }
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    @NonNull
    @Override
    public RecommendUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecommendUserViewHolder(inflater.inflate(R.layout.item_recommend, parent, false));
    }

    class RecommendUserViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;
        MyRadioButton radioButton;
        TextView name;
        TextView fans;

        public RecommendUserViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            radioButton = itemView.findViewById(R.id.radioButton);
            name = itemView.findViewById(R.id.name);
            fans = itemView.findViewById(R.id.fans);
            itemView.setOnClickListener(clickListener);
        }

        void bind(RecommendUser u, int position, Object payload) {
            itemView.setTag(position);
            if (payload == null) {
                ImageLoader.loadWithAvatarPlaceholder(u.getAvatar(), avatar);
                name.setText(u.getUserNiceName());
                fans.setText(u.getFans());
            }
            radioButton.setCheckedState(u.isChecked());
        }
    }
}
