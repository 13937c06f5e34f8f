/*
 * Serializable holder of a live-room id string, a star flag and an int countdown value, set and
 * read through plain accessors with no checks. Until set, the fields hold null, false and 0.
 */
package com.valmetix.live.bean.event;

import java.io.Serializable;

/**
 * 关注直播间信息
 */
public class StarLiveInfo implements Serializable {

    /**
     * 直播间id
     */
    private String starLiveId;

    /**
     * 是否 关注其他直播间
     */
    private boolean isStar;

    /**
     * 倒計時時間
     */
    private int countTime;

    public int getCountTime() {
        return countTime;
    }

    public String getStarLiveId() {
        return starLiveId;
    }

    public boolean isStar() {
        return isStar;
    }

    public void setCountTime(int countTime) {
        this.countTime = countTime;
    }

    public void setStar(boolean star) {
        isStar = star;
    }

    public void setStarLiveId(String starLiveId) {
        this.starLiveId = starLiveId;
    }
}
