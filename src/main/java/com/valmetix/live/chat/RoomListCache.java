/*
 * Holds a process-wide singleton map from string keys to room lists; only removing one key and
 * clearing all entries are shown.
 */
package com.valmetix.live.chat;

import com.valmetix.live.bean.LiveRoomBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房间列表缓存
 */
public class RoomListCache {

    /**
     * Volatile so that double-checked locking in getInstance hands out a fully built cache.
     */
    private static volatile RoomListCache instance;
    /**
     * Created non-null at construction, so the null checks below always pass; the map itself is
     * not synchronised.
     */
    private Map<String, List<LiveRoomBean>> cache = new HashMap<>();

    private RoomListCache() {
    }

    public static RoomListCache getInstance() {
        if (instance == null) {
            synchronized (RoomListCache.class) {
                if (instance == null) {
                    instance = new RoomListCache();
                }
            }
        }
        return instance;
    }

    public void removeRoom(String key){
        if(cache != null){
            cache.remove(key);
        }
    }
    public void clear(){
        if(cache != null){
            cache.clear();
        }
    }
}
