package com.valmetix.live.bean;

/**
 * The star activity of a room: on or not, its id, its state (1 running) and the seconds left.
 */
public class StarStatus implements java.io.Serializable {

    private boolean star;
    private String liveId;
    private int starStatus;
    private int starTime;

    public boolean isStar() {
        return star;
    }

    public void setStar(boolean star) {
        this.star = star;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public int getStarStatus() {
        return starStatus;
    }

    public void setStarStatus(int starStatus) {
        this.starStatus = starStatus;
    }

    public int getStarTime() {
        return starTime;
    }

    public void setStarTime(int starTime) {
        this.starTime = starTime;
    }
}
