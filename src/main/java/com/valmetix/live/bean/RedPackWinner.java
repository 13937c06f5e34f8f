/*
 * Holds one red pack winner row for display, filled and read only through its getters and setters.
 * Every field is a String, so the time and the coin amount stay as text and are never parsed or
 * checked here.
 */
package com.valmetix.live.bean;

/**
 * Who robbed a share of a red pack, when, and how many coins.
 */
public class RedPackWinner {

    private String avatar;
    private String userNiceName;
    private String time;
    /**
     * Kept as text: a coin count such as 12 arrives and leaves as "12", and any formatting is up
     * to the reader.
     */
    private String winCoin;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWinCoin() {
        return winCoin;
    }

    public void setWinCoin(String winCoin) {
        this.winCoin = winCoin;
    }
}
