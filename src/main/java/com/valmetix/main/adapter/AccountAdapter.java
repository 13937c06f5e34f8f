/*
 * Shows cash accounts in a RecyclerView, each row with a type icon, the account text, a radio
 * button and a delete button. The radio button is checked when the account's id equals the id
 * given at construction. Row and delete taps go through two shared listeners that read the row
 * position stored in the view's tag and forward item and position to the OnAccountListener set by
 * setListener. All binding goes through the payload overload, so removeItem can refresh only tags
 * and checked state for the rows that shift.
 */
package com.valmetix.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valmetix.main.R;
import com.valmetix.main.icons.TypeIconMap;
import com.valmetix.main.model.AccountInfo;

import java.util.ArrayList;
import java.util.List;

public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.AccountViewHolder> {

    private LayoutInflater inflater;
    private List<AccountInfo> items;
    /**
     * Set only in the constructor, so the checked row follows this id alone.
     */
    private String selectedId;
    private View.OnClickListener itemClickListener;
    private View.OnClickListener deleteClickListener;
    private OnAccountListener listener;

    public AccountAdapter(Context context, String selectedId) {
        this.selectedId = selectedId;
        items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        // One instance serves every row; a null tag (row never bound) makes the tap a no-op.
        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object obj = v.getTag();
                if (obj != null) {
                    if (listener != null) {
                        int position = (int) obj;
                        listener.onItemClick(items.get(position), position);
                    }
                }
            }
        };
        deleteClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object obj = v.getTag();
                if (obj != null) {
                    if (listener != null) {
                        int position = (int) obj;
                        listener.onDeleteClick(items.get(position), position);
                    }
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Left empty because the payload overload below overrides the one RecyclerView calls, and it
     * does all binding.
     */
    @Override
    public void onBindViewHolder(@NonNull AccountViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull AccountViewHolder holder, int position, @NonNull List<Object> payloads) {
        Object obj = null;
        // Only the first payload matters; an empty list means a full bind.
        if (payloads.size() > 0) {
            obj = payloads.get(0);
        }
        holder.bind(items.get(position), position, obj);
    }

    @NonNull
    @Override
    public AccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AccountViewHolder(inflater.inflate(R.layout.item_cash_account, parent, false));
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        // Example: removing position 1 of 4 moves old rows 2 and 3 up; rebinding from position 1
        // with a payload rewrites their tags to the new positions without reloading icon and text.
        notifyItemRangeChanged(position, items.size(), "payload");
    }

    public void addItem(AccountInfo item) {
        int position = items.size();
        items.add(item);
        notifyItemInserted(position);
    }

    public void setListener(OnAccountListener listener) {
        this.listener = listener;
    }

    class AccountViewHolder extends RecyclerView.ViewHolder {

        RadioButton radioButton;
        ImageView icon;
        TextView accountText;
        View deleteButton;

        public AccountViewHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.radioButton);
            icon = itemView.findViewById(R.id.icon);
            accountText = itemView.findViewById(R.id.account);
            deleteButton = itemView.findViewById(R.id.btn_delete);
            itemView.setOnClickListener(itemClickListener);
            deleteButton.setOnClickListener(deleteClickListener);
        }

        void bind(AccountInfo item, int position, Object payload) {
            // Tags are rewritten on every bind, payload or not, because both click listeners index
            // into items with them.
            itemView.setTag(position);
            deleteButton.setTag(position);
            // A non-null payload means the content is unchanged, so only tags and the radio state
            // are updated.
            if (payload == null) {
                icon.setImageResource(TypeIconMap.getCashIcon(item.getType()));
                accountText.setText(item.getAccount());
            }
            radioButton.setChecked(item.getId().equals(selectedId));
        }
    }

    /**
     * Copies into the adapter's own list, so later edits to the caller's list are not seen; a null
     * argument makes addAll throw.
     */
    public void setItems(List<AccountInfo> coinItems) {
        items.clear();
        items.addAll(coinItems);
        notifyDataSetChanged();
    }

    public interface OnAccountListener {
        void onItemClick(AccountInfo item, int position);

        void onDeleteClick(AccountInfo item, int position);
    }
}
