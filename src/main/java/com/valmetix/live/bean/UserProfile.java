/*
 * Holds one contribution ranking row: the giver's avatar, guard and VIP badge images, level, sex,
 * display name and coin total. Plain getters and setters only; no ranking or sorting happens here.
 */
package com.valmetix.live.bean;

/**
 * A row of an anchor's contribution ranking: the giver and the coins they gave in the period.
 */
public class UserProfile {

    /**
     * The underscored field and accessor names match keys such as avatar_thumb and user_nicename
     * as written, while guardThumb and vipThumb keep camelCase keys.
     */
    private String avatar_thumb;
    private String guardThumb;
    private String vipThumb;
    /**
     * level and sex are ints and stay 0 when never set.
     */
    private int level;
    private int sex;
    /**
     * A double, so a fractional total such as 12.5 is kept as it is rather than cut to a whole
     * number.
     */
    private double totalcoin;
    private String user_nicename;

    public String getAvatar_thumb() {
        return avatar_thumb;
    }

    public void setAvatar_thumb(String avatar_thumb) {
        this.avatar_thumb = avatar_thumb;
    }

    public String getGuardThumb() {
        return guardThumb;
    }

    public void setGuardThumb(String guardThumb) {
        this.guardThumb = guardThumb;
    }

    public String getVipThumb() {
        return vipThumb;
    }

    public void setVipThumb(String vipThumb) {
        this.vipThumb = vipThumb;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public double getTotalcoin() {
        return totalcoin;
    }

    public void setTotalcoin(double totalcoin) {
        this.totalcoin = totalcoin;
    }

    public String getUser_nicename() {
        return user_nicename;
    }

    public void setUser_nicename(String user_nicename) {
        this.user_nicename = user_nicename;
    }
}
