/*
 * Shows local videos in a RecyclerView, each row with a cover image taken from the video file and
 * a duration label. One shared click listener is attached to every row. bind stores the row's
 * LocalVideo as the view's tag, so a click reads the tag back and forwards it to the listener set
 * through setOnItemClickListener.
 */
package com.valmetix.video.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.UriUtils;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.video.R;
import com.valmetix.video.bean.LocalVideo;

import java.io.File;
import java.util.List;

/**
 * 本地视频Adapter
 */

public class LocalVideoAdapter extends RecyclerView.Adapter<LocalVideoAdapter.LocalVideoViewHolder> {

    private List<LocalVideo> items;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;
    private OnItemClickListener<LocalVideo> listener;

    public LocalVideoAdapter(Context context, List<LocalVideo> items) {
        // The caller's list is kept by reference, not copied. Changes to it appear only after the
        // adapter is notified.
        this.items = items;
        inflater = LayoutInflater.from(context);
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is null on a row that was never bound. Clicks that arrive before a
                // listener is set are dropped. The position argument is always 0, not the row's
                // index.
                Object tag = v.getTag();
                if (tag != null && listener != null) {
                    listener.onItemClick((LocalVideo) tag, 0);
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setOnItemClickListener(OnItemClickListener<LocalVideo> listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public LocalVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LocalVideoViewHolder(inflater.inflate(R.layout.item_video_choose_local, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LocalVideoViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    class LocalVideoViewHolder extends RecyclerView.ViewHolder {

        ImageView cover;
        TextView duration;

        public LocalVideoViewHolder(View view) {
            super(view);
            cover = (ImageView) view.findViewById(R.id.cover);
            duration = (TextView) view.findViewById(R.id.duration);
            view.setOnClickListener(clickListener);
        }

        void bind(LocalVideo bean) {
            // Setting the tag on every bind keeps it matched to the current item when a recycled
            // view is reused for another position.
            itemView.setTag(bean);
            // The cover is loaded from the local video file path passed through UriUtils.file2Uri.
            ImageLoader.load(UriUtils.file2Uri(new File(bean.getVideoPath())), cover);
            duration.setText(bean.getDurationString());
        }
    }
}
