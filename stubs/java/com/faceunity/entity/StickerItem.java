// Stand-in for FaceUnity's sticker entity, com.faceunity.entity.StickerItem (FaceUnity's module is not
// in the tree or served; the demo calls it Effect): a sticker effect, its icon and bundle URLs, the
// faces it tracks, whether it must be downloaded (0: no), and the local bundle path once it is.
package com.faceunity.entity;

public class StickerItem {

    private final String key;
    private final String iconUrl;
    private final String bundleUrl;
    private final int maxFace;
    private final int downloadType;
    private final int description;
    private String path;

    public StickerItem(String key, String iconUrl, String bundleUrl, int maxFace, int downloadType, int description) {
        this.key = key;
        this.iconUrl = iconUrl;
        this.bundleUrl = bundleUrl;
        this.maxFace = maxFace;
        this.downloadType = downloadType;
        this.description = description;
    }

    public String getKey() {
        return key;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getBundleUrl() {
        return bundleUrl;
    }

    public int getMaxFace() {
        return maxFace;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public int getDescription() {
        return description;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
