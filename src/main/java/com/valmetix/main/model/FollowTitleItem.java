package com.valmetix.main.model;

/**
 * A section title of the follow tab's list: id 1 "on air now", id 2 "you may like".
 */
public class FollowTitleItem {

    private final int id;
    private final String title;

    public FollowTitleItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
