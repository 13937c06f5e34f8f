package com.valmetix.live.bean;

import com.valmetix.common.model.GiftBean;

/**
 * A gift of the backpack: the gift with how many of it the user holds.
 */
public class ComboGiftBean extends GiftBean {

    private int nums;

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }
}
