/*
 * Lists popular music. It fetches pages from VideoApi.getHotMusicList, parses each page's string
 * array as one JSON array of Music, and builds the shared adapter on the first list, wiring it to
 * the callback. Unlike the collection tab, no success or failure hook does extra work.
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

public class VideoMusicHotViewHolder extends VideoMusicChildViewHolder {

    public VideoMusicHotViewHolder(Context context, ViewGroup parentView, MusicCallback listener) {
        super(context, parentView, listener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_video_music_hot;
    }

    @Override
    public void initView() {
        super.initView();
        refreshView.setEmptyLayoutId(R.layout.view_no_data_music);
        refreshView.setDataHelper(new RecyclerDataHelper<Music>() {

            @Override
            public void loadData(int p, BaseCallback callback) {
                // p is the page number the refresh view asks for, passed on unchanged.
                VideoApi.getHotMusicList(p, callback);
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public List<Music> processData(String[] info) {
                // The bracketed, comma-joined elements form a JSON array, so each element becomes
                // one Music.
                return JSON.parseArray(Arrays.toString(info), Music.class);
            }

            @Override
            public void onRefreshSuccess(List<Music> list, int p) {

            }

            @Override
            public RecyclerView.Adapter getAdapter(List<Music> list) {
                // Created once and reused; lists passed on later calls are not applied here.
                if (adapter == null) {
                    adapter = new MusicItemHolder(context, list);
                    adapter.setActionListener(listener);
                }
                return adapter;
            }

            @Override
            public void onLoadMoreSuccess(List<Music> list, int p) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
    }
}
