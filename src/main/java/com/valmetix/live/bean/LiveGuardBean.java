/*
 * Plain Serializable holder for one guard record, read and written only through its getters and
 * setters. It has no JSON name overrides, so its keys follow the property names.
 */
package com.valmetix.live.bean;

import java.io.Serializable;

/**
 * 用户守护实体
 */

public class LiveGuardBean implements Serializable {

    private String anchorName;
    private String duration;
    /**
     * guardNum and guardType are ints and default to 0 when never set, while the String fields
     * stay null.
     */
    private int guardNum;
    private int guardType;
    private String uid;
    private String userName;
    /**
     * votes is kept as a string, so any arithmetic on it needs parsing by the caller.
     */
    private String votes;

    public String getAnchorName() {
        return anchorName;
    }

    public String getDuration() {
        return duration;
    }

    public int getGuardNum() {
        return guardNum;
    }

    public int getGuardType() {
        return guardType;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getVotes() {
        return votes;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setGuardNum(int guardNum) {
        this.guardNum = guardNum;
    }

    public void setGuardType(int guardType) {
        this.guardType = guardType;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVotes(String votes) {
        this.votes = votes;
    }
}
