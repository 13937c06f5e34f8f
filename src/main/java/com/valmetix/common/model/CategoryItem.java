/*
 * Holds one category entry bound from JSON by fastjson. The annotated accessors map the keys
 * "orderno" and "sub_classes" onto orderNo and subList, and the other properties bind by their
 * bean names. The flag behind isAll()/setAll is the bean property "all", not "isAll". Instances
 * are Serializable, so they can be passed whole.
 */
package com.valmetix.common.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class CategoryItem implements Serializable {

    /**
     * These four fields are protected, so subclasses can read and set them directly without the
     * accessors.
     */
    protected String name;
    protected String thumb;
    protected int id;
    protected int orderNo;
    private String des;
    private boolean checked;
    /**
     * Each entry is a raw string-to-string map for one sub-category. The field stays null when the
     * JSON has no "sub_classes" key.
     */
    private List<HashMap<String, String>> subList;
    private boolean isAll;

    public String getDes() {
        return des;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The same key is on both getter and setter, so writing and parsing agree.
     */
    @JSONField(name = "orderno")
    public int getOrderNo() {
        return orderNo;
    }

    @JSONField(name = "sub_classes")
    public List<HashMap<String, String>> getSubList() {
        return subList;
    }

    public String getThumb() {
        return thumb;
    }

    public boolean isAll() {
        return isAll;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @JSONField(name = "orderno")
    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    @JSONField(name = "sub_classes")
    public void setSubList(List<HashMap<String, String>> subList) {
        this.subList = subList;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

}
