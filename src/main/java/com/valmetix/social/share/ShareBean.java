/*
 * Holds what a share sends: title, description, image link and web link. ShareHelper.share(type,
 * bean, callback) reads only the title and the web link.
 */
package com.valmetix.social.share;

/**
 * What a share sends: a title, a description, an image and the web link.
 */
public class ShareBean {

    private String title;
    private String des;
    private String imgUrl;
    private String webUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
