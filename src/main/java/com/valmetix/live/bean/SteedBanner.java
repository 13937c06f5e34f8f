/*
 * Mutable holder for one mount entry banner: two names to show, two image addresses, and a raw
 * byte array kept next to them.
 */
package com.valmetix.live.bean;

/**
 * A mount entering the room: its name, its rider, its background and picture.
 */
public class SteedBanner {

    private String steedName;
    private String userName;
    private String bgUrl;
    private String steedUrl;
    /**
     * The getter and setter pass the same array reference with no copy, so changing the array
     * after setBannerBytes also changes what this bean holds.
     */
    private byte[] bannerBytes;

    public String getSteedName() {
        return steedName;
    }

    public void setSteedName(String steedName) {
        this.steedName = steedName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public String getSteedUrl() {
        return steedUrl;
    }

    public void setSteedUrl(String steedUrl) {
        this.steedUrl = steedUrl;
    }

    public byte[] getBannerBytes() {
        return bannerBytes;
    }

    public void setBannerBytes(byte[] bannerBytes) {
        this.bannerBytes = bannerBytes;
    }
}
