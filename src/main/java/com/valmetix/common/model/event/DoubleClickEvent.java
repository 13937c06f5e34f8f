package com.valmetix.common.model.event;

/**
 * Posted on EventBus when the bottom tab at position is tapped again (scroll-to-top).
 */
public class DoubleClickEvent {
    private final int position;

    public DoubleClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
