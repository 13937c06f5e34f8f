/*
 * Holds a user's profile for display: the avatar and its thumbnail, a guard thumbnail, the follow
 * state, the user and anchor levels, sex, the coin total, the uid, the nickname and an int no.
 * There are no serializer annotations, so underscored names such as avatar_thumb and user_nicename
 * reach external data only through the getter and setter names exactly as written.
 */
package com.valmetix.live.bean;

import java.io.Serializable;

public class UserProfile2 implements Serializable {

    private String avatar;
    private String avatar_thumb;
    private String guardThumb;
    /**
     * The follow state is stored as text rather than a boolean.
     */
    private String isAttention;
    private String level;
    private String level_anchor;
    /**
     * This is the only int field. It reads 0 until it is set, which cannot be told apart from an
     * explicit 0.
     */
    private int no;
    private String sex;
    /**
     * The coin total is a String, so sums or comparisons need parsing first. It is null if it was
     * never set.
     */
    private String totalcoin;
    private String uid;
    private String user_nicename;



    public String getAvatar() {
        return avatar;
    }

    public String getAvatar_thumb() {
        return avatar_thumb;
    }

    public String getGuardThumb() {
        return guardThumb;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public String getLevel() {
        return level;
    }

    public String getLevel_anchor() {
        return level_anchor;
    }

    public int getNo() {
        return no;
    }

    public String getSex() {
        return sex;
    }

    public String getTotalcoin() {
        return totalcoin;
    }

    public String getUid() {
        return uid;
    }

    /**
     * The nickname is returned exactly as stored, and it is null when it was never set.
     */
    public String getUser_nicename() {
        return user_nicename;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatar_thumb(String avatar_thumb) {
        this.avatar_thumb = avatar_thumb;
    }

    public void setGuardThumb(String guardThumb) {
        this.guardThumb = guardThumb;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevel_anchor(String level_anchor) {
        this.level_anchor = level_anchor;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTotalcoin(String totalcoin) {
        this.totalcoin = totalcoin;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_nicename(String user_nicename) {
        this.user_nicename = user_nicename;
    }
}
