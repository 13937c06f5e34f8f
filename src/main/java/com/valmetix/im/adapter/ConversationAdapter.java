/*
 * Shows the conversation list with slot 0 of the backing list reserved for the system-message
 * header, so list indices equal adapter positions and every loop and guard starts at 1. The header
 * view is made in the constructor and reused as the only header holder. Other rows bind a
 * Conversation and collapse to zero height when it has no id. Callers update rows through
 * findPosition, insertItem, updateItem, clearAllUnread and updateAttention, which change the list
 * and notify the matching positions. A left swipe on a real row removes it here and then tells the
 * listener.
 */
package com.valmetix.im.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.common.ImageLoader;
import com.valmetix.im.R;
import com.valmetix.im.model.Conversation;

import java.util.List;

/**
 * The conversation list: row 0 is the system-message header (built at once, so the list can wire
 * it before the first bind), every other row a conversation with its unread count. A tap opens
 * the chat; a swipe removes it.
 */
public class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Listener {
        void onItemClick(Conversation conversation);

        void onItemRemove(Conversation conversation, int position);
    }

    /**
     * Only position 0 gets the header type, whatever entry sits in list slot 0.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final Context context;
    private final List<Conversation> list;
    private final LayoutInflater inflater;
    /**
     * One view for the whole life of the adapter; the host can reach it through getHeaderView
     * before any bind.
     */
    private final View headerView;
    private Listener listener;

    public ConversationAdapter(Context context, List<Conversation> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.headerView = inflater.inflate(R.layout.view_chat_list_head, null, false);
        // Inflating with no parent leaves the root without layout params, so they are set by hand
        // to fill the width.
        this.headerView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public View getHeaderView() {
        return headerView;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // A view can have only one parent, so a header still attached from an earlier holder
            // is detached first, letting the RecyclerView add it again.
            if (headerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerView.getParent()).removeView(headerView);
            }
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        return new Holder(inflater.inflate(R.layout.item_chat_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header holder is not a Holder, so it gets no bind.
        if (holder instanceof Holder) {
            ((Holder) holder).bind(list.get(position));
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public int getSwipeDirs(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder vh) {
                // Returning 0 turns swiping off for the header and for blank rows; real rows swipe
                // left only.
                return vh instanceof Holder && ((Holder) vh).conversation != null ? super.getSwipeDirs(rv, vh) : 0;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder a, @NonNull RecyclerView.ViewHolder b) {
                // Rows cannot be dragged to reorder them.
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder vh, int direction) {
                int position = vh.getAdapterPosition();
                // The position can be NO_POSITION (-1) while the layout changes, and 0 is the
                // header, so both are ignored, as is anything past the end.
                if (position <= 0 || position >= list.size()) {
                    return;
                }
                // The row leaves the list before the listener hears of it, and the listener gets
                // the position the row had.
                Conversation removed = list.remove(position);
                notifyItemRemoved(position);
                if (listener != null) {
                    listener.onItemRemove(removed, position);
                }
            }
        }).attachToRecyclerView(recyclerView);
    }

    /**
     * The row of a peer, -1 when the list has none.
     */
    public int findPosition(String uid) {
        if (uid == null) {
            return -1;
        }
        // Slot 0 is skipped, so a uid matching the header entry is never found.
        for (int i = 1; i < list.size(); i++) {
            if (uid.equals(list.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A new conversation goes to the top, under the header.
     */
    public void insertItem(Conversation conversation) {
        // The new row goes to index 1 when the list already has entries, else to 0: a list of size
        // 0 gives at = 0, and size 3 gives at = 1.
        int at = Math.min(1, list.size());
        list.add(at, conversation);
        notifyItemInserted(at);
    }

    /**
     * A new message in a listed conversation: its row shows it and moves to the top.
     */
    public void updateItem(String lastMessage, String lastTime, int unreadCount, int position) {
        if (position <= 0 || position >= list.size()) {
            return;
        }
        Conversation c = list.get(position);
        c.setLastMessage(lastMessage);
        c.setLastTime(lastTime);
        c.setUnReadCount(unreadCount);
        c.setHasConversation(true);
        // Moving the row to the top: from position 4 it is taken out and put back at 1, rows 1 to
        // 3 shift down to 2 to 4, and notifyItemMoved animates this; row 1 is then redrawn with
        // the new text.
        if (position != 1) {
            list.remove(position);
            list.add(1, c);
            notifyItemMoved(position, 1);
        }
        notifyItemChanged(1);
    }

    public void clearAllUnread() {
        for (int i = 1; i < list.size(); i++) {
            list.get(i).setUnReadCount(0);
        }
        // Any row may have changed, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    /**
     * The follow state of a peer changed (isattent 1/0).
     */
    public void updateAttention(String uid, int attention) {
        int position = findPosition(uid);
        // An unknown uid, or a null one, gives -1 and changes nothing.
        if (position > 0) {
            list.get(position).setAttent(attention);
            notifyItemChanged(position);
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView msg;
        final TextView time;
        final TextView redPoint;
        /**
         * Null while the row is blank; both the click listener and the swipe check rely on this.
         */
        Conversation conversation;

        Holder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            name = itemView.findViewById(R.id.name);
            msg = itemView.findViewById(R.id.msg);
            time = itemView.findViewById(R.id.time);
            redPoint = itemView.findViewById(R.id.red_point);
            itemView.setOnClickListener(v -> {
                if (listener != null && conversation != null) {
                    listener.onItemClick(conversation);
                }
            });
        }

        void bind(Conversation c) {
            // The blank row of an empty list has no peer and shows nothing.
            conversation = TextUtils.isEmpty(c.getId()) ? null : c;
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            // A blank row keeps its holder but takes no height.
            lp.height = conversation == null ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.setLayoutParams(lp);
            if (conversation == null) {
                return;
            }
            ImageLoader.loadWithAvatarPlaceholder(c.getAvatar(), avatar);
            name.setText(c.getUserNiceName());
            msg.setText(c.getLastMessage() == null ? "" : c.getLastMessage());
            time.setText(c.getLastTime() == null ? "" : c.getLastTime());
            int unread = c.getUnReadCount();
            // INVISIBLE rather than GONE keeps the badge's space; counts above 99 show as "99+",
            // so 150 reads "99+".
            redPoint.setVisibility(unread > 0 ? View.VISIBLE : View.INVISIBLE);
            redPoint.setText(unread > 99 ? "99+" : String.valueOf(unread));
        }
    }
}
