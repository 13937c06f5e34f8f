// Stand-in for Tencent LiteAV's short-video editor com.tencent.ugc.TXVideoEditer (the SDK is not
// served here). Nothing is decoded or drawn: thumbnails are plain grey frames, and the preview is a
// clock that reports the play position every 100 ms on the main thread. Effects, music and volumes
// are accepted and not applied. generateVideo writes the output from the input file: the part of
// its bytes that the cut range covers (times scaled to the file's length).
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

public class TXVideoEditer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String videoPath;
    private long duration;
    private long cutStart;
    private long cutEnd;
    private long playPosition;
    private long playEnd;
    private PreviewListener previewListener;
    private GenerateListener generateListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            playPosition = Math.min(playEnd, playPosition + 100);
            if (previewListener != null) {
                previewListener.onPreviewProgress((int) (playPosition * 1000));
            }
            if (playPosition < playEnd) {
                handler.postDelayed(this, 100);
            } else if (previewListener != null) {
                previewListener.onPreviewFinished();
            }
        }
    };

    public TXVideoEditer(Context context) {
    }

    /** The video to edit and its length in ms; the cut range becomes the whole video. */
    public int setVideoPath(String videoPath, long duration) {
        this.videoPath = videoPath;
        this.duration = duration;
        cutStart = 0;
        cutEnd = duration;
        return 0;
    }

    public void initWithPreview(TXCloudVideoView view) {
    }

    /** count frames of the video, width x height each. */
    public List<Bitmap> getThumbnails(int count, int width, int height) {
        List<Bitmap> frames = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            int grey = 80 + 120 * i / Math.max(1, count);
            frame.eraseColor(Color.rgb(grey, grey, grey));
            frames.add(frame);
        }
        return frames;
    }

    public void setPreviewListener(PreviewListener listener) {
        previewListener = listener;
    }

    /** Plays from start to end (ms); onPreviewProgress gives the position in µs. */
    public void startPlayFromTime(long start, long end) {
        handler.removeCallbacks(tick);
        playPosition = start;
        playEnd = end;
        handler.postDelayed(tick, 100);
    }

    /** Moves the play position to time (ms). */
    public void previewAtTime(long time) {
        playPosition = time;
        if (previewListener != null) {
            previewListener.onPreviewProgress((int) (time * 1000));
        }
    }

    public void setCutFromTime(long start, long end) {
        cutStart = start;
        cutEnd = end;
    }

    public void startEffect(int type, long startTime) {
    }

    public void stopEffect(int type, long endTime) {
    }

    public void deleteLastEffect() {
    }

    public void setBGM(String path) {
    }

    public void setBGMStartTime(long startTime, long endTime) {
    }

    public void setBGMVolume(float volume) {
    }

    public void setVideoVolume(float volume) {
    }

    public void setVideoGenerateListener(GenerateListener listener) {
        generateListener = listener;
    }

    /** Writes the cut to outputPath, then reports it on the main thread. */
    public void generateVideo(final String outputPath) {
        handler.post(() -> {
            GenerateResult result = new GenerateResult();
            try (RandomAccessFile in = new RandomAccessFile(videoPath, "r");
                 FileOutputStream out = new FileOutputStream(outputPath)) {
                long length = in.length();
                long from = duration > 0 ? length * cutStart / duration : 0;
                long to = duration > 0 ? length * cutEnd / duration : length;
                byte[] bytes = new byte[(int) Math.max(0, to - from)];
                in.seek(from);
                in.readFully(bytes);
                out.write(bytes);
            } catch (IOException e) {
                result.retCode = -1;
                result.descMsg = e.getMessage();
            }
            if (generateListener != null) {
                generateListener.onGenerateComplete(result);
            }
        });
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        previewListener = null;
        generateListener = null;
    }

    public interface PreviewListener {
        void onPreviewProgress(int timeUs);

        void onPreviewFinished();
    }

    public interface GenerateListener {
        void onGenerateComplete(GenerateResult result);
    }

    public static class GenerateResult {
        /** 0: written. */
        public int retCode;
        public String descMsg;
    }
}
