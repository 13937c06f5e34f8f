/*
 * Lists red pack items and runs a per-item countdown in seconds on a Handler owned by the adapter.
 * The constructor queues the first one-second tick for each item. Each tick arrives as a message
 * whose what is the item's position; it decrements robTime, refreshes the row with a payload and
 * queues the next tick while time remains. Bind shows either the formatted remaining time or, at
 * zero, a fixed string with a rotating image; the rotation is also restored on attach and stopped
 * on detach. release removes pending ticks and cuts the handler off from the adapter.
 */
package com.valmetix.live.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.common.ImageLoader;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.cache.TextFormatUtils;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.live.R;
import com.valmetix.live.bean.RedPackItem;
import com.valmetix.live.callback.RedPackCallback;
import com.valmetix.live.ui.custom.MyImageView;

import java.lang.ref.WeakReference;
import java.util.List;

public class RedPackAdapter extends RecyclerView.Adapter<RedPackAdapter.RedPackViewHolder> {

    /**
     * Shared with the caller and cleared by release.
     */
    private List<RedPackItem> items;
    private LayoutInflater inflater;
    private OnItemClickListener<RedPackItem> listener;
    private View.OnClickListener clickListener;
    /**
     * Null after release, which turns postDelayed and rescheduling into no-ops.
     */
    private CountdownHandler handler;
    private RedPackCallback callback;
    private String waitingText;
    private String robbedText;

    public RedPackAdapter(Context context, List<RedPackItem> list) {
        items = list;
        inflater = LayoutInflater.from(context);
        waitingText = ResourceUtils.getString(R.string.red_pack_11);
        robbedText = ResourceUtils.getString(R.string.red_pack_12);
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object obj = v.getTag();
                if (obj == null) {
                    return;
                }
                // Position written to the rob button's tag during a full bind.
                int position = (int) obj;
                if (listener != null) {
                    listener.onItemClick(items.get(position), position);
                }
            }
        };
        handler = new CountdownHandler(this);
        // start a one-second countdown for every item that still has time left
        for (int i = 0; i < items.size(); i++) {
            RedPackItem item = items.get(i);
            if (item != null) {
                if (item.getRobTime() == 0) {
                    continue;
                }
                // The message what is the position, so the countdown follows whatever item sits at
                // that index.
                handler.sendEmptyMessageDelayed(i, 1000);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Stops rotation while the row is off screen; onViewAttachedToWindow restarts it if the item
     * still qualifies.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RedPackViewHolder holder) {
        holder.stopImage();
    }

    @NonNull
    @Override
    public RedPackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RedPackViewHolder(inflater.inflate(R.layout.item_red_pack, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RedPackViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull RedPackViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Countdown ticks arrive with a payload, so each second updates only the time text and the
        // image.
        Object payload = null;
        if (payloads.size() > 0) {
            payload = payloads.get(0);
        }
        holder.bind(items.get(position), position, payload);
    }


    @Override
    public void onViewAttachedToWindow(@NonNull RedPackViewHolder holder) {
        holder.startPendingImage();
    }

    class RedPackViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nameView;
        TextView typeView;
        MyImageView imageView;
        TextView timeView;
        View robButton;
        RedPackItem item;

        public RedPackViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatar);
            nameView = itemView.findViewById(R.id.name);
            typeView = itemView.findViewById(R.id.type);
            imageView = itemView.findViewById(R.id.img);
            timeView = itemView.findViewById(R.id.time);
            robButton = itemView.findViewById(R.id.btn_rob);
            robButton.setOnClickListener(clickListener);
        }

        /**
         * Stores the bean so startPendingImage can check it after the row is reattached.
         */
        void bind(RedPackItem bean, int position, Object payload) {
            item = bean;
            if (payload == null) {
                robButton.setTag(position);
                ImageLoader.loadWithAvatarPlaceholder(bean.getAvatar(), avatarView);
                nameView.setText(bean.getUserNiceName());
                // sendType 1 picks one string; any other value picks the other.
                if (bean.getSendType() == 1) {
                    typeView.setText(robbedText);
                } else {
                    typeView.setText(waitingText);
                }

            }
            // Zero means the countdown is over: the text turns red, and the image rotates only
            // when isRob is 1. Otherwise the dark gray text shows robTime seconds converted to
            // milliseconds for formatDuration; for example, 90 becomes 90000.
            if (bean.getRobTime() == 0) {
                timeView.setTextColor(0xFFFF0000);
                timeView.setText(R.string.red_pack_10);
                if (bean.getIsRob() == 1) {
                    imageView.startRotate();
                } else {
                    imageView.stopRotate();
                }
            } else {
                timeView.setTextColor(0xFF323232);
                timeView.setText(TextFormatUtils.formatDuration(bean.getRobTime() * 1000));
                imageView.stopRotate();
            }
        }

        void stopImage() {
            if (imageView != null) {
                imageView.stopRotate();
            }
        }

        void startPendingImage() {
            if (item != null) {
                // Rotation resumes only in the case where bind would also rotate.
                if (item.getIsRob() == 1 && item.getRobTime() == 0) {
                    if (imageView != null) {
                        imageView.startRotate();
                    }
                }
            }
        }
    }

    // counts the item's remaining time down by one second and reschedules while time is left
    private void tickRobTime(int position) {
        // Ignores ticks queued for positions that no longer exist, for example after release has
        // cleared the list.
        if (position < 0 || position >= items.size()) {
            return;
        }
        RedPackItem item = items.get(position);
        if (item != null) {
            int time = item.getRobTime();
            // Decrements before checking, so an item starting at 3 reports 2, 1 and 0 over three
            // seconds and stops at 0.
            time--;
            item.setRobTime(time);
            notifyItemChanged(position, "payload");
            // No further tick is queued once time reaches 0 or below.
            if (time > 0) {
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(position, 1000);
                }
            }
            // The callback hears every tick of the item whose id matches getRedPackId.
            if (callback != null) {
                if (item.getId() == callback.getRedPackId()) {
                    callback.onCountDown(time);
                }
            }

        }
    }

    public void setListener(OnItemClickListener<RedPackItem> listener) {
        this.listener = listener;
    }

    public void setCallback(RedPackCallback callback) {
        this.callback = callback;
    }

    /**
     * Static, with only a weak reference to the adapter, so queued messages do not keep the
     * adapter reachable. It binds to the Looper of the thread that constructs the adapter.
     */
    private static class CountdownHandler extends Handler {

        private WeakReference<RedPackAdapter> owner;

        public CountdownHandler(RedPackAdapter adapter) {
            WeakReference<RedPackAdapter> ownerRef = new WeakReference<>(adapter);
            this.owner = ownerRef;
        }

        /**
         * After detach, any message that is still delivered is ignored.
         */
        void detach() {
            owner = null;
        }

        @Override
        public void handleMessage(Message msg) {
            RedPackAdapter adapter = owner != null ? owner.get() : null;
            if (adapter != null) {
                adapter.tickRobTime(msg.what);
            }
        }
    }

    /**
     * Sets isRob to 0 on the first item with the id and refreshes it, which stops its rotation on
     * the payload bind; if no item matches, nothing changes.
     */
    public void markRobbed(int id) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            RedPackItem bean = items.get(i);
            if (bean.getId() == id) {
                bean.setIsRob(0);
                notifyItemChanged(i, "payload");
                break;
            }
        }
    }

    /**
     * Clears the shared list, then removes every queued tick and runnable before detaching, so
     * nothing runs against the emptied list.
     */
    public void release() {
        if (items != null) {
            items.clear();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.detach();
        }
        handler = null;
        callback = null;
    }

    /**
     * Posts on the countdown handler; does nothing after release.
     */
    public void postDelayed(Runnable runnable, long delayMillis) {
        if (handler != null) {
            handler.postDelayed(runnable, delayMillis);
        }
    }
}
