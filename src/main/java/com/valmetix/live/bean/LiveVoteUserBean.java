/*
 * Holds one voting user's display data and vote total, mapping the JSON key votestotal onto the
 * votes property.
 */
package com.valmetix.live.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 投票用户实体
 */

public class LiveVoteUserBean implements Serializable {

    private String avatar;
    private String content;
    /**
     * level is the only numeric field and defaults to 0 when absent.
     */
    private int level;
    private String uid;
    private String userNiceName;
    private String votes;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public int getLevel() {
        return level;
    }

    public String getUid() {
        return uid;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    /**
     * Putting the same votestotal name on the getter and the setter makes parsing and output use
     * one key; dropping it from either side would split them into votes and votestotal.
     */
    @JSONField(name = "votestotal")
    public String getVotes() {
        return votes;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    @JSONField(name = "votestotal")
    public void setVotes(String votes) {
        this.votes = votes;
    }
}
