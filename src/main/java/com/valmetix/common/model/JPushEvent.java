package com.valmetix.common.model;

/**
 * A push notification handed to the app (posted on EventBus): msg is its JSON extra, whose
 * "userinfo" is the live room to open.
 */
public class JPushEvent {
    private final String msg;

    public JPushEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
