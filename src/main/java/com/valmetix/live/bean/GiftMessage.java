/*
 * A plain holder of five string fields with getters and setters and no logic. Every value is kept
 * as text, the count included.
 */
package com.valmetix.live.bean;

/**
 * A viewer who joined a star activity: who, and the gift and count they sent.
 */
public class GiftMessage {

    private String uid;
    private String avater;
    private String nickName;
    private String giftName;
    /**
     * num is a String, so a caller that needs arithmetic must parse it and handle non-numeric text
     * itself.
     */
    private String num;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvater() {
        return avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
