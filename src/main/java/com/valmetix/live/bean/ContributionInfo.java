/*
 * Carries one row as plain fields with getters and setters and no logic, filled by fastjson. Only
 * the nickname is bound to a server key that differs from its field name.
 */
package com.valmetix.live.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A guard of an anchor: the user, the guard type (1 month, 2 year) and what they gave the anchor
 * this week.
 */
public class ContributionInfo {

    private String avatar;
    private String userNiceName;
    private int sex;
    private int level;
    /**
     * Stored as a long, so totals past the int range still fit.
     */
    private long contribute;
    private int type;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * The getter and the setter both carry user_nicename, so reading and writing JSON use that
     * key; annotating only one side would leave the other on the default name userNiceName.
     */
    @JSONField(name = "user_nicename")
    public String getUserNiceName() {
        return userNiceName;
    }

    @JSONField(name = "user_nicename")
    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getContribute() {
        return contribute;
    }

    public void setContribute(long contribute) {
        this.contribute = contribute;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
