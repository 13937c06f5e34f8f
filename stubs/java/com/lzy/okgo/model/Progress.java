// Stand-in for com.lzy.okgo.model.Progress (OkGo 3.x): the state of a download, as FileCallback reports it.
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;
    /** Minimum time between two progress reports, ms. */
    public static final int REFRESH_TIME = 300;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    public float fraction;
    public long totalSize;
    public long currentSize;
    /** bytes per second */
    public transient long speed;
    public int status;

    public Progress copy() {
        Progress p = new Progress();
        p.tag = tag;
        p.url = url;
        p.folder = folder;
        p.filePath = filePath;
        p.fileName = fileName;
        p.fraction = fraction;
        p.totalSize = totalSize;
        p.currentSize = currentSize;
        p.speed = speed;
        p.status = status;
        return p;
    }

    @Override
    public String toString() {
        return "Progress{fraction=" + fraction + ", totalSize=" + totalSize + ", currentSize=" + currentSize
                + ", speed=" + speed + ", status=" + status + ", url=" + url + ", filePath=" + filePath + '}';
    }
}
