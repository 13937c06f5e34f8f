package com.valmetix.live.bean.event;

/**
 * A gift count typed on the count keypad.
 */
public class GiftCountEvent {

    private final String count;

    public GiftCountEvent(String count) {
        this.count = count;
    }

    public String getCount() {
        return count;
    }
}
