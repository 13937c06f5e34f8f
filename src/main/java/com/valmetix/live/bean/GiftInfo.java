/*
 * Holds one gift's description, icon, id, name and count, all as Strings, for exchange with JSON
 * through fastjson. Each getter and its setter carry the same lowercase JSONField name, so a field
 * is written and read under one key. For example, giftDes is written as giftdesc and filled again
 * from giftdesc.
 */
package com.valmetix.live.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class GiftInfo implements Serializable {
    private String giftDes;
    private String giftIcon;
    private String giftId;
    private String giftName;
    /**
     * The count is text, so callers must parse it before doing any arithmetic.
     */
    private String giftNum;
    @JSONField(name = "giftdesc")
    public String getGiftDes() {
        return giftDes;
    }
    @JSONField(name = "gifticon")
    public String getGiftIcon() {
        return giftIcon;
    }
    @JSONField(name = "giftid")
    public String getGiftId() {
        return giftId;
    }
    @JSONField(name = "giftname")
    public String getGiftName() {
        return giftName;
    }

    @JSONField(name = "giftnum")
    public String getGiftNum() {
        return giftNum;
    }

    @JSONField(name = "giftdesc")
    public void setGiftDes(String giftDes) {
        this.giftDes = giftDes;
    }
    @JSONField(name = "gifticon")
    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }
    @JSONField(name = "giftid")
    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }
    @JSONField(name = "giftname")
    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }
    @JSONField(name = "giftnum")
    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

}
