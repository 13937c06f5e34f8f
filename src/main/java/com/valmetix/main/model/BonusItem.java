package com.valmetix.main.model;

import java.io.Serializable;

/**
 * One day of the sign-in bonus ("user_bonuslist": signed, img, desc) or one reward of a sign-in
 * ("bonusinfo": type, num, name, img). Type "3" is coins, whose num the me page adds to the
 * balance; other types are gifts.
 */
public class BonusItem implements Serializable {

    private String signed;
    private String img;
    private String desc;
    private String name;
    private String num;
    private String type;

    /**
     * "1" when that day is signed.
     */
    public String getSigned() {
        return signed;
    }

    public void setSigned(String signed) {
        this.signed = signed;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
