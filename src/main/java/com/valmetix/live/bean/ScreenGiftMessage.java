/*
 * Carries the data for a full-screen gift notice: the sender's and receiver's uid and nickname,
 * the room number, the gift's name, count, icon and background, a full-screen time and a raw
 * banner byte array. It is a plain bean with no JSON annotations, so any mapping uses the Java
 * property names. Every text value is a String, and only the full-screen time is an int.
 */
package com.valmetix.live.bean;

import java.io.Serializable;

public class ScreenGiftMessage implements Serializable {
    //接收用户昵称
    private String receiveUserName;
    //礼物数量
    private String giftNum;
    //发送用户UID
    private String sendUid;
    //发送用户昵称
    private String sendUserName;

    /**
     * This is the one field without its own note. Its getter and setter pass the same array
     * reference, so changing the returned array changes this message's banner.
     */
    private byte[] bannerBytes;
    //接收用户UID
    private String receiveUid;
    //房间号
    private String roomNum;
    //礼物名字
    private String giftName;
    //礼物背景
    private String giftBackground;
    //礼物图标
    private String giftImg;
    //全屏时长
    private int allscreenTime;

    /**
     * The full-screen time reads 0 until it is set. This class fixes no unit for it.
     */
    public int getAllscreenTime() {
        return allscreenTime;
    }

    public byte[] getBannerBytes() {
        return bannerBytes;
    }

    public String getGiftBackground() {
        return giftBackground;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public String getGiftName() {
        return giftName;
    }

    /**
     * The count is text, for example "10", so it must be parsed before it is compared or added.
     */
    public String getGiftNum() {
        return giftNum;
    }

    public String getReceiveUid() {
        return receiveUid;
    }

    public String getReceiveUserName() {
        return receiveUserName;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public String getSendUid() {
        return sendUid;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setAllscreenTime(int allscreenTime) {
        this.allscreenTime = allscreenTime;
    }

    /**
     * Stores the caller's array as given, so later edits to that array show through here.
     */
    public void setBannerBytes(byte[] bannerBytes) {
        this.bannerBytes = bannerBytes;
    }

    public void setGiftBackground(String giftBackground) {
        this.giftBackground = giftBackground;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public void setReceiveUid(String receiveUid) {
        this.receiveUid = receiveUid;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public void setSendUid(String sendUid) {
        this.sendUid = sendUid;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }
}
