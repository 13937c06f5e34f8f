package com.valmetix.main.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A user offered to follow after registering (id, avatar, user_nicename, fans); checked while
 * picked in the list. Every user starts picked, so "enter" follows them all unless unpicked.
 */
public class RecommendUser {

    private String id;
    private String avatar;
    private String userNiceName;
    private String fans;
    private boolean checked = true;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @JSONField(name = "user_nicename")
    public String getUserNiceName() {
        return userNiceName;
    }

    @JSONField(name = "user_nicename")
    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    /**
     * The fan count as the server words it.
     */
    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    @JSONField(serialize = false, deserialize = false)
    public boolean isChecked() {
        return checked;
    }

    public void toggleChecked() {
        checked = !checked;
    }
}
