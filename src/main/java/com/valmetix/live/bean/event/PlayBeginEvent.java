package com.valmetix.live.bean.event;

/**
 * Posted when the room's stream begins to play: the stream switched to is on (so it is heard as
 * a StreamSwitchSuccessEvent too).
 */
public class PlayBeginEvent extends StreamSwitchSuccessEvent {
}
