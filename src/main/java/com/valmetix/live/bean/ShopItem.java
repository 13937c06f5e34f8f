package com.valmetix.live.bean;

/**
 * A gift a viewer may put in a draw box: its slot id, icon, price in coins and how many the slot
 * holds.
 */
public class ShopItem {

    private String id;
    private String icon;
    private String price;
    private String num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
