/*
 * Holds one banner entry for fastjson. Each property is bound to a JSON key through @JSONField on
 * both its getter and its setter, so parsing and serialising use the same key. Being Serializable
 * lets an entry travel in a Bundle or Intent.
 */
package com.valmetix.main.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.HashMap;

public class Banner2 implements Serializable {

    /**
     * Both codes are Strings, so comparing them with a String such as mSlideType needs equals; ==
     * would compare references.
     */
    public static final String SLIDE_URL = "1";
    public static final String SLIDE_LIVE = "2";

    private String mAvatar;// 头像
    private String mUserName;// 用户昵称
    private String mLink;
    private String mImageUrl;// 图片地址
    private String mPull;//拉流地址
    private String mSlideType;
    /**
     * anyway and level_anchor are read into ints, so their JSON values must be integers, whereas
     * goodnum stays text.
     */
    private int mAnyWay;
    private int mLevelAnchor;
    private String mGoodNum;
    private String stream;

    /**
     * Holds the map from the "pulls" key, with strings as both keys and values; it stays null when
     * the key is absent.
     */
    private HashMap<String, String> qualityList;

    @JSONField(name = "user_nicename")
    public String getUserName() {
        return mUserName;
    }

    @JSONField(name = "user_nicename")
    public void setUserName(String userName) {
        mUserName = userName;
    }

    @JSONField(name = "slide_url")
    public String getLink() {
        return mLink;
    }

    @JSONField(name = "slide_url")
    public void setLink(String link) {
        mLink = link;
    }

    @JSONField(name = "slide_pic")
    public String getImageUrl() {
        return mImageUrl;
    }

    @JSONField(name = "slide_pic")
    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    @JSONField(name = "avatar")
    public String getAvatar() {
        return mAvatar;
    }

    @JSONField(name = "avatar")
    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    @JSONField(name = "pull")
    public String getPull() {
        return mPull;
    }

    @JSONField(name = "pull")
    public void setPull(String pull) {
        mPull = pull;
    }

    @JSONField(name = "slide_type")
    public String getSlideType() {
        return mSlideType;
    }

    @JSONField(name = "slide_type")
    public void setSlideType(String slideType) {
        mSlideType = slideType;
    }

    @JSONField(name = "anyway")
    public int getAnyWay() {
        return mAnyWay;
    }

    @JSONField(name = "anyway")
    public void setAnyWay(int anyWay) {
        mAnyWay = anyWay;
    }

    @JSONField(name = "level_anchor")
    public int getLevelAnchor() {
        return mLevelAnchor;
    }

    @JSONField(name = "level_anchor")
    public void setLevelAnchor(int levelAnchor) {
        mLevelAnchor = levelAnchor;
    }

    @JSONField(name = "goodnum")
    public String getGoodNum() {
        return mGoodNum;
    }

    @JSONField(name = "goodnum")
    public void setGoodNum(String goodNum) {
        mGoodNum = goodNum;
    }


    @JSONField(name = "pulls")
    public HashMap<String, String> getQualityList() {
        // Returns the field itself, so changes made to the map show up in this entry.
        return qualityList;
    }

    @JSONField(name = "pulls")
    public void setQualityList(HashMap<String, String> qualityList) {
        this.qualityList = qualityList;
    }


    @JSONField(name = "stream")
    public String getStream() {
        return stream;
    }

    @JSONField(name = "stream")
    public void setStream(String stream) {
        this.stream = stream;
    }
}
