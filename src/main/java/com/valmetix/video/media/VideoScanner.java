/*
 * Lists readable .mp4 videos from the device's external media store and can register a new video
 * file there. loadVideos() runs the query on a new thread and posts the list to a Handler made in
 * the constructor, whose handleMessage passes it to the stored callback. destroy() stops the row
 * loop and drops pending results and the callback, so a destroyed scanner delivers nothing.
 * insertVideo() is static and uses no instance state.
 */
package com.valmetix.video.media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.valmetix.common.BaseApplication;
import com.valmetix.common.cache.TextFormatUtils;
import com.valmetix.common.callback.FileCallback2;
import com.valmetix.video.bean.LocalVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Media包下的视频扫描类
 */
public class VideoScanner {

    private ContentResolver resolver;
    private FileCallback2<List<LocalVideo>> callback;
    private Handler handler;
    private boolean cancelled;

    public VideoScanner() {
        resolver = BaseApplication.instance.getContentResolver();
        // The no-argument Handler binds to the looper of the constructing thread, so results
        // arrive on that thread, which must have a looper.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (callback != null && msg != null) {
                    callback.onResult((List<LocalVideo>) msg.obj);
                }
            }
        };
    }

    /**
     * 查询本地视频
     */
    private List<LocalVideo> queryVideos() {
        List<LocalVideo> videos = new ArrayList<>();
        Cursor cursor = null;
        try {
            String[] projection = {
                    MediaStore.Video.Media.
                            _ID,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.DURATION
            };
            cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    null);
            if (cursor != null) {
                long duration;
                // cancelled is checked before each row, so destroy() cuts the scan short and the
                // partial list is still returned.
                while (!cancelled && cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                    File file = new File(path);
                    boolean canRead = file.canRead();
                    long fileLength = file.length();
                    // Rows whose file cannot be read or is empty are skipped before the other
                    // columns are read.
                    if (canRead && fileLength != 0) {
                        duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                        String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                        // Only positive durations and names ending in lowercase ".mp4" are kept;
                        // "clip.MP4" is skipped.
                        if (duration > 0 && !TextUtils.isEmpty(name) && name.endsWith(".mp4")) {
                            LocalVideo localVideo = new LocalVideo();
                            localVideo.setVideoPath(path);
                            localVideo.setDuration(duration);
                            localVideo.setVideoName(name);
                            localVideo.setDurationString(TextFormatUtils.formatDuration(duration));
                            videos.add(localVideo);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as a row with no path, ends the loop and returns the videos
            // gathered so far; the cursor is closed either way.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return videos;
    }

    public void loadVideos(FileCallback2<List<LocalVideo>> callback) {
        if (callback == null) {
            return;
        }
        // Kept in a field, so a second call made before the first result arrives sends both
        // results to the newer callback.
        this.callback = callback;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A scanner that is already destroyed skips the query.
                if (handler != null) {
                    List<LocalVideo> videoList = queryVideos();
                    Message msg = Message.obtain();
                    msg.obj = videoList;
                    // Read once into a local so that a destroy() between the check and the send
                    // cannot null it out.
                    Handler current = handler;
                    if (current != null) {
                        current.sendMessage(msg);
                    }
                }
            }
        }).start();
    }

    public void destroy() {
        cancelled = true;
        this.callback = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    /**
     * Inserts a row that uses the file name as title and display name, its current size, the given
     * duration and the current time for the three date columns; failures are only logged.
     */
    public static void insertVideo(Context context, String videoFilePath, long duration) {
        try {
            File file = new File(videoFilePath);
            String name = file.getName();
            long time = System.currentTimeMillis();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.TITLE, name);
            values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Video.Media.DATE_MODIFIED, time);
            values.put(MediaStore.Video.Media.DATE_ADDED, time);
            values.put(MediaStore.Video.Media.DATA, videoFilePath);
            values.put(MediaStore.Video.Media.SIZE, file.length());
            values.put(MediaStore.Video.Media.DATE_TAKEN, time);
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Video.Media.DURATION, duration);
            ContentResolver resolver = context.getContentResolver();
            resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
