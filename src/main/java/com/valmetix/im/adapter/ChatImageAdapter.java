/*
 * Pages through the image messages of a chat, loading each one from the local file it was sent
 * from while that file is present, else from its address. The snap helper is attached when the
 * adapter joins a RecyclerView. A click on any page reports to a single listener, which the viewer
 * uses to close. source is shared with the chat screen, which also uses it for image and voice
 * messages.
 */
package com.valmetix.im.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valmetix.common.ImageLoader;
import com.valmetix.im.R;
import com.valmetix.im.model.ImMessage;

import java.io.File;
import java.util.List;

/**
 * The images of a chat in the zoom viewer, one a screen wide, snapping page by page; a tap on one
 * is the viewer's action (it closes).
 */
public class ChatImageAdapter extends RecyclerView.Adapter<ChatImageAdapter.Holder> {

    public interface ActionListener {
        void onAction();
    }

    private final LayoutInflater inflater;
    private final List<ImMessage> list;
    /**
     * May stay null; taps are then ignored.
     */
    private ActionListener actionListener;

    public ChatImageAdapter(Context context, List<ImMessage> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A RecyclerView holds only one fling listener, and a SnapHelper refuses to attach over an
        // existing one, so attaching this adapter again must not add a second helper.
        if (recyclerView.getOnFlingListener() == null) {
            new PagerSnapHelper().attachToRecyclerView(recyclerView);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_im_chat_img, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ImageLoader.load(source(list.get(position)), holder.image);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The file an image was sent from while it is on this device, else its address.
     */
    public static Object source(ImMessage message) {
        String path = message.getLocalPath();
        // A stale path whose file has been deleted falls back to the URL.
        if (path != null && new File(path).exists()) {
            return new File(path);
        }
        return message.getUrl();
    }

    class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(View itemView) {
            super(itemView);
            // The root of the item layout must itself be an ImageView, or this cast fails.
            image = (ImageView) itemView;
            itemView.setOnClickListener(v -> {
                if (actionListener != null) {
                    actionListener.onAction();
                }
            });
        }
    }
}
