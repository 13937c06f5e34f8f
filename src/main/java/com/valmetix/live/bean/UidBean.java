/*
 * Holds one listed user's id, avatar, display name, sex and level, each with a plain getter and
 * setter.
 */
package com.valmetix.live.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A user on a room's mute or black list.
 */
public class UidBean {

    private String uid;
    private String avatar;
    private String userNiceName;
    /**
     * sex and level are ints, so a user whose data gives neither keeps 0 for both.
     */
    private int sex;
    private int level;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Under the fastjson key user_nicename rather than userNiceName; the getter and setter both
     * carry the name, so reading and writing use the same key.
     */
    @JSONField(name = "user_nicename")
    public String getUserNiceName() {
        return userNiceName;
    }

    @JSONField(name = "user_nicename")
    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
