package com.valmetix.live.bean;

import java.io.Serializable;

/**
 * A prize of the luck pan a turn won: its picture, name and how many.
 */
public class LuckPanWinBean implements Serializable {

    private String thumb;
    private String name;
    private String nums;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }
}
