package com.valmetix.video.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.adapter.BaseListAdapter;
import com.valmetix.common.cache.TextFormatUtils;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.video.R;
import com.valmetix.video.bean.Music;
import com.valmetix.video.http.VideoApi;
import com.valmetix.video.interfaces.MusicCallback;

import java.util.List;

/**
 * The rows of a music list. A tap previews the row's music through the MusicCallback (a second
 * tap stops it); the row that plays shows the use button, which takes the music. The star keeps
 * the music among the user's favourites, or takes it out. Changes are reported to the callback,
 * which hands them to the other lists (updateItem).
 */
public class MusicItemHolder extends BaseListAdapter<Music> {

    /** The row's music is now the one playing. */
    public static final int TYPE_PLAY = 0;
    /** The row's favourite state changed. */
    public static final int TYPE_COLLECT = 1;

    private MusicCallback actionListener;
    private int playingPosition = -1;

    public MusicItemHolder(Context context, List<Music> list) {
        super(context, list);
    }

    public void setActionListener(MusicCallback actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * The music of the row at position plays now: that row shows it, the one before goes back.
     */
    public void refreshItem(int position) {
        int old = playingPosition;
        playingPosition = position;
        if (old >= 0) {
            notifyItemChanged(old);
        }
        notifyItemChanged(position);
        if (actionListener != null) {
            actionListener.updateItemState(this, position, TYPE_PLAY);
        }
    }

    /**
     * No row plays.
     */
    public void reset() {
        if (playingPosition >= 0) {
            int old = playingPosition;
            playingPosition = -1;
            notifyItemChanged(old);
        }
    }

    @Override
    public void clear() {
        playingPosition = -1;
        super.clear();
    }

    /**
     * Another list's row at position changed: a music playing there stops ours; a favourite state
     * is copied to our row of the same music.
     */
    public void updateItem(MusicItemHolder source, int position, int type) {
        if (source == this || items == null || position < 0 || position >= source.items.size()) {
            return;
        }
        if (type == TYPE_PLAY) {
            reset();
            return;
        }
        Music changed = source.items.get(position);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals(changed.getId())) {
                items.get(i).setCollect(changed.getCollect());
                notifyItemChanged(i);
            }
        }
    }

    private void onRowClick(int position) {
        if (actionListener == null || position < 0 || position >= items.size()) {
            return;
        }
        if (position == playingPosition) {
            reset();
            actionListener.stopPlayer();
        } else {
            actionListener.onPlayMusic(this, items.get(position), position);
        }
    }

    private void toggleCollect(final Music bean) {
        VideoApi.setMusicCollect(bean.getId(), new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                if (code != 0 || info == null || info.length == 0) {
                    ToastUtil.showToast(msg);
                    return;
                }
                bean.setCollect(JSON.parseObject(info[0]).getIntValue("iscollect"));
                int position = items.indexOf(bean);
                if (position >= 0) {
                    notifyItemChanged(position);
                    if (actionListener != null) {
                        actionListener.updateItemState(MusicItemHolder.this, position, TYPE_COLLECT);
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MusicViewHolder(inflater.inflate(R.layout.item_music, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MusicViewHolder) holder).bind(items.get(position), position == playingPosition);
    }

    class MusicViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView title;
        TextView author;
        TextView length;
        ImageView play;
        ImageView collect;
        View use;

        MusicViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.img);
            title = itemView.findViewById(R.id.title);
            author = itemView.findViewById(R.id.author);
            length = itemView.findViewById(R.id.length);
            play = itemView.findViewById(R.id.btn_play);
            collect = itemView.findViewById(R.id.btn_collect);
            use = itemView.findViewById(R.id.btn_use);
            itemView.setOnClickListener(v -> onRowClick(getAdapterPosition()));
            collect.setOnClickListener(v -> toggleCollect(items.get(getAdapterPosition())));
            use.setOnClickListener(v -> {
                if (actionListener != null) {
                    actionListener.onMusicChosen(items.get(getAdapterPosition()));
                }
            });
        }

        void bind(Music bean, boolean playing) {
            ImageLoader.load(bean.getImgUrl(), cover);
            title.setText(bean.getTitle());
            author.setText(bean.getAuthor());
            length.setText(TextFormatUtils.formatDuration(bean.getDuration()));
            play.setImageResource(playing ? R.drawable.icon_video_music_pause : R.drawable.icon_video_music_play);
            collect.setImageResource(bean.getCollect() == 1 ? R.drawable.icon_video_music_collect_1 : R.drawable.icon_video_music_collect_0);
            use.setVisibility(playing ? View.VISIBLE : View.GONE);
        }
    }
}
