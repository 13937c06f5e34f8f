/*
 * Four string fields filled by fastjson. The avatar, nickname and prize are bound to the keys
 * avatar, user_nicename and award through annotations on each getter and setter pair.
 */
package com.valmetix.live.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A winner of a star activity: who, and the prize won.
 */
public class GiftUser {

    private String avater;
    private String nick;
    private String uid;
    private String gift;

    @JSONField(name = "avatar")
    public String getAvater() {
        return avater;
    }

    @JSONField(name = "avatar")
    public void setAvater(String avater) {
        this.avater = avater;
    }

    @JSONField(name = "user_nicename")
    public String getNick() {
        return nick;
    }

    @JSONField(name = "user_nicename")
    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * The prize comes from the key award but is exposed as gift; renaming the field or getter
     * alone does not change the JSON key.
     */
    @JSONField(name = "award")
    public String getGift() {
        return gift;
    }

    @JSONField(name = "award")
    public void setGift(String gift) {
        this.gift = gift;
    }
}
