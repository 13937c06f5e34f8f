package com.valmetix.im.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * One private message kept by ImManager: who sent it to whom and when, and by its type its text,
 * its file (an image or a voice recording: the server's address, or the local file it was sent
 * from), the voice's length in seconds, or the place (address and coordinates).
 */
public class ImMessage implements Serializable {

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VOICE = 2;
    public static final int TYPE_LOCATION = 3;

    private String fromUid;
    private String toUid;
    private int type;
    private String content;
    private String url;
    private String localPath;
    private int duration;
    private double latitude;
    private double longitude;
    private long time;

    public ImMessage() {
    }

    public ImMessage(String fromUid, String toUid, int type) {
        this.fromUid = fromUid;
        this.toUid = toUid;
        this.type = type;
    }

    @JSONField(name = "uid")
    public String getFromUid() {
        return fromUid;
    }

    @JSONField(name = "uid")
    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    @JSONField(name = "touid")
    public String getToUid() {
        return toUid;
    }

    @JSONField(name = "touid")
    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The text of a text message, the address of a location.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @JSONField(name = "lat")
    public double getLatitude() {
        return latitude;
    }

    @JSONField(name = "lat")
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @JSONField(name = "lng")
    public double getLongitude() {
        return longitude;
    }

    @JSONField(name = "lng")
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
