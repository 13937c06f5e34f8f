package com.valmetix.live.bean;

import java.io.Serializable;

/**
 * A guard level on sale: its price in coins, type (1 month, 2 year; higher is more), how long it
 * lasts, and the positions of its privileges in the privilege list.
 */
public class GuardLevel implements Serializable {

    private String id;
    private String name;
    private String thumb;
    private long coin;
    private int type;
    private int[] privilege;
    private String duration;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public long getCoin() {
        return coin;
    }

    public void setCoin(long coin) {
        this.coin = coin;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int[] getPrivilege() {
        return privilege;
    }

    public void setPrivilege(int[] privilege) {
        this.privilege = privilege;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
