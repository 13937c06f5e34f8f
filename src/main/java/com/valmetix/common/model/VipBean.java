package com.valmetix.common.model;

/**
 * One VIP level of the config ("vip"): the badge shown before a VIP's chat line.
 */
public class VipBean {
    private String thumb;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
