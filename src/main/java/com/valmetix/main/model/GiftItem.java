package com.valmetix.main.model;

import java.io.Serializable;

/**
 * A reward as the login answer sends it ("reg_reward_info": img, name, num): shown by the
 * register-success dialog and carried to MainActivity in the "rewardInfo" extra.
 */
public class GiftItem implements Serializable {

    private String img;
    private String name;
    private String num;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
