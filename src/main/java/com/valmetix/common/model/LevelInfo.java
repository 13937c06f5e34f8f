/*
 * Carries display data for one level, bound by fastjson. Four properties are renamed from their
 * JSON keys: "bg" to bgIcon, "colour" to color, "levelid" to level, and "thumb_mark" to thumbIcon.
 * Only thumb binds by its own name. Each annotation is repeated on getter and setter, so output
 * keys match input keys.
 */
package com.valmetix.common.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class LevelInfo implements Serializable {

    private String thumb;
    private String thumbIcon;
    private String bgIcon;
    private String color;
    private int level;

    @JSONField(name= "bg")
    public String getBgIcon() {
        return bgIcon;
    }

    @JSONField(name= "colour")
    public String getColor() {
        return color;
    }

    @JSONField(name= "levelid")
    public int getLevel() {
        return level;
    }

    public String getThumb() {
        return thumb;
    }

    @JSONField(name= "thumb_mark")
    public String getThumbIcon() {
        return thumbIcon;
    }

    @JSONField(name= "bg")
    public void setBgIcon(String bgIcon) {
        this.bgIcon = bgIcon;
    }

    @JSONField(name= "colour")
    public void setColor(String color) {
        this.color = color;
    }

    @JSONField(name= "levelid")
    public void setLevel(int level) {
        this.level = level;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    @JSONField(name= "thumb_mark")
    public void setThumbIcon(String thumbIcon) {
        this.thumbIcon = thumbIcon;
    }
}
