package com.valmetix.live.bean.event;

/**
 * A push opens a room: the room screen open now closes.
 */
public class JPushLiveRoomJumpEvent {
}
