package com.valmetix.im.model;

/**
 * One private message kept by ImManager: who sent it, its text and when.
 */
public class ChatMessage {

    private String fromUid;
    private String toUid;
    private String content;
    private long time;

    public ChatMessage() {
    }

    public ChatMessage(String fromUid, String toUid, String content, long time) {
        this.fromUid = fromUid;
        this.toUid = toUid;
        this.content = content;
        this.time = time;
    }

    public String getFromUid() {
        return fromUid;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public String getToUid() {
        return toUid;
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
