/*
 * Has no setters, so its three strings stay null unless something writes the fields directly, such
 * as a JSON mapper.
 */
package com.valmetix.live.bean;

/**
 * A lucky-gift win announced to the room.
 */
public class RoomNoticeBean {

    private String userNiceName;
    private String giftName;
    private String luckTime;

    public String getUserNiceName() {
        return userNiceName;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getLuckTime() {
        return luckTime;
    }
}
