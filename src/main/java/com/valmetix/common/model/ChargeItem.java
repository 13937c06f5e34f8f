package com.valmetix.common.model;

/**
 * One pay method of the recharge page (its PayHelper type, e.g. "ali" or "wx", name and icon);
 * checked marks the chosen one.
 */
public class ChargeItem {
    private String id;
    private String name;
    private String thumb;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
