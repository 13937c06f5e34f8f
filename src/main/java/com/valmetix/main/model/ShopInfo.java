/*
 * Holds a shop's owner uid, name, description and thumbnail, plus the goods count, as plain fields
 * with getters and setters that check nothing.
 */
package com.valmetix.main.model;

/**
 * A user's shop ("shopinfo": uid, name, des, thumb); nums, the goods count, comes beside it.
 */
public class ShopInfo {

    private String uid;
    private String name;
    private String des;
    private String thumb;
    /**
     * A primitive int, so a shop whose count was never set reads 0, not null.
     */
    private int nums;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }
}
