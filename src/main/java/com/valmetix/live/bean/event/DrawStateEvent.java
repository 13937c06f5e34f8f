package com.valmetix.live.bean.event;

/**
 * The draw box (tease) activity opened or closed.
 */
public class DrawStateEvent {

    private final boolean open;

    public DrawStateEvent(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
