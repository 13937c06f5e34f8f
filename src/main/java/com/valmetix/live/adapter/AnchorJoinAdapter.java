/*
 * Shows each GiftMessage as a row with the sender's avatar, the nickname followed by the uid, and
 * the gift name with its count. The adapter keeps the caller's list and reads it directly in
 * getItemCount and onBindViewHolder. Each holder looks up its views once, and bind fills them for
 * the item at the bound position.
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
import com.valmetix.live.bean.GiftMessage;

import java.util.List;

public class AnchorJoinAdapter extends RecyclerView.Adapter<AnchorJoinAdapter.AnchorJoinViewHolder> {

    /**
     * The caller's list is kept by reference, not copied, so later changes to it appear only after
     * the caller notifies the adapter.
     */
    private List<GiftMessage> items;
    private Context context;

    public AnchorJoinAdapter(Context context, List<GiftMessage> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull AnchorJoinViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public AnchorJoinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the row takes layout params from the RecyclerView, while the
        // RecyclerView adds the view itself.
        return new AnchorJoinViewHolder(LayoutInflater.from(context).inflate(R.layout.item_login_star_anchor_join, parent,false));
    }

    class AnchorJoinViewHolder extends RecyclerView.ViewHolder{

        ImageView avatarView;
        TextView nickView;
        TextView giftNumView;

        public AnchorJoinViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nickView = itemView.findViewById(R.id.tv_nick);
            giftNumView = itemView.findViewById(R.id.tv_gift_num);
        }

        void bind(GiftMessage giftMessage){
            ImageLoader.loadWithPlaceholder(giftMessage.getAvater(),avatarView,R.drawable.icon_avatar_login_placeholder);
            // For nickname "Ann" and uid 42 this builds "Ann(ID:42)".
            String s1= giftMessage.getNickName()+"(ID:"+giftMessage.getUid()+")";
            nickView.setText(s1);
            // The text is the fixed prefix, the gift name, "x" and the count, so gift "Rose" with
            // num 3 ends in "Rosex3".
            String numBuilder="赠送"+giftMessage.getGiftName()+"x"+giftMessage.getNum();
            giftNumView.setText(numBuilder);

        }
    }
}
