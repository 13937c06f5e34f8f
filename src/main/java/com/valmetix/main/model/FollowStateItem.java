package com.valmetix.main.model;

/**
 * The row the follow tab shows in place of live follows: not logged in, following nobody, or
 * nobody followed is on air.
 */
public class FollowStateItem {

    public static final int TYPE_NO_LOGIN = 0;
    public static final int TYPE_NO_FOLLOW = 1;
    public static final int TYPE_NO_LIVE = 2;

    private final int state;

    public FollowStateItem(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
