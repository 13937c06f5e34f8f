/*
 * Records one award entry for a user: the avatar, nickname and uid, the live and star ids, the
 * award, the win flag and the creation time, all as Strings. Getter and setter pairs share a
 * JSONField name, which maps snake_case keys such as created_at and user_nicename onto camelCase
 * properties. The fields avatar, award, id and iswin carry no annotation and use fastjson's
 * default names.
 */
package com.valmetix.live.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class StarAwardRecord implements Serializable {

    private String avatar;// 头像
    private String award;
    private String createAt;
    private String id;
    /**
     * The win flag is text, not a boolean, so callers compare it to the value the server sends.
     */
    private String iswin;// 是否中奖
    private String liveUid;
    private String starId;
    private String starLiveId;
    private String uid;
    private String userNickName;// 昵称


    public String getAvatar() {
        return avatar;
    }

    public String getAward() {
        return award;
    }
    /**
     * The creation time is kept as received; nothing here parses it as a date.
     */
    @JSONField(name = "created_at")
    public String getCreateAt() {
        return createAt;
    }

    public String getId() {
        return id;
    }

    public String getIswin() {
        return iswin;
    }
    @JSONField(name = "liveuid")
    public String getLiveUid() {
        return liveUid;
    }
    @JSONField(name = "star_id")
    public String getStarId() {
        return starId;
    }
    @JSONField(name = "star_liveid")
    public String getStarLiveId() {
        return starLiveId;
    }
    /**
     * The key uid matches the default name, so this annotation leaves the mapping unchanged.
     */
    @JSONField(name = "uid")
    public String getUid() {
        return uid;
    }
    /**
     * The nickname is read from user_nicename, not from userNickName.
     */
    @JSONField(name = "user_nicename")
    public String getUserNickName() {
        return userNickName;
    }


    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAward(String award) {
        this.award = award;
    }
    @JSONField(name = "created_at")
    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIswin(String iswin) {
        this.iswin = iswin;
    }
    @JSONField(name = "liveuid")
    public void setLiveUid(String liveUid) {
        this.liveUid = liveUid;
    }
    @JSONField(name = "star_id")
    public void setStarId(String starId) {
        this.starId = starId;
    }
    @JSONField(name = "star_liveid")
    public void setStarLiveId(String starLiveId) {
        this.starLiveId = starLiveId;
    }
    @JSONField(name = "uid")
    public void setUid(String uid) {
        this.uid = uid;
    }
    @JSONField(name = "user_nicename")
    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }
}
