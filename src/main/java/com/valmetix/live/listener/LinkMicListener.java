package com.valmetix.live.listener;

/**
 * What a link-mic push view reports to its room.
 */
public interface LinkMicListener {
}
