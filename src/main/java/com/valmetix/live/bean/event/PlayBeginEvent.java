package com.valmetix.live.bean.event;

/**
 * Posted when the room's stream begins to play.
 */
public class PlayBeginEvent {
}
