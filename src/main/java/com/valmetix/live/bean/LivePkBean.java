package com.valmetix.live.bean;

/**
 * An anchor on air that may be invited to a PK: who, and whether they are linked already.
 */
public class LivePkBean {

    private String avatar;
    private String userNiceName;
    private int sex;
    private int levelAnchor;
    private boolean linkMic;

    public String getAvatar() {
        return avatar;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public int getSex() {
        return sex;
    }

    public int getLevelAnchor() {
        return levelAnchor;
    }

    public boolean isLinkMic() {
        return linkMic;
    }
}
