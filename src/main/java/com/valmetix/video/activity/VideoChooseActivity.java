/*
 * Shows the device's local videos in a four-column grid and returns the one the user picks to the
 * calling activity. VideoScanner delivers the list through a callback. A null or empty list shows
 * the no-data view, otherwise a LocalVideoAdapter is set on the grid with this activity as its
 * click listener. A tap puts the video's path and duration in the result Intent as videoPath and
 * videoDuration, sets RESULT_OK and finishes. onDestroy stops the scanner and sets the view fields
 * to null, and the callback checks those fields before using them.
 */
package com.valmetix.video.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.callback.FileCallback2;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.common.custom.GridSpaceDecoration;
import com.valmetix.video.R;
import com.valmetix.video.adapter.LocalVideoAdapter;
import com.valmetix.video.bean.LocalVideo;
import com.valmetix.video.media.VideoScanner;

import java.util.List;

public class VideoChooseActivity extends AbsActivity implements OnItemClickListener<LocalVideo> {

    private RecyclerView recyclerView;
    private View emptyView;
    private VideoScanner dataLoader;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_choose;
    }

    @Override
    protected void initViews() {
        getIntent().getLongExtra("videoDuration", 15000L);
        emptyView = findViewById(R.id.no_data);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // Vertical grid with 4 columns.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, OrientationHelper.VERTICAL, false));
        GridSpaceDecoration gridSpaceDecoration = new GridSpaceDecoration(mContext, 0, 1.0F, 1.0F);
        // Spacing is applied at the outer edges as well as between cells.
        gridSpaceDecoration.setIncludeEdge(true);
        recyclerView.addItemDecoration(gridSpaceDecoration);
        dataLoader = new VideoScanner();
        dataLoader.loadVideos(new FileCallback2<List<LocalVideo>>() {
            @Override
            public void onResult(List<LocalVideo> list) {
                if (list == null || list.size() == 0) {
                    // A result that comes after onDestroy finds emptyView or recyclerView null and
                    // changes nothing.
                    if (emptyView != null && emptyView.getVisibility() != View.VISIBLE) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (recyclerView != null) {
                        LocalVideoAdapter adapter = new LocalVideoAdapter(mContext, list);
                        adapter.setOnItemClickListener(VideoChooseActivity.this);
                        recyclerView.setAdapter(adapter);
                    }
                }
            }
        });

    }


    @Override
    protected void onDestroy() {
        if (dataLoader != null) {
            // Stops the scanner before the views are dropped, and before super.onDestroy.
            dataLoader.destroy();
        }
        dataLoader = null;
        recyclerView = null;
        emptyView = null;
        super.onDestroy();
    }


    @Override
    public void onItemClick(LocalVideo localVideo, int position) {
        Intent intent = new Intent();
        // The caller reads these two extras when it receives RESULT_OK.
        intent.putExtra("videoPath", localVideo.getVideoPath());
        intent.putExtra("videoDuration", localVideo.getDuration());
        setResult(RESULT_OK, intent);
        finish();
    }
}
