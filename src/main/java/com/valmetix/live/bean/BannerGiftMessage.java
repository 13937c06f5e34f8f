/*
 * Holds the data of one gift sent in a room as plain fields with accessors, together with a
 * ChatMessage for the same event. Every int field starts at 0 and every reference at null until a
 * setter fills it. It and ChatMessage are both Serializable, so the whole object, byte array
 * included, can be written as one. No serialVersionUID is declared, so Java derives one from the
 * class's shape; adding, removing or retyping a field changes it and makes streams written before
 * the change unreadable.
 */
package com.valmetix.live.bean;

/**
 * A gift sent in the room (the gift banner, its combo and its chat line).
 */
public class BannerGiftMessage implements java.io.Serializable {

    private String avatar;
    private String userNiceName;
    private String giftId;
    private String giftName;
    private String giftIcon;
    private String gifUrl;
    private int gif;
    private int gitType;
    private String swftime;
    /**
     * Read as 0 when never set, so code summing counts should not treat 0 as a sent gift.
     */
    private int giftCount;
    private int comboshowNum;
    private int comboscreenNum;
    /**
     * Kept as text rather than a number, so any caller timing a countdown has to parse it and
     * handle a null or non-numeric value.
     */
    private String comboCountDown;
    private int giftFrom;
    private String key;
    /**
     * One of the fields that can be changed after the object is filled, through setLianCount
     * below.
     */
    private int lianCount;
    private int luck;
    private String luckTime;
    private int mark;
    private String comboPortraitBackground;
    private String comboHorizonBackground;
    /**
     * The getter and setter pass the same array reference, so changes made to the returned array
     * show up in this object.
     */
    private byte[] bannerBytes;
    /**
     * The nested ChatMessage is serialized along with this object, and its own fields follow the
     * same defaults.
     */
    private ChatMessage liveChatBean;

    public String getAvatar() {
        return avatar;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public int getGif() {
        return gif;
    }

    public int getGitType() {
        return gitType;
    }

    public String getSwftime() {
        return swftime;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public int getComboshowNum() {
        return comboshowNum;
    }

    public int getComboscreenNum() {
        return comboscreenNum;
    }

    public String getComboCountDown() {
        return comboCountDown;
    }

    public int getGiftFrom() {
        return giftFrom;
    }

    public String getKey() {
        return key;
    }

    public int getLianCount() {
        return lianCount;
    }

    public void setLianCount(int lianCount) {
        this.lianCount = lianCount;
    }

    public int getLuck() {
        return luck;
    }

    public String getLuckTime() {
        return luckTime;
    }

    public int getMark() {
        return mark;
    }

    public String getComboPortraitBackground() {
        return comboPortraitBackground;
    }

    public String getComboHorizonBackground() {
        return comboHorizonBackground;
    }

    public byte[] getBannerBytes() {
        return bannerBytes;
    }

    public void setBannerBytes(byte[] bannerBytes) {
        this.bannerBytes = bannerBytes;
    }

    public ChatMessage getLiveChatBean() {
        return liveChatBean;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public void setGif(int gif) {
        this.gif = gif;
    }

    public void setGitType(int gitType) {
        this.gitType = gitType;
    }

    public void setSwftime(String swftime) {
        this.swftime = swftime;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setComboshowNum(int comboshowNum) {
        this.comboshowNum = comboshowNum;
    }

    public void setComboscreenNum(int comboscreenNum) {
        this.comboscreenNum = comboscreenNum;
    }

    public void setComboCountDown(String comboCountDown) {
        this.comboCountDown = comboCountDown;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLiveChatBean(ChatMessage liveChatBean) {
        this.liveChatBean = liveChatBean;
    }
}
