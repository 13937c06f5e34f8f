package com.valmetix.live.bean.event;

/**
 * The anchor turned the draw boxes on (open) or off.
 */
public class BoxStateChangeEvent {

    private final boolean open;

    public BoxStateChangeEvent(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
