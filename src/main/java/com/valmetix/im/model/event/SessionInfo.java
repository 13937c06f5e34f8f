/*
 * Plain holder for one session's summary: the peer uid, the text of the last message, its time
 * stored as a String, and an int unread count that is 0 until set. Every field has a getter and a
 * setter and starts null or 0.
 */
package com.valmetix.im.model.event;

import java.io.Serializable;

public class SessionInfo implements Serializable {

    private String uid;
    private String lastMessage;
    private int unReadCount;
    private String lastTime;

    public String getLastMessage() {
        return lastMessage;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String getUid() {
        return uid;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

}
