/*
 * Full-screen video player that pages through a list of videos stored in VideoCache under a key.
 * The start helpers write the key, start position, page and an optional progress into the Intent;
 * initViews reads them back and builds a VideoScrollViewHolder in the container. The single-video
 * helpers first store a one-item list under "videoSingle" and start at position 0, page 1.
 * release() runs both on back and on destroy.
 */
package com.valmetix.video.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.BarUtils;
import com.valmetix.video.R;
import com.valmetix.video.bean.VideoBean;
import com.valmetix.video.media.VideoCache;
import com.valmetix.video.views.VideoScrollViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放界面
 */

public class VideoPlayActivity extends AbsVideoPlayActivity {

    /**
     * 打开视频播放页面
     *
     * @param context
     * @param position 当前视频在list中的位置
     * @param key      缓存视频的key
     * @param page     页码
     */
    public static void start(Context context, int position, String key, int page) {
        // The list for key must already be in VideoCache; only the key is passed, not the videos.
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("videoPosition", position);
        intent.putExtra("videoKey", key);
        intent.putExtra("videoPage", page);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initViews() {
        super.initViews();
        BarUtils.setStatusBarLightMode(this, false);
        Intent intent = getIntent();
        // Also fills the inherited videoKey field; with no key the method returns without creating
        // videoScrollViewHolder.
        if (TextUtils.isEmpty(videoKey = intent.getStringExtra("videoKey"))) {
            return;
        }
        int position = intent.getIntExtra("videoPosition", 0);
        int page = intent.getIntExtra("videoPage", 1);
        // Only the startSingleWithProgress path supplies this extra; every other launch starts at
        // 0.
        float progress = intent.getFloatExtra("videoProgress", 0f);
        videoScrollViewHolder = new VideoScrollViewHolder(context, (ViewGroup) findViewById(R.id.container), position, videoKey, page, progress);
        videoScrollViewHolder.addToParent();
    }

    @Override
    public void onBackPressed() {
        // Released before super so playback stops before the screen finishes; onDestroy then calls
        // release() a second time.
        release();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        release();
        super.onDestroy();
    }

    //======================================单个视频===================================

    public static void startSingle(Context context, VideoBean videoBean) {
        if (videoBean == null) {
            return;
        }
        List<VideoBean> list = new ArrayList<>();
        list.add(videoBean);
        // Any list already stored under "videoSingle" is replaced, so only one single-video
        // screen's list is held at a time.
        VideoCache.getInstance().putVideos("videoSingle", list);
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("videoPosition", 0);
        intent.putExtra("videoKey", "videoSingle");
        intent.putExtra("videoPage", 1);
        context.startActivity(intent);
    }

    public static void startSingleWithProgress(Context context, VideoBean videoBean, float progress) {
        if (videoBean == null) {
            return;
        }
        List<VideoBean> list = new ArrayList<>();
        list.add(videoBean);
        VideoCache.getInstance().putVideos("videoSingle", list);
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("videoPosition", 0);
        intent.putExtra("videoKey", "videoSingle");
        intent.putExtra("videoPage", 1);
        // The one difference from startSingle: initViews passes this value to the view holder as
        // the starting progress.
        intent.putExtra("videoProgress", progress);
        context.startActivity(intent);
    }


}
