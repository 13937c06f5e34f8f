package com.valmetix.common.model.event;

/**
 * Posted on EventBus when the follow state of a user changes: isAttention 1 = followed, 0 = not.
 */
public class FollowEvent {
    private final String toUid;
    private final int isAttention;

    public FollowEvent(String toUid, int isAttention) {
        this.toUid = toUid;
        this.isAttention = isAttention;
    }

    public String getToUid() {
        return toUid;
    }

    public int getIsAttention() {
        return isAttention;
    }
}
