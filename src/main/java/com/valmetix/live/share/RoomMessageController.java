/*
 * Keeps a room's chat connection, anchor uid, the uid of the viewer it is paired with, and a
 * paused flag set by onPause and cleared by onResume. isReady is true only while a ChatClient and
 * anchor uid are set and the screen is not paused. startPair records the partner and endPair
 * clears it; reset, stop, endRoom and release all clear the partner, and release also drops the
 * connection.
 */
package com.valmetix.live.share;

import android.content.Context;
import android.view.View;

import com.valmetix.common.model.UserBean;
import com.valmetix.live.socket.ChatClient;
import com.valmetix.live.ui.views.VideoPlayerGroup;

/**
 * The portrait room's link-mic state: the room's connection and anchor, and who the room is linked
 * with. Ready while the room's connection is set and the screen is in front.
 */
public class RoomMessageController {

    private ChatClient chatClient;
    private String liveUid;
    private String pairUid;
    private boolean paused;

    public RoomMessageController(Context context, VideoPlayerGroup player, boolean anchor, View view) {
    }

    public void setChatClient(ChatClient chatClient) {
        this.chatClient = chatClient;
    }

    public void setLiveUid(String liveUid) {
        this.liveUid = liveUid;
    }

    public boolean isReady() {
        // liveUid survives release, so after release this stays false until setChatClient supplies
        // a new connection.
        return chatClient != null && liveUid != null && !paused;
    }

    /** Linked with uid. */
    public void startPair(String uid, String stream) {
        pairUid = uid;
    }

    public void endPair(String uid, String stream) {
        // A null uid ends any pair; any other uid must match the stored partner, e.g. with pairUid
        // "a", endPair("b", s) keeps "a".
        if (uid == null || uid.equals(pairUid)) {
            pairUid = null;
        }
    }

    public void handleMessage(String info) {
    }

    public void clearMessage() {
    }

    public void updateUserInfo(UserBean user) {
    }

    public void updateLiveInfo(UserBean user) {
    }

    public void showPkResult(String winner, String votes, String otherVotes) {
    }

    public void reset() {
        pairUid = null;
    }

    public void stop() {
        reset();
    }

    public void endRoom() {
        reset();
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public void release() {
        reset();
        // The connection is dropped after the pair is cleared, so isReady returns false from here
        // on.
        chatClient = null;
    }
}
