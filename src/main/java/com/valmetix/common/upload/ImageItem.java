package com.valmetix.common.upload;

import java.io.File;

/**
 * An image to upload and, once uploaded, the address the server gave it.
 */
public class ImageItem {

    private final File file;
    private String url;

    public ImageItem(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
