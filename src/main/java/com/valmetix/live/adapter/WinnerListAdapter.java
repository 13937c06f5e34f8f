/*
 * Lists GiftUser winners, each row showing avatar, nickname, uid and won gift, with a chat button.
 * The chat click handler is attached once per holder in onCreateViewHolder. It reads the holder's
 * current layout position into clickedPosition and passes the GiftUser at that index to
 * OnChatClickListener. bind only fills the row's views.
 */
package com.valmetix.live.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.common.ImageLoader;
import com.valmetix.common.adapter.BaseListAdapter;
import com.valmetix.live.R;
import com.valmetix.live.bean.GiftUser;

import java.util.List;

public class WinnerListAdapter extends BaseListAdapter<GiftUser> {

    /**
     * Holds the layout position of the latest chat click and is overwritten on each click.
     */
    private int clickedPosition;
    private OnChatClickListener listener;

    public WinnerListAdapter(Context context, List<GiftUser> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((WinnerViewHolder) holder).bind(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_login_star_anchor_winner_list, parent, false);
        WinnerViewHolder holder = new WinnerViewHolder(view);
        view.findViewById(R.id.tv_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder captured in the closure gives the row's layout position at click
                // time, not at creation time.
                clickedPosition = holder.getLayoutPosition();
                // Null entries are skipped, and nothing happens while no listener is set.
                if (listener != null && items.get(clickedPosition) != null)
                    listener.onChatClick(items.get(clickedPosition));
            }
        });

        return holder;
    }

    class WinnerViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarView;
        TextView nickView;
        TextView giftNumView;
        TextView chatButton;
        TextView idView;

        public WinnerViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nickView = itemView.findViewById(R.id.tv_nick);
            giftNumView = itemView.findViewById(R.id.tv_gift_num);
            chatButton = itemView.findViewById(R.id.tv_chat);
            idView = itemView.findViewById(R.id.tv_id);
        }

        void bind(GiftUser giftUser) {
            ImageLoader.loadWithPlaceholder(giftUser.getAvater(), avatarView, R.drawable.icon_avatar_login_placeholder);
            nickView.setText(giftUser.getNick());
            // For uid 42 this shows "(ID42)", with no colon between "ID" and the number.
            idView.setText("(ID" + giftUser.getUid() + ")");
            // The text is the fixed prefix followed by the gift value, so gift "Rose" is shown as
            // the prefix plus "Rose".
            String numBuilder = "获得" + giftUser.getGift();
            giftNumView.setText(numBuilder);
        }
    }

    public interface OnChatClickListener {
        void onChatClick(GiftUser giftUser);
    }

    /**
     * Replaces any earlier listener; passing null turns off chat click handling.
     */
    public void setListener(OnChatClickListener listener) {
        this.listener = listener;
    }
}
