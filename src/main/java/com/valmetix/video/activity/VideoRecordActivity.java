package com.valmetix.video.activity;

import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.video.R;

/**
 * The short-video recorder, opened from the main screen's start choice and the discovery page's
 * upload button once camera, microphone and storage are granted. First cut: it opens with its
 * title bar; recording, editing and publishing are the video issue's job.
 */
public class VideoRecordActivity extends AbsActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_record;
    }

    @Override
    protected void initViews() {
        SimpleTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitleText(R.string.video_record_title);
        titleBar.setOnBackClickListener(v -> finish());
    }
}
