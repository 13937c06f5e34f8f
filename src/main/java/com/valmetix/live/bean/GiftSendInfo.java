package com.valmetix.live.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * A gift in a draw box the anchor opened: its icon and how many.
 */
public class GiftSendInfo implements Serializable {

    private String giftIcon;
    private String giftNum;

    @JSONField(name = "gifticon")
    public String getGiftIcon() {
        return giftIcon;
    }

    @JSONField(name = "gifticon")
    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    @JSONField(name = "giftnum")
    public String getGiftNum() {
        return giftNum;
    }

    @JSONField(name = "giftnum")
    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }
}
