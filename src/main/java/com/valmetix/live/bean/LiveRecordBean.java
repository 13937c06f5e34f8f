/*
 * A plain record with getters and setters. Only the end time is bound to a server key that differs
 * from its field name (date_endtime); id, title, nums and url use their own names.
 */
package com.valmetix.live.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A recording of one of an anchor's lives: its title, when it ended, how many watched, where it
 * plays.
 */
public class LiveRecordBean {

    private String id;
    private String title;
    private String dateEndTime;
    /**
     * Unlike the String counts elsewhere in this package, nums is a long, so callers get a number
     * directly.
     */
    private long nums;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @JSONField(name = "date_endtime")
    public String getDateEndTime() {
        return dateEndTime;
    }

    @JSONField(name = "date_endtime")
    public void setDateEndTime(String dateEndTime) {
        this.dateEndTime = dateEndTime;
    }

    public long getNums() {
        return nums;
    }

    public void setNums(long nums) {
        this.nums = nums;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
