/*
 * Keeps in-memory lookups for the process: video lists under arbitrary string keys and per-video
 * info under video ids, both reached through one lazily created shared instance. Entries stay
 * until clear() or removeInfo() drops them.
 */
package com.valmetix.video.media;

import com.valmetix.video.bean.VideoBean;
import com.valmetix.video.model.VideoInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Media包下的视频缓存类
 */

public class VideoCache {

    private static volatile VideoCache instance;
    private Map<String, List<VideoBean>> listCache;
    private Map<String, VideoInfo> infoCache;

    private VideoCache() {
        listCache = new HashMap<>();
        infoCache = new HashMap<>();
    }

    /**
     * Double-checked locking on a volatile field, so the instance is built once even if threads
     * race here.
     */
    public static VideoCache getInstance() {
        if (instance == null) {
            synchronized (VideoCache.class) {
                if (instance == null) {
                    instance = new VideoCache();
                }
            }
        }
        return instance;
    }

    public void putVideos(String key, List<VideoBean> list) {
        if (listCache != null) {
            // Stores the list reference itself; a later put under the same key replaces it.
            listCache.put(key, list);
        }
    }

    public List<VideoBean> getVideos(String key) {
        if (listCache != null) {
            return listCache.get(key);
        }
        return null;
    }

    public void clear() {
        if (listCache != null) {
            listCache.clear();
        }
        if (infoCache != null) {
            infoCache.clear();
        }
    }

    /**
     * Returns null when the id was never cached or has been removed.
     */
    public VideoInfo getInfo(String videoId) {
        if (infoCache != null) {
            return infoCache.get(videoId);
        }
        return null;
    }

    public void putInfo(String videoId, VideoInfo result) {
        if (infoCache != null) {
            infoCache.put(videoId, result);
        }
    }

    public void removeInfo(String videoId) {
        if (infoCache != null) {
            infoCache.remove(videoId);
        }
    }
}
