/*
 * Holds one chat line as plain fields with accessors: the text, its type and the sender's level,
 * badges and role flags. Ints start at 0, references at null and the role flags at false, so a
 * line built without setting them shows an ordinary sender. It is Serializable with no
 * serialVersionUID, so changing its fields also changes the id Java derives and breaks reading
 * streams written before, including any BannerGiftMessage that holds one.
 */
package com.valmetix.live.bean;

import java.io.Serializable;

/**
 * One line of the room's chat (and of its danmaku): who sent it, with the badges the line shows,
 * and what. type: 0 chat, 1 system notice, 2 gift, 3 light, 4 welcome, 5 red pack, 6 mount entry,
 * 7 guard bought.
 */
public class ChatMessage implements Serializable {

    private String id;
    private String content;
    /**
     * Only the int is stored; nothing here checks that it is one of the listed values.
     */
    private int type;
    private String userNiceName;
    private int level;
    private int vipType;
    /**
     * Left null when not set, so display code must handle a missing value.
     */
    private String liangName;
    private int guardType;
    private String guardThumb;
    private String guardTime;
    private String steedThumb;
    /**
     * Both counts read as 0 when not set.
     */
    private int heart;
    private int giftNum;
    /**
     * The four flags are independent, so a sender can be anchor, manager and super at once;
     * display code decides which wins.
     */
    private boolean anchor;
    private boolean manager;
    /**
     * Its accessors are named isSuper and setSuper, so tools that take bean properties from
     * accessor names see this as super, not superUser.
     */
    private boolean superUser;
    private boolean test;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public String getLiangName() {
        return liangName;
    }

    public void setLiangName(String liangName) {
        this.liangName = liangName;
    }

    public int getGuardType() {
        return guardType;
    }

    public void setGuardType(int guardType) {
        this.guardType = guardType;
    }

    public String getGuardThumb() {
        return guardThumb;
    }

    public void setGuardThumb(String guardThumb) {
        this.guardThumb = guardThumb;
    }

    public String getGuardTime() {
        return guardTime;
    }

    public void setGuardTime(String guardTime) {
        this.guardTime = guardTime;
    }

    public String getSteedThumb() {
        return steedThumb;
    }

    public void setSteedThumb(String steedThumb) {
        this.steedThumb = steedThumb;
    }

    public int getHeart() {
        return heart;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public boolean isAnchor() {
        return anchor;
    }

    public void setAnchor(boolean anchor) {
        this.anchor = anchor;
    }

    public boolean isManager() {
        return manager;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }

    public boolean isSuper() {
        return superUser;
    }

    public void setSuper(boolean superUser) {
        this.superUser = superUser;
    }

    public boolean isTest() {
        return test;
    }

    public void setTest(boolean test) {
        this.test = test;
    }
}
