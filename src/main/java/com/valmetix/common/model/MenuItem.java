package com.valmetix.common.model;

/**
 * One row of the "me" page menus (getBaseInfo "list"): id picks the screen, or href a web page.
 * The page itself builds the follow (-1) and fans (-2) rows with a count in num.
 */
public class MenuItem {
    private int id;
    private String name;
    private String thumb;
    private String href;
    private String num;

    public MenuItem() {
    }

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

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
