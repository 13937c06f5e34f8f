/*
 * Lists the signed-in user's own videos in a three-column grid with paging, through
 * SmartListGroup. The provider loads each page from MainApi.getHomeVideo for the current uid and
 * builds the adapter. A tap stores the adapter's list in VideoCache under VIDEO_KEY and opens
 * VideoPlayActivity on the tapped position, so the player pages through the same videos.
 */
package com.valmetix.main.ui.me;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.UserManager;
import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.common.recycleview.listgroup.ListDataProvider;
import com.valmetix.common.recycleview.listgroup.RefreshListView;
import com.valmetix.common.recycleview.listgroup.SmartListGroup;
import com.valmetix.main.R;
import com.valmetix.main.adapter.VideoHomeAdapter;
import com.valmetix.main.http.MainApi;
import com.valmetix.video.activity.VideoPlayActivity;
import com.valmetix.video.bean.VideoBean;
import com.valmetix.video.media.VideoCache;

import io.reactivex.Observable;

import java.util.List;

/**
 * The signed-in user's own videos (me page item 19), three a row, newest first; a video opens the
 * player on the list.
 */
public class MyVideoActivity extends AbsActivity {

    /**
     * The key under which this screen's videos are stored in VideoCache for the player to read.
     */
    private static final String VIDEO_KEY = "myVideo";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_video;
    }

    @Override
    protected void initViews() {
        SimpleTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitleText(R.string.my_video_title);
        titleBar.setOnBackClickListener(v -> finish());
        // The uid is read once here and reused by every page request.
        String uid = UserManager.getInstance().getUid();
        SmartListGroup<VideoBean> videoList = new SmartListGroup<>();
        videoList.bindListView((RefreshListView) findViewById(R.id.refreshListView));
        videoList.setLayoutManager(new GridLayoutManager(context, 3));
        // The group is bound to this activity's lifecycle before loading starts.
        videoList.bindLifecycle(this);
        videoList.setDataProvider(new ListDataProvider<VideoBean>() {
            @Override
            public Observable<List<VideoBean>> loadPage(int page) {
                // The page's response text is a JSON object whose "videos" field holds the array
                // parsed into VideoBean.
                return MainApi.getHomeVideo(page, uid)
                        .map(data -> JSON.parseArray(JSON.parseObject(data).getString("videos"), VideoBean.class));
            }

            @Override
            public RecyclerView.Adapter<?> createAdapter(List<VideoBean> videos) {
                VideoHomeAdapter adapter = new VideoHomeAdapter(context, videos);
                adapter.setItemClickListener((video, position) -> {
                    // The list is stored again on each tap, so the player gets whatever pages have
                    // loaded by then.
                    VideoCache.getInstance().putVideos(VIDEO_KEY, videos);
                    VideoPlayActivity.start(context, position, VIDEO_KEY, 1);
                });
                return adapter;
            }
        });
        // Called last, once the list view, layout manager, lifecycle and provider are all set.
        videoList.start();
    }
}
