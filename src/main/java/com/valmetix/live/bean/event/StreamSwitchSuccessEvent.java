package com.valmetix.live.bean.event;

/**
 * The player is on the quality just chosen.
 */
public class StreamSwitchSuccessEvent {
}
