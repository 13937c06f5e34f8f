/*
 * Shows videos as tiles with a cover and a view count, and lets callers remove a video by id. The
 * items, the inflater and the item click listener come from BaseListAdapter. Each tile stores its
 * position as its tag at bind time, and the click listener uses that tag to look up the video and
 * pass it, with the position, to the listener.
 */
package com.valmetix.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.common.ImageLoader;
import com.valmetix.common.adapter.BaseListAdapter;
import com.valmetix.main.R;
import com.valmetix.video.bean.VideoBean;

import java.util.List;

public class VideoHomeAdapter extends BaseListAdapter<VideoBean> {

    private View.OnClickListener clickListener;

    public VideoHomeAdapter(Context context, List<VideoBean> videos) {
        super(context, videos);
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag == null) {
                    return;
                }
                int position = (Integer) tag;
                VideoBean videoBean = items.get(position);
                // A null entry in the list is ignored rather than reported as a click.
                if (videoBean == null) {
                    return;
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(videoBean, position);
                }
            }
        };

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoViewHolder(inflater.inflate(R.layout.item_video_home, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((VideoViewHolder) holder).bind(items.get(position), position);
    }

    /**
     * 通知列表移除与给定 id 匹配的第一个视频
     */
    public void removeById(String videoId) {
        if (TextUtils.isEmpty(videoId)) {
            return;
        }
        // The size is read once before the loop. The loop breaks right after the one removal, so
        // the old bound is never used after the list shrinks.
        int size = items.size();
        // Stops at the first matching id, so later duplicates are not removed. The matching item
        // is removed from the items list before the removal is notified; the rows after it are
        // rebound so their position tags follow the shift.
        for (int i = 0; i < size; i++) {
            String currentId = items.get(i).getId();
            if (videoId.equals(currentId)) {
                items.remove(i);
                notifyItemRemoved(i);
                // The count comes from the new size: with 5 items and a match at index 1, four
                // remain and rows 1 to 3 are rebound.
                notifyItemRangeChanged(i, items.size() - i);
                break;
            }
        }
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {

        ImageView thumb;
        TextView numView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.img);
            numView = itemView.findViewById(R.id.num);
            itemView.setOnClickListener(clickListener);

        }

        void bind(VideoBean video, int position) {
            // The tag is overwritten on every bind, so after the range change in removeById each
            // shifted row reads its new position.
            itemView.setTag(position);
            ImageLoader.load(video.getThumb(), thumb);
            numView.setText(video.getViewNum());
        }
    }
}
