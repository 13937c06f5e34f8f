/*
 * Lists users who sent a gift, each with avatar, nickname, ID and gift name, plus a chat button
 * that hands the row's GiftRecord to an OnChatClickListener. The chat listener is attached once
 * per holder when the holder is created, and it looks up the holder's position at click time.
 */
package com.valmetix.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.common.ImageLoader;
import com.valmetix.live.R;
import com.valmetix.live.bean.GiftRecord;

import java.util.List;

public class StarWinnerAdapter extends RecyclerView.Adapter<StarWinnerAdapter.WinnerViewHolder> {
    /**
     * Holds the position of the most recent chat tap.
     */
    private int selectedPosition;
    private Context context;
    private List<GiftRecord> items;
    private OnChatClickListener listener;
    public StarWinnerAdapter(Context context,List<GiftRecord>items){
        this.context=context;
        this.items=items;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public WinnerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View convertView= LayoutInflater.from(context).inflate(R.layout.item_login_star_anchor_winner_list,viewGroup,false);
        WinnerViewHolder holder=new WinnerViewHolder(convertView);
        // Set here rather than in bind, so one listener per holder is reused across rebinds, and
        // getLayoutPosition gives the row's current position at the moment of the tap.
        convertView.findViewById(R.id.tv_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition=holder.getLayoutPosition();
                if(listener!=null&&items.get(selectedPosition)!=null)
                    listener.onChatClick(items.get(selectedPosition));
            }
        });
        return holder;
    }

    public void setOnChatClickListener( OnChatClickListener listener){
        this.listener=listener;
    }

    @Override
    public void onBindViewHolder(@NonNull WinnerViewHolder winnerItemViewHolder, int i) {
        winnerItemViewHolder.bind(items.get(i));
    }

    class WinnerViewHolder extends RecyclerView.ViewHolder{
        ImageView avatarView;
        TextView nickView;
        TextView giftNumView;
        TextView chatView;
        TextView idView;
        public WinnerViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView=itemView.findViewById(R.id.iv_avatar);
            nickView=itemView.findViewById(R.id.tv_nick);
            giftNumView=itemView.findViewById(R.id.tv_gift_num);
            chatView=itemView.findViewById(R.id.tv_chat);
            idView=itemView.findViewById(R.id.tv_id);
            // The text color is the same for every row, so it is set once per holder instead of on
            // each bind.
            giftNumView.setTextColor(Color.parseColor("#47B1FD"));
        }

        void bind(GiftRecord record){
           ImageLoader.loadWithPlaceholder(record.getAvater(),avatarView,R.drawable.icon_avatar_login_placeholder);
           nickView.setText(record.getNick());
           // For a uid of 1024 this reads "(ID1024)".
           idView.setText("(ID"+record.getUid()+")");
            // The gift cell shows a fixed Chinese prefix followed by the gift name, not a count.
            String numText="赠送"+record.getGiftName();
           giftNumView.setText(numText);
        }
    }
    /**
     * Callback for chat taps; it receives the tapped row's record.
     */
    public interface OnChatClickListener{
        void onChatClick(GiftRecord stickerBean);
    }
}
