/*
 * Holds four string fields filled by fastjson. Three of them are bound to server keys that differ
 * from their field names (avatar, user_nicename, giftname) by annotating both the getter and the
 * setter.
 */
package com.valmetix.live.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A viewer who sent a star activity's gift: who, and which gift.
 */
public class GiftRecord {

    private String avater;
    private String nick;
    private String uid;
    private String giftName;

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

    /**
     * With no annotation, this property uses its own name, uid, as the JSON key.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @JSONField(name = "giftname")
    public String getGiftName() {
        return giftName;
    }

    @JSONField(name = "giftname")
    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }
}
