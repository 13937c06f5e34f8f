/*
 * Shows the music of one category as a view laid over the music panel. preInit wraps the panel's
 * MusicCallback so that choosing a music first closes this view and then forwards the choice. The
 * other callback calls pass straight through. initView wires a paged refresh list that loads
 * VideoApi.getMusicList(classId, p). start() sets the title, attaches the view and loads the first
 * data, and close() cancels the pending list request by its tag before detaching.
 */
package com.valmetix.video.task;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valmetix.common.recycleview.SimpleRecyclerDataHelper;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.video.R;
import com.valmetix.video.adapter.MusicItemHolder;
import com.valmetix.video.bean.Music;
import com.valmetix.video.http.VideoApi;
import com.valmetix.video.interfaces.MusicCallback;
import com.valmetix.video.views.VideoMusicChildViewHolder;

import java.util.Arrays;
import java.util.List;

/**
 * The music of one category, over the music panel: start() shows the category's name and loads
 * its list page by page; its rows preview and download through the panel's MusicCallback. Back,
 * or taking a music, closes it.
 */
public class MusicDownloadTask extends VideoMusicChildViewHolder {

    /**
     * Both values are fixed at construction: title is shown by start(), and classId selects the
     * category in every page request.
     */
    private final String title;
    private final String classId;

    public MusicDownloadTask(Context context, ViewGroup parentView, String title, String classId, MusicCallback callback) {
        super(context, parentView, callback);
        this.title = title;
        this.classId = classId;
    }

    @Override
    protected void preInit(Object... args) {
        super.preInit(args);
        // The panel's callback set by super.preInit is kept here before the field is replaced; the
        // wrapper must call panel rather than listener, or each call would loop back into itself.
        final MusicCallback panel = listener;
        listener = new MusicCallback() {
            @Override
            public void stopPlayer() {
                panel.stopPlayer();
            }

            @Override
            public void onPlayMusic(MusicItemHolder holder, Music bean, int position) {
                panel.onPlayMusic(holder, bean, position);
            }

            @Override
            public void onMusicChosen(Music bean) {
                // Closing first cancels this list's request and detaches the view before the panel
                // acts on the chosen music.
                close();
                panel.onMusicChosen(bean);
            }

            @Override
            public void updateItemState(MusicItemHolder holder, int position, int type) {
                panel.updateItemState(holder, position, type);
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_video_music_class;
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.btn_back).setOnClickListener(v -> {
            // Back stops any preview before closing, whereas choosing a music leaves stopping to
            // the panel.
            listener.stopPlayer();
            close();
        });
        refreshView.setEmptyLayoutId(R.layout.view_no_data_music_class);
        refreshView.setDataHelper(new SimpleRecyclerDataHelper<Music>() {
            @Override
            public RecyclerView.Adapter getAdapter(List<Music> list) {
                // The adapter is built only on the first call and gets the wrapped listener; later
                // calls return the same adapter.
                if (adapter == null) {
                    adapter = new MusicItemHolder(context, list);
                    adapter.setActionListener(listener);
                }
                return adapter;
            }

            @Override
            public void loadData(int p, BaseCallback callback) {
                VideoApi.getMusicList(classId, p, callback);
            }

            @Override
            public List<Music> processData(String[] info) {
                // Each info entry is one JSON object; Arrays.toString joins them as "[{...},
                // {...}]", which parses as a JSON array of Music.
                return JSON.parseArray(Arrays.toString(info), Music.class);
            }
        });
    }

    public void start() {
        ((TextView) findViewById(R.id.title)).setText(title);
        attachToParent();
        refreshData();
    }

    private void close() {
        // "getMusicList" is the tag VideoApi.getMusicList uses, so this stops a page still loading
        // for this category.
        VideoApi.cancel("getMusicList");
        removeFromParent();
    }
}
