/*
 * Holds three ints for one tab entry, set together through the only constructor.
 */
package com.valmetix.live.bean;

import java.io.Serializable;

/**
 *  tablayout条目
 */

public class TabItemBean implements Serializable {

    private int mID;
    private int mIcon;
    private int mName;


    /**
     * With no no-arg constructor, instances must be built with all three values; the setters can
     * change them later.
     */
    public TabItemBean(int ID, int icon, int name){
        mID = ID;
        mIcon = icon;
        mName = name;
    }

    public int getID() {
        return mID;
    }

    public int getIcon() {
        return mIcon;
    }

    public int getName() {
        return mName;
    }

    public void setID(int ID) {
        this.mID = ID;
    }

    public void setIcon(int icon) {
        this.mIcon = icon;
    }

    public void setName(int name) {
        this.mName = name;
    }
}
