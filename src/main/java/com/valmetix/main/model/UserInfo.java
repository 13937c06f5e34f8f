/*
 * Holds a user's profile and ranking data for fastjson, including a nested list of users of the
 * same type. Properties without @JSONField take fastjson's default name from the getter or setter,
 * such as levelAnchor, while annotated ones map keys such as avatar_thumb or upDown.
 */
package com.valmetix.main.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfo implements Serializable {

    private String uid;
    private String userNiceName;
    private String avatar;
    private String avatarThumb;
    private int attention;// 是否关注
    private int level;
    private int levelAnchor;// 主播等级
    private long totalCoin;
    private int sex;
    private int trend;
    /**
     * Starts empty and is never replaced, so getTopList never returns null.
     */
    private List<UserInfo> topList = new ArrayList<>();

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @JSONField(name = "user_nicename")
    public String getUserNiceName() {
        return userNiceName;
    }

    @JSONField(name = "user_nicename")
    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @JSONField(name = "avatar_thumb")
    public String getAvatarThumb() {
        return avatarThumb;
    }

    @JSONField(name = "avatar_thumb")
    public void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    @JSONField(name = "isAttention")
    public int getAttention() {
        return attention;
    }

    @JSONField(name = "isAttention")
    public void setAttention(int attention) {
        this.attention = attention;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevelAnchor() {
        return levelAnchor;
    }

    public void setLevelAnchor(int levelAnchor) {
        this.levelAnchor = levelAnchor;
    }

    @JSONField(name = "totalcoin")
    public long getTotalCoin() {
        return totalCoin;
    }

    public String getTotalCoinFormat() {
        // Gives plain decimal text without grouping; for example, 12500 becomes "12500".
        return String.valueOf(totalCoin);
    }

    @JSONField(name = "totalcoin")
    public void setTotalCoin(long totalCoin) {
        this.totalCoin = totalCoin;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    @JSONField(name = "upDown")
    public int getTrend() {
        return trend;
    }

    @JSONField(name = "upDown")
    public void setTrend(int trend) {
        this.trend = trend;
    }

    public List<UserInfo> getTopList() {
        return topList;
    }

    public void setTopList(List<UserInfo> list) {
        // The entries are copied into the existing list, so a reference obtained from getTopList
        // stays valid and sees the new entries. A null argument throws in addAll, and passing the
        // list that getTopList returned leaves it empty because clear runs first.
        topList.clear();
        topList.addAll(list);
    }
}
