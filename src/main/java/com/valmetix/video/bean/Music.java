package com.valmetix.video.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A piece of background music as the server lists it: title, author, cover, length in ms, the
 * address of its file and whether the user keeps it among the favourites. localPath is where the
 * downloaded file lies.
 */
public class Music {

    private String id;
    private String title;
    private String author;
    private String imgUrl;
    private long duration;
    private String fileUrl;
    private int collect;
    private String localPath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    @JSONField(name = "img_url")
    public String getImgUrl() {
        return imgUrl;
    }

    @JSONField(name = "img_url")
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @JSONField(name = "file_url")
    public String getFileUrl() {
        return fileUrl;
    }

    @JSONField(name = "file_url")
    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    @JSONField(name = "iscollect")
    public int getCollect() {
        return collect;
    }

    @JSONField(name = "iscollect")
    public void setCollect(int collect) {
        this.collect = collect;
    }

    @JSONField(serialize = false, deserialize = false)
    public String getLocalPath() {
        return localPath;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
