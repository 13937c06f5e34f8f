package com.valmetix.common.model;

import android.view.View;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A gift of the gift panel ("giftlist" of the room's gift list), as the server sends it (fastjson
 * keys in the annotations), plus the panel's local state (checked, page, view). Chat lines about a
 * gift or a guard purchase reuse it with content, userNiceName and the guard fields.
 */
public class GiftBean {

    private int id;
    private int type;
    private int mark;
    private String name;
    private String icon;
    private String price;
    private List<String> numList;
    private int comboshowTime;
    private int comboshowNum;
    private int comboscreenNum;
    private String comboscreenAppimg;
    private int allscreenNum;
    private int allscreenTime;
    private String allRoomNoticeBg;

    private boolean checked;
    private int page;
    private View view;
    private String content;
    private String userNiceName;
    private int guardType;
    private String guardTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * 0 = an ordinary gift, 1 = a big (full-screen animated) gift.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The gift's tag: 1 = hot, 2 = guard only, 3 = lucky.
     */
    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    @JSONField(name = "giftname")
    public String getName() {
        return name;
    }

    @JSONField(name = "giftname")
    public void setName(String name) {
        this.name = name;
    }

    @JSONField(name = "gifticon")
    public String getIcon() {
        return icon;
    }

    @JSONField(name = "gifticon")
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * The price in coins, a numeric string.
     */
    @JSONField(name = "needcoin")
    public String getPrice() {
        return price;
    }

    @JSONField(name = "needcoin")
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * How many of the gift may be sent at once (the count picker's choices).
     */
    @JSONField(name = "num_list")
    public List<String> getNumList() {
        return numList;
    }

    @JSONField(name = "num_list")
    public void setNumList(List<String> numList) {
        this.numList = numList;
    }

    /**
     * The count choices; a combo gift gives its own.
     */
    @JSONField(serialize = false)
    public List<String> getChooseNums() {
        return getNumList();
    }

    /**
     * Seconds the combo button stays up after a send (0 = no combo).
     */
    @JSONField(name = "combo_show_time")
    public int getComboshowTime() {
        return comboshowTime;
    }

    @JSONField(name = "combo_show_time")
    public void setComboshowTime(int comboshowTime) {
        this.comboshowTime = comboshowTime;
    }

    /**
     * From this many in a combo the sender's message shows.
     */
    @JSONField(name = "combo_show_num")
    public int getComboshowNum() {
        return comboshowNum;
    }

    @JSONField(name = "combo_show_num")
    public void setComboshowNum(int comboshowNum) {
        this.comboshowNum = comboshowNum;
    }

    /**
     * From this many in a combo the combo animation (comboscreenAppimg) plays.
     */
    @JSONField(name = "combo_screen_num")
    public int getComboscreenNum() {
        return comboscreenNum;
    }

    @JSONField(name = "combo_screen_num")
    public void setComboscreenNum(int comboscreenNum) {
        this.comboscreenNum = comboscreenNum;
    }

    @JSONField(name = "combo_screen_appimg")
    public String getComboscreenAppimg() {
        return comboscreenAppimg;
    }

    @JSONField(name = "combo_screen_appimg")
    public void setComboscreenAppimg(String comboscreenAppimg) {
        this.comboscreenAppimg = comboscreenAppimg;
    }

    /**
     * From this many sent at once every room is told (for allscreenTime seconds, on
     * allRoomNoticeBg).
     */
    @JSONField(name = "allscreen_num")
    public int getAllscreenNum() {
        return allscreenNum;
    }

    @JSONField(name = "allscreen_num")
    public void setAllscreenNum(int allscreenNum) {
        this.allscreenNum = allscreenNum;
    }

    @JSONField(name = "allscreen_time")
    public int getAllscreenTime() {
        return allscreenTime;
    }

    @JSONField(name = "allscreen_time")
    public void setAllscreenTime(int allscreenTime) {
        this.allscreenTime = allscreenTime;
    }

    @JSONField(name = "allscreen_bg")
    public String getAllRoomNoticeBg() {
        return allRoomNoticeBg;
    }

    @JSONField(name = "allscreen_bg")
    public void setAllRoomNoticeBg(String allRoomNoticeBg) {
        this.allRoomNoticeBg = allRoomNoticeBg;
    }

    @JSONField(serialize = false, deserialize = false)
    public boolean isChecked() {
        return checked;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * The panel page the gift is on.
     */
    @JSONField(serialize = false, deserialize = false)
    public int getPage() {
        return page;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setPage(int page) {
        this.page = page;
    }

    /**
     * The panel cell showing the gift.
     */
    @JSONField(serialize = false, deserialize = false)
    public View getView() {
        return view;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setView(View view) {
        this.view = view;
    }

    /**
     * The chat line's text, when the bean carries a chat line.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @JSONField(name = "user_nicename")
    public String getUserNiceName() {
        return userNiceName;
    }

    @JSONField(name = "user_nicename")
    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public int getGuardType() {
        return guardType;
    }

    public void setGuardType(int guardType) {
        this.guardType = guardType;
    }

    public String getGuardTime() {
        return guardTime;
    }

    public void setGuardTime(String guardTime) {
        this.guardTime = guardTime;
    }
}
