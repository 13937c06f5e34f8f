/*
 * Holds one admin-room entry from a fastjson-parsed answer: the anchor's uid, display name and
 * avatar, each null until set.
 */
package com.valmetix.live.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * A room the signed-in user is an admin of: its anchor.
 */
public class AdminRoomBean implements Serializable {

    private String uid;
    private String userNiceName;
    private String avatar;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * The server key differs from the property name, so both accessors carry the same JSONField
     * name for parsing and writing.
     */
    @JSONField(name = "user_nicename")
    public String getUserNiceName() {
        return userNiceName;
    }

    @JSONField(name = "user_nicename")
    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
