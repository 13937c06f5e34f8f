package com.valmetix.live.bean.event;

/**
 * The draw box entry is shown or hidden.
 */
public class TeaseStateEvent {

    private final boolean show;

    public TeaseStateEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
