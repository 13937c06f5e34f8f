/*
 * Lists music categories in a RecyclerView with an image and a title per row. bind tags each row
 * view with its MusicClass, and one shared listener casts that tag back and passes it to the
 * listener given through setOnItemClickListener.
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

import com.valmetix.common.ImageLoader;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.video.R;
import com.valmetix.video.bean.MusicClass;

import java.util.List;

/**
 * 音乐分类Adapter
 */

public class MusicClassAdapter extends RecyclerView.Adapter<MusicClassAdapter.MusicClassViewHolder> {

    private List<MusicClass> items;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;
    private OnItemClickListener<MusicClass> listener;

    public MusicClassAdapter(Context context, List<MusicClass> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on unbound rows, or before a listener is set, do nothing. The position is
                // always reported as 0.
                Object tag = v.getTag();
                if (tag != null && listener != null) {
                    listener.onItemClick((MusicClass) tag, 0);
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        // items must not be null. Its size is read on each call, so the caller's list directly
        // controls the row count.
        return items.size();
    }


    public void setOnItemClickListener(OnItemClickListener<MusicClass> listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public MusicClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MusicClassViewHolder(inflater.inflate(R.layout.item_music_class, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MusicClassViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    class MusicClassViewHolder extends RecyclerView.ViewHolder {

        ImageView cover;
        TextView title;

        public MusicClassViewHolder(View view) {
            super(view);
            cover = (ImageView) view.findViewById(R.id.img);
            title = (TextView) view.findViewById(R.id.text);
            view.setOnClickListener(clickListener);
        }

        void bind(MusicClass bean) {
            itemView.setTag(bean);
            // The cast to Object makes Java choose the load overload whose parameter accepts an
            // Object, so the URL value is passed as is.
            ImageLoader.load((Object) bean.getImg_url(), cover);
            title.setText(bean.getTitle());
        }
    }
}
