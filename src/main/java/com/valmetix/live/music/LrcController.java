package com.valmetix.live.music;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.valmetix.common.storage.FileStorage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs a saved song's lyrics against the clock. loadSong(id) reads the song's lyrics ([mm:ss.xx]
 * lines, the last time being the song's end) beside its file in the music folder, tells that the
 * song starts, then, every 100 ms, which line is sung and how far into it; at the end the song
 * starts again. pause and resume hold the clock.
 */
public class LrcController {

    public interface LrcCallback {
        void onPlayStart(String path);

        void onLrcChanged(String line);

        void onPlayRestart(String path);

        void onLrcLoaded(boolean loaded);

        void onLrcProgress(float progress);
    }

    private static final int TICK_MS = 100;
    private static final Pattern LINE = Pattern.compile("\\[(\\d+):(\\d+(?:\\.\\d+)?)](.*)");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private final List<Long> times = new ArrayList<>();
    private final List<String> lines = new ArrayList<>();
    private LrcCallback callback;
    private String path;
    private long start;
    private long pausedAt = -1;
    private int line = -1;

    /** The song's file in the music folder. */
    public static File songFile(String id) {
        return new File(FileStorage.getMusicDir() + "liveMusic_" + id);
    }

    /** The song's lyrics beside it. */
    public static File lrcFile(String id) {
        return new File(FileStorage.getMusicDir() + "liveMusic_" + id + ".lrc");
    }

    public void setCallback(LrcCallback callback) {
        this.callback = callback;
    }

    public void loadSong(String id) {
        handler.removeCallbacks(tick);
        times.clear();
        lines.clear();
        line = -1;
        pausedAt = -1;
        path = songFile(id).getAbsolutePath();
        boolean loaded = read(lrcFile(id));
        start = SystemClock.uptimeMillis();
        if (callback != null) {
            callback.onLrcLoaded(loaded);
            callback.onPlayStart(path);
        }
        if (loaded) {
            handler.post(tick);
        }
    }

    public void pause() {
        if (pausedAt < 0 && path != null) {
            pausedAt = SystemClock.uptimeMillis();
            handler.removeCallbacks(tick);
        }
    }

    public void resume() {
        if (pausedAt >= 0) {
            start += SystemClock.uptimeMillis() - pausedAt;
            pausedAt = -1;
            if (!times.isEmpty()) {
                handler.post(tick);
            }
        }
    }

    public void release() {
        handler.removeCallbacks(tick);
        callback = null;
    }

    private void tick() {
        if (callback == null) {
            return;
        }
        long now = SystemClock.uptimeMillis() - start;
        if (now >= times.get(times.size() - 1)) {
            start = SystemClock.uptimeMillis();
            now = 0;
            line = -1;
            callback.onPlayRestart(path);
        }
        int current = -1;
        while (current + 1 < times.size() && times.get(current + 1) <= now) {
            current++;
        }
        if (current != line) {
            line = current;
            callback.onLrcChanged(current < 0 ? "" : lines.get(current));
        }
        if (current >= 0 && current + 1 < times.size()) {
            callback.onLrcProgress((now - times.get(current)) / (float) (times.get(current + 1) - times.get(current)));
        }
        handler.postDelayed(tick, TICK_MS);
    }

    /** The timed lines of the file, in time order; false when there are none. */
    private boolean read(File file) {
        if (!file.exists()) {
            return false;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            for (String text; (text = reader.readLine()) != null; ) {
                Matcher m = LINE.matcher(text.trim());
                if (m.matches()) {
                    times.add((long) (Integer.parseInt(m.group(1)) * 60000 + Double.parseDouble(m.group(2)) * 1000));
                    lines.add(m.group(3).trim());
                }
            }
        } catch (IOException e) {
            return false;
        }
        return !times.isEmpty();
    }
}
