package com.valmetix.live.listener;

/**
 * What a link-mic push view reports to its room.
 */
public interface LinkMicListener {

    /** The push began: the anchor may play it. */
    void onPushStarted();

    /** The close button: the viewer ends the link. */
    void onCloseLinkMic();
}
