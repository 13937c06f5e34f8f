/*
 * Holds one received gift and its count, mapped from the JSON keys gift and num, with the count
 * kept as a string.
 */
package com.valmetix.live.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class GiftReceiveBean implements Serializable {


    /**
     * Java serialization of this bean also writes this nested object, so it works only if
     * BannerGiftMessage is itself Serializable.
     */
    private BannerGiftMessage mLiveReceiveGiftBean;
    private String num;


    @JSONField(name = "gift")
    public BannerGiftMessage getLiveReceiveGiftBean() {
        return mLiveReceiveGiftBean;
    }

    @JSONField(name = "num")
    public String getNum() {
        return num;
    }


    @JSONField(name = "gift")
    public void setLiveReceiveGiftBean(BannerGiftMessage liveReceiveGiftBean) {
        mLiveReceiveGiftBean = liveReceiveGiftBean;
    }

    @JSONField(name = "num")
    public void setNum(String num) {
        this.num = num;
    }
}
