package com.valmetix.live.bean;

/**
 * One win of the viewer's luck pan turns: when, the prize's picture, how many.
 */
public class LuckPanRecordBean {

    private String addtime;
    private String thumb;
    private String nums;

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }
}
