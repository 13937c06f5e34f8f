// Stand-in for Tencent LiteAV's short-video recorder com.tencent.ugc.TXUGCRecord (the SDK is not
// served here). There is no camera: the preview frame stays empty, and a recording lasts from
// startRecord to stopRecord by the main thread's clock, with its progress reported every 100 ms.
// stopRecord writes the video file to the path startRecord was given (one byte per ms recorded)
// and reports it with its length.
package com.tencent.ugc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.FileOutputStream;
import java.io.IOException;

public class TXUGCRecord {

    private static TXUGCRecord instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecordListener listener;
    private String videoPath;
    private long startedAt = -1;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onRecordProgress(SystemClock.uptimeMillis() - startedAt);
            }
            if (startedAt >= 0) {
                handler.postDelayed(this, 100);
            }
        }
    };

    public static synchronized TXUGCRecord getInstance(Context context) {
        if (instance == null) {
            instance = new TXUGCRecord();
        }
        return instance;
    }

    public void setVideoRecordListener(RecordListener listener) {
        this.listener = listener;
    }

    public int startCameraSimplePreview(TXCloudVideoView view) {
        return 0;
    }

    public void stopCameraPreview() {
    }

    /** 0 when recording starts; -1 while a recording runs. */
    public int startRecord(String videoPath) {
        if (startedAt >= 0) {
            return -1;
        }
        this.videoPath = videoPath;
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(tick, 100);
        return 0;
    }

    /** Ends the recording and reports it (onRecordComplete); -1 when none runs. */
    public int stopRecord() {
        if (startedAt < 0) {
            return -1;
        }
        handler.removeCallbacks(tick);
        RecordResult result = new RecordResult();
        result.duration = SystemClock.uptimeMillis() - startedAt;
        result.videoPath = videoPath;
        startedAt = -1;
        try (FileOutputStream out = new FileOutputStream(videoPath)) {
            out.write(new byte[(int) result.duration]);
        } catch (IOException e) {
            result.retCode = -1;
            result.descMsg = e.getMessage();
        }
        if (listener != null) {
            listener.onRecordComplete(result);
        }
        return 0;
    }

    public void release() {
        handler.removeCallbacks(tick);
        startedAt = -1;
        listener = null;
    }

    public interface RecordListener {
        void onRecordProgress(long milliSecond);

        void onRecordComplete(RecordResult result);
    }

    public static class RecordResult {
        /** 0: recorded. */
        public int retCode;
        public String descMsg;
        public String videoPath;
        public long duration;
    }
}
