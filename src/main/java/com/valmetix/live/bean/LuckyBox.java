/*
 * Describes one lucky box: the two user records, the id, the open time, a guess flag, four text
 * messages, the list of guess rewards and an int type. It has no behaviour of its own beyond
 * getters and setters. Each annotated getter and setter pair shares one JSONField name, so data is
 * read and written under the same key.
 */
package com.valmetix.live.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.valmetix.common.model.UserBean;

import java.io.Serializable;
import java.util.List;

public class LuckyBox implements Serializable {

    /**
     * Three distinct int codes, 291 to 293, that are public for other code. This class never
     * stores, reads or compares them.
     */
    public static final int KEY_UN_OPEN = 291;
    public static final int KEY_OPEN_EMPTY = 292;
    public static final int KEY_OPEN_REWARD = 293;

    /**
     * Filled from and written to the JSON key userInfo, through the annotations on its getter and
     * setter.
     */
    private UserBean mAnchorBoxBean;
    /**
     * Filled from and written to the JSON key anchorInfo, the opposite pairing to the field above.
     */
    private UserBean mUserBoxBean;
    private List<GiftSendInfo> mGiftRewardInfoBeans;
    private String openTime;
    private String id;
    private String isGuess;
    private String firstBoxMessage;
    private String secondBoxMessage;
    private String threeBoxMessage;
    private String guessBoxMessage;
    /**
     * The type field has no JSONField annotation, so fastjson uses its default key, type. Any int
     * is accepted and none is checked against the KEY_ constants.
     */
    private int type;

    @JSONField(name = "userInfo")
    public UserBean getAnchorBoxBean() {
        return mAnchorBoxBean;
    }

    @JSONField(name = "boxdesc_one")
    public String getFirstBoxMessage() {
        return firstBoxMessage;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this box. It is null
     * when the JSON had no guess_boxgift key.
     */
    @JSONField(name = "guess_boxgift")
    public List<GiftSendInfo> getGiftRewardInfoBeans() {
        return mGiftRewardInfoBeans;
    }

    @JSONField(name = "guess_desc")
    public String getGuessBoxMessage() {
        return guessBoxMessage;
    }

    @JSONField(name = "id")
    public String getId() {
        return id;
    }

    /**
     * The guess flag is held as a String, so callers compare it to the server's text rather than
     * testing a boolean.
     */
    @JSONField(name = "isguess")
    public String getIsGuess() {
        return isGuess;
    }

    /**
     * The open time stays a raw String; no date parsing happens here.
     */
    @JSONField(name = "opened_at")
    public String getOpenTime() {
        return openTime;
    }

    @JSONField(name = "boxdesc_two")
    public String getSecondBoxMessage() {
        return secondBoxMessage;
    }
    @JSONField(name = "boxdesc_three")
    public String getThreeBoxMessage() {
        return threeBoxMessage;
    }

    public int getType() {
        return type;
    }
    @JSONField(name = "anchorInfo")
    public UserBean getUserBoxBean() {
        return mUserBoxBean;
    }

    /**
     * This uses the same key as the getter, userInfo, so the anchor bean goes out under the key it
     * came in on.
     */
    @JSONField(name = "userInfo")
    public void setAnchorBoxBean(UserBean anchorBoxBean) {
        this.mAnchorBoxBean = anchorBoxBean;
    }

    @JSONField(name = "boxdesc_one")
    public void setFirstBoxMessage(String firstBoxMessage) {
        this.firstBoxMessage = firstBoxMessage;
    }

    @JSONField(name = "guess_boxgift")
    public void setGiftRewardInfoBeans(List<GiftSendInfo> mGiftRewardInfoBeans) {
        this.mGiftRewardInfoBeans = mGiftRewardInfoBeans;
    }

    @JSONField(name = "guess_desc")
    public void setGuessBoxMessage(String guessBoxMessage) {
        this.guessBoxMessage = guessBoxMessage;
    }

    @JSONField(name = "id")
    public void setId(String id) {
        this.id = id;
    }

    @JSONField(name = "isguess")
    public void setIsGuess(String isGuess) {
        this.isGuess = isGuess;
    }

    @JSONField(name = "opened_at")
    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    @JSONField(name = "boxdesc_two")
    public void setSecondBoxMessage(String secondBoxMessage) {
        this.secondBoxMessage = secondBoxMessage;
    }

    @JSONField(name = "boxdesc_three")
    public void setThreeBoxMessage(String threeBoxMessage) {
        this.threeBoxMessage = threeBoxMessage;
    }

    public void setType(int type) {
        this.type = type;
    }

    @JSONField(name = "anchorInfo")
    public void setUserBoxBean(UserBean userBoxBean) {
        this.mUserBoxBean = userBoxBean;
    }
}
