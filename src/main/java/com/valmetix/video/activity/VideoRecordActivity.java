/*
 * Starts a camera preview in initViews and uses the recording flag to let the record button both
 * start and stop. The recorder's callbacks drive the screen from then on: progress moves the bar
 * and stops recording at the limit, and completion stores the file and reveals next. Both ways to
 * a video meet in edit, which opens the editor for a result. A RESULT_OK from the chooser forwards
 * its video to edit, and a RESULT_OK from the editor closes this screen.
 */
package com.valmetix.video.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXUGCRecord;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.cache.TextFormatUtils;
import com.valmetix.video.R;

import java.io.File;

/**
 * The short-video recorder, opened from the main screen's start choice and the discovery page's
 * upload button once camera, microphone and storage are granted. The record button starts and
 * stops a recording (at most MAX_DURATION); next takes it to VideoEditActivity. The local button
 * picks a video of the phone instead (VideoChooseActivity), which goes to editing at once. Once
 * the edit screen has published, this screen closes too.
 */
public class VideoRecordActivity extends AbsActivity implements View.OnClickListener, TXUGCRecord.RecordListener {

    /**
     * 15000 ms, or 15 s. It is the progress bar's maximum, the point where recording is stopped,
     * and the limit handed to the chooser.
     */
    private static final long MAX_DURATION = 15000;
    private static final int REQUEST_LOCAL = 1;
    private static final int REQUEST_EDIT = 2;

    private TXUGCRecord recorder;
    private TXCloudVideoView preview;
    private ProgressBar progressBar;
    private TextView timeText;
    private TextView recordButton;
    private View nextButton;
    private View localButton;
    /**
     * Set only once startRecord succeeds and cleared only in onRecordComplete, so a stop that is
     * still pending still counts as recording.
     */
    private boolean recording;
    /**
     * The last successful recording; next reads these, and a failed recording leaves them
     * unchanged.
     */
    private String videoPath;
    private long videoDuration;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_record;
    }

    @Override
    protected void initViews() {
        preview = findViewById(R.id.video_view);
        progressBar = findViewById(R.id.record_progress_view);
        // The bar counts milliseconds, so onRecordProgress can feed it directly.
        progressBar.setMax((int) MAX_DURATION);
        timeText = findViewById(R.id.time);
        recordButton = findViewById(R.id.btn_start_record);
        nextButton = findViewById(R.id.btn_next);
        localButton = findViewById(R.id.btn_upload);
        recordButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        localButton.setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
        recorder = TXUGCRecord.getInstance(this);
        recorder.setVideoRecordListener(this);
        // Preview only; nothing is written until the record button is tapped.
        recorder.startCameraSimplePreview(preview);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_close) {
            onBackPressed();
        } else if (id == R.id.btn_start_record) {
            if (recording) {
                // Only asks to stop; the flag and buttons are reset when onRecordComplete arrives.
                recorder.stopRecord();
            } else {
                startRecord();
            }
        } else if (id == R.id.btn_upload) {
            Intent intent = new Intent(this, VideoChooseActivity.class);
            // The chooser gets the same 15 s limit as recording.
            intent.putExtra("videoDuration", MAX_DURATION);
            startActivityForResult(intent, REQUEST_LOCAL);
        } else if (id == R.id.btn_next) {
            // Next is visible only after a successful recording, so the path is set by then.
            edit(videoPath, videoDuration);
        }
    }

    private void startRecord() {
        File dir = new File(getCacheDir(), "video");
        dir.mkdirs();
        // A timestamped name in the cache folder "video" keeps each recording in its own file.
        String path = new File(dir, "record_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        // A non-zero return means recording did not start: a toast shows and nothing else changes.
        if (recorder.startRecord(path) != 0) {
            ToastUtil.showToastRes(R.string.video_record_failed);
            return;
        }
        recording = true;
        recordButton.setText(R.string.video_record_stop);
        // Next and local are hidden while recording, so neither can open the editor on a file
        // still being written.
        nextButton.setVisibility(View.INVISIBLE);
        localButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRecordProgress(long milliSecond) {
        progressBar.setProgress((int) milliSecond);
        timeText.setText(TextFormatUtils.formatDuration(milliSecond));
        // Reaching 15000 ms stops recording from here, without a tap.
        if (milliSecond >= MAX_DURATION) {
            recorder.stopRecord();
        }
    }

    @Override
    public void onRecordComplete(TXUGCRecord.RecordResult result) {
        recording = false;
        recordButton.setText(R.string.video_record_camera);
        // Local comes back in every case, but next comes back only on success.
        localButton.setVisibility(View.VISIBLE);
        if (result.retCode != 0) {
            ToastUtil.showToastRes(R.string.video_record_failed);
            return;
        }
        videoPath = result.videoPath;
        videoDuration = result.duration;
        // The label then shows the real recorded length instead of the last progress value.
        timeText.setText(TextFormatUtils.formatDuration(videoDuration));
        nextButton.setVisibility(View.VISIBLE);
    }

    private void edit(String path, long duration) {
        Intent intent = new Intent(this, VideoEditActivity.class);
        intent.putExtra("videoPath", path);
        intent.putExtra("videoDuration", duration);
        startActivityForResult(intent, REQUEST_EDIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser or editor leaves this screen as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_LOCAL && data != null) {
            // A picked video goes straight to editing; the duration defaults to 0 if missing.
            edit(data.getStringExtra("videoPath"), data.getLongExtra("videoDuration", 0));
        } else if (requestCode == REQUEST_EDIT) {
            // The editor answers RESULT_OK only after a published video, so recording ends too.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The camera preview stops before the recorder is released, then the preview view is
        // destroyed.
        recorder.stopCameraPreview();
        recorder.release();
        preview.onDestroy();
        super.onDestroy();
    }
}
