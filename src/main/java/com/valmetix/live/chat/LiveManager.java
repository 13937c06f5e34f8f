package com.valmetix.live.chat;

import com.valmetix.live.bean.LiveRoomBean;

/**
 * Remembers the room the viewer came from when switching to a related room, so the related list
 * can lead back to it; forgotten when the viewer leaves the rooms.
 */
public class LiveManager {

    private static final LiveManager INSTANCE = new LiveManager();

    private LiveRoomBean lastLiveBean;

    private LiveManager() {
    }

    public static LiveManager getInstance() {
        return INSTANCE;
    }

    public LiveRoomBean getLastLiveBean() {
        return lastLiveBean;
    }

    public void setLastLiveBean(LiveRoomBean lastLiveBean) {
        this.lastLiveBean = lastLiveBean;
    }

    public void clearLastLiveBean() {
        lastLiveBean = null;
    }

    public void release() {
        clearLastLiveBean();
    }
}
