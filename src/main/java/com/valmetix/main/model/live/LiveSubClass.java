/*
 * Pairs a live category id with a subcategory name. Both are set in the constructor and can be
 * changed later through setters, so every holder of the same instance sees those changes.
 */
package com.valmetix.main.model.live;

import java.io.Serializable;

/**
 * live小分类
 */

public class LiveSubClass implements Serializable {

    private int liveClassId;
    private String subClassName;

    public LiveSubClass(int liveClassId, String subClassName) {
        this.liveClassId = liveClassId;
        this.subClassName = subClassName;
    }

    public int getLiveClassId() {
        return liveClassId;
    }

    public String getSubClassName() {
        return subClassName;
    }

    public void setLiveClassId(int liveClassId) {
        this.liveClassId = liveClassId;
    }

    public void setSubClassName(String subClassName) {
        this.subClassName = subClassName;
    }
}
