/*
 * Serializable holder that pairs a gift-info string with a LuckyBox through plain getters and
 * setters. There are no checks, and both values stay null until set.
 */
package com.valmetix.live.bean.event;

import com.valmetix.live.bean.LuckyBox;

import java.io.Serializable;

/**
 * 礼物盒子信息
 */
public class GiftBoxInfo implements Serializable {

    /**
     * 购买的礼物信息
     */
    private String giftInfo;

    /**
     * 盒子礼物信息
     */
    private LuckyBox mUserBoxInfoBean;

    public String getGiftInfo() {
        return giftInfo;
    }

    public LuckyBox getUserBoxInfoBean() {
        return mUserBoxInfoBean;
    }

    public void setGiftInfo(String giftInfo) {
        this.giftInfo = giftInfo;
    }

    public void setUserBoxInfoBean(LuckyBox userBoxInfoBean) {
        mUserBoxInfoBean = userBoxInfoBean;
    }
}
