/*
 * Lists music search results for a keyword. setKeyword must come before a load, because loadData
 * requests VideoApi.searchMusic only when the keyword is non-empty. Pages are parsed like the
 * other tabs and share one lazily built adapter. clearSearch drops the keyword and empties the
 * adapter, so later loads send nothing until a new keyword is set.
 */
package com.valmetix.video.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

public class VideoMusicSearchViewHolder extends VideoMusicChildViewHolder {

    /**
     * Null or empty means no search; set by setKeyword and cleared by clearSearch.
     */
    private String keyword;

    public VideoMusicSearchViewHolder(Context context, ViewGroup parentView, MusicCallback listener) {
        super(context, parentView, listener);
    }

    /**
     * Storing the keyword does not start a search; refreshData does that.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_video_music_search;
    }

    @Override
    public void initView() {
        super.initView();
        refreshView.setEmptyLayoutId(R.layout.view_no_data_search);
        refreshView.setDataHelper(new RecyclerDataHelper<Music>() {

            @Override
            public void loadData(int p, BaseCallback callback) {
                // With no keyword the callback is never invoked, so neither the success nor the
                // failure hooks run for that load.
                if (!TextUtils.isEmpty(keyword)) {
                    VideoApi.searchMusic(keyword, p, callback);
                }
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public List<Music> processData(String[] info) {
                // Joins the elements into one JSON array text and parses each element as a Music.
                return JSON.parseArray(Arrays.toString(info), Music.class);
            }

            @Override
            public void onRefreshSuccess(List<Music> list, int p) {

            }

            @Override
            public RecyclerView.Adapter getAdapter(List<Music> list) {
                // Built once on the first result list; later lists do not replace it here.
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

    /**
     * Clears the adapter so old results vanish, and nulls the keyword so loads stop until
     * setKeyword runs again.
     */
    public void clearSearch() {
        keyword = null;
        if (adapter != null) {
            adapter.clear();
        }
    }
}
