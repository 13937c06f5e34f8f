package com.valmetix.live.bean.event;

/**
 * Posted when a room screen opens: another open room screen closes.
 */
public class FinishLiveEvent {
}
