package com.valmetix.live.bean;

/**
 * A prize-pool win: who won and how much.
 */
public class LiveEvent {

    private String avatar;
    private String name;
    private String coin;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getCoin() {
        return coin;
    }
}
