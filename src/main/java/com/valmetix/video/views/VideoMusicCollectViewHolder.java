/*
 * Lists the user's collected music. Pages come from VideoApi.getCollectMusicList, each string
 * array is joined into a JSON array and parsed into Music objects, and the first list builds the
 * shared adapter wired to the callback. Only a successful load-more tells the callback through
 * onCollectListLoaded; refresh results and failures get no extra handling.
 */
package com.valmetix.video.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.valmetix.common.recycleview.RecyclerDataHelper;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.video.R;
import com.valmetix.video.adapter.MusicItemHolder;
import com.valmetix.video.bean.Music;
import com.valmetix.video.http.VideoApi;
import com.valmetix.video.interfaces.MusicCallback;

import java.util.Arrays;
import java.util.List;

public class VideoMusicCollectViewHolder extends VideoMusicChildViewHolder {

    public VideoMusicCollectViewHolder(Context context, ViewGroup parentView, MusicCallback listener) {
        super(context, parentView, listener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_video_music_collect;
    }

    @Override
    public void initView() {
        super.initView();
        refreshView.setEmptyLayoutId(R.layout.view_no_data_music_collect);
        refreshView.setDataHelper(new RecyclerDataHelper<Music>() {

            @Override
            public void loadData(int p, BaseCallback callback) {
                VideoApi.getCollectMusicList(p, callback);
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public List<Music> processData(String[] info) {
                // Arrays.toString wraps the elements in brackets separated by commas, so two JSON
                // object strings become one JSON array text that fastjson parses into two Music
                // objects.
                return JSON.parseArray(Arrays.toString(info), Music.class);
            }

            @Override
            public void onRefreshSuccess(List<Music> list, int p) {

            }

            @Override
            public RecyclerView.Adapter getAdapter(List<Music> list) {
                // The adapter is built once and reused; later calls return it unchanged and ignore
                // the new list.
                if (adapter == null) {
                    adapter = new MusicItemHolder(context, list);
                    adapter.setActionListener(listener);
                }
                return adapter;
            }

            @Override
            public void onLoadMoreSuccess(List<Music> list, int p) {
                // Only load-more success notifies; refresh success stays silent.
                if (listener != null) {
                    listener.onCollectListLoaded();
                }
            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
    }
}
