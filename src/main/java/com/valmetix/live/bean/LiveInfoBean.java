/*
 * Holds one live session's details together with the host's profile in a nested UserInfo. Every
 * field besides userInfo is a String, so numeric or flag-like values stay unparsed until a caller
 * converts them. Nothing here maps JSON keys explicitly, so the getter and setter names, including
 * the ones with underscores, define the property names.
 */
package com.valmetix.live.bean;

import java.io.Serializable;

public class LiveInfoBean implements Serializable {

    //主播个人信息
    private UserInfo userInfo;

    private String uid;
    private String city;        //城市
    private String title;       //直播标题
    private String starttime;   //开播时间
    /**
     * isvideo and isshop are strings, not booleans, so a caller must compare or parse text to use
     * them as flags.
     */
    private String isvideo;
    private String stream;
    private String pull;
    private String thumb;       //封面图
    private String type;
    /**
     * type_val sits beside type with no link in code, so setting one leaves the other unchanged.
     */
    private String type_val;
    private String live_sub_class;
    private String liveclassid;
    /**
     * goodnum is a string like the rest, so leading zeros or non-digits pass through unchanged.
     */
    private String goodnum;
    private String anyway;
    private String isshop;

    public String getAnyway() {
        return anyway;
    }

    public String getCity() {
        return city;
    }

    public String getGoodnum() {
        return goodnum;
    }

    public String getIsshop() {
        return isshop;
    }

    public String getIsvideo() {
        return isvideo;
    }

    public String getLive_sub_class() {
        return live_sub_class;
    }

    public String getLiveclassid() {
        return liveclassid;
    }

    public String getPull() {
        return pull;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getStream() {
        return stream;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getType_val() {
        return type_val;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Returns the nested profile as held, or null when none was set.
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setAnyway(String anyway) {
        this.anyway = anyway;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setGoodnum(String goodnum) {
        this.goodnum = goodnum;
    }

    public void setIsshop(String isshop) {
        this.isshop = isshop;
    }

    public void setIsvideo(String isvideo) {
        this.isvideo = isvideo;
    }

    public void setLive_sub_class(String live_sub_class) {
        this.live_sub_class = live_sub_class;
    }

    public void setLiveclassid(String liveclassid) {
        this.liveclassid = liveclassid;
    }

    public void setPull(String pull) {
        this.pull = pull;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_val(String type_val) {
        this.type_val = type_val;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Replaces the nested profile reference; because UserInfo is an inner class, the new UserInfo
     * must be created through some LiveInfoBean.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * UserInfo is a non-static inner class, so each instance needs an enclosing LiveInfoBean to be
     * created, and Java serialization of a UserInfo also writes that enclosing LiveInfoBean.
     */
    public class UserInfo implements Serializable {

        /**
         * avatar and avatar_thumb are separate fields, so setting one does not fill the other.
         */
        private String avatar;
        private String avatar_thumb;
        /**
         * sex is stored as a string, so its values are whatever the source supplied.
         */
        private String sex;
        private String user_nicename;

        public String getAvatar() {
            return avatar;
        }

        public String getAvatar_thumb() {
            return avatar_thumb;
        }

        public String getSex() {
            return sex;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAvatar_thumb(String avatar_thumb) {
            this.avatar_thumb = avatar_thumb;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setUser_nicename(String user_nicename) {
            this.user_nicename = user_nicename;
        }
    }
}
