/*
 * Renders chat messages, using each message's getType value as the RecyclerView view type. Type 5
 * gets the red-pack layout, and every other type gets the plain chat line. On a chat line, type 1
 * shows its raw content with a bottom margin. Other types are formatted by
 * ChatMessageHelper.bindChatLine, which also receives one shared click listener. That listener
 * reads the ChatMessage from the view tag and passes it to the OnItemClickListener. The message
 * list is created empty in the constructor.
 */
package com.valmetix.live.adapter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmetix.base.util.DpUtil;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.live.R;
import com.valmetix.live.bean.ChatMessage;
import com.valmetix.live.chat.ChatMessageHelper;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter {

    private List<ChatMessage> items;
    private Context context;
    /**
     * Receives the clicked message. It is set through setListener and may be null, in which case
     * clicks are dropped.
     */
    private OnItemClickListener<ChatMessage> listener;
    private LayoutInflater inflater;
    private RecyclerView recyclerView;
    /**
     * Built once in the constructor and passed to every chat line, so a single instance handles
     * all clicks.
     */
    private View.OnClickListener itemClickListener;

    public ChatAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        itemClickListener = v -> {
            // The tag is the ChatMessage that ChatTextViewHolder.bind stores; a view without a tag
            // is ignored.
            Object tag = v.getTag();
            if (tag == null) {
                return;
            }
            ChatMessage message = (ChatMessage) tag;
            // messages of type 1 are not clickable
            if (message.getType() == 1) {
                return;
            }
            if (listener != null) {
                // The position argument is always 0, so listeners must identify the row from the
                // message itself.
                listener.onItemClick(message, 0);
            }
        };
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the message type means onCreateViewHolder receives that same number as
        // viewType.
        return items.get(position).getType();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The adapter is untyped, so the holder class decides which bind to call.
        if (holder instanceof ChatTextViewHolder) {
            ((ChatTextViewHolder) holder).bind(items.get(position));
        } else if(holder instanceof ChatRedPackViewHolder){
            ((ChatRedPackViewHolder) holder).bind(items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 5 selects the red-pack layout; type 1 and every other value share the chat
        // line holder.
        if(viewType == 5){
            return new ChatRedPackViewHolder(inflater.inflate(R.layout.item_live_chat_red_pack, parent, false));
        }else {
            return new ChatTextViewHolder(inflater.inflate(R.layout.item_live_chat, parent, false));
        }
    }

    public void setListener(OnItemClickListener<ChatMessage> listener) {
        this.listener = listener;
    }

    class ChatTextViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        ChatTextViewHolder(View itemView) {
            super(itemView);
            // The root of the chat line layout must itself be a TextView, or this cast throws
            // ClassCastException.
            textView = (TextView) itemView;
        }

        void bind(ChatMessage chatMessage) {
            itemView.setTag(chatMessage);
            // RecyclerView.LayoutParams extends MarginLayoutParams, so this cast holds for rows
            // inside a RecyclerView.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            // The margin is reset to 0 for other types because a recycled holder may last have
            // shown a type 1 message with the 5dp margin.
            layoutParams.bottomMargin = chatMessage.getType() == 1 ? DpUtil.dp2px(5.0F) : 0;
            if (chatMessage.getType() == 1) {
                textView.setText(chatMessage.getContent());
                // requestLayout makes the changed bottom margin take effect on the reused view.
                textView.requestLayout();
            } else {
                // Casting context to LifecycleOwner requires the adapter to be built with a
                // context such as an activity that implements it; otherwise this throws
                // ClassCastException.
                ChatMessageHelper.bindChatLine((LifecycleOwner) context, textView, chatMessage, itemClickListener);
            }
        }
    }


    /**
     * Red-pack rows only show the message content and get no tag or click handling.
     */
    static class ChatRedPackViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        ChatRedPackViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
        }

        void bind(ChatMessage chatMessage) {
         textView.setText(chatMessage.getContent());
        }
    }

}
