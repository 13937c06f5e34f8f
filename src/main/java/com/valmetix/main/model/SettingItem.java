package com.valmetix.main.model;

/**
 * A row of the settings screen: the server's items (id, name, href), and the logout row the
 * screen puts last.
 */
public class SettingItem {

    private int id;
    private String name;
    private String href;
    private boolean last;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A web page the row opens; empty for the rows the screen handles itself.
     */
    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
