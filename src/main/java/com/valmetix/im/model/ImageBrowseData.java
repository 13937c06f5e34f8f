/*
 * Bundles the images to browse with the index to open first. ImageZoomDialog reads both and
 * scrolls to the index only when it lies within the list.
 */
package com.valmetix.im.model;

import java.io.Serializable;
import java.util.List;

public class ImageBrowseData implements Serializable {
    private List<ImMessage> list;
    private int position;

    public ImageBrowseData(List<ImMessage> list, int position) {
        this.list = list;
        this.position = position;
    }

    public List<ImMessage> getList() {
        return list;
    }

    public int getPosition() {
        return position;
    }

    public void setList(List<ImMessage> list) {
        this.list = list;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
