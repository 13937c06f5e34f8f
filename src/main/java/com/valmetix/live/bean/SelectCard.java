package com.valmetix.live.bean;

import java.io.Serializable;

/**
 * A guard privilege: its title and description, and its icon when a level has it (icon1) or not
 * (icon0); checked when the level on show has it.
 */
public class SelectCard implements Serializable {

    private String title;
    private String des;
    private String icon0;
    private String icon1;
    private boolean checked;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getIcon0() {
        return icon0;
    }

    public void setIcon0(String icon0) {
        this.icon0 = icon0;
    }

    public String getIcon1() {
        return icon1;
    }

    public void setIcon1(String icon1) {
        this.icon1 = icon1;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
