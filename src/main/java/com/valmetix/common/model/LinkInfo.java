/*
 * Pairs a link target with an image address for fastjson. The JSON key "href" fills link and
 * "thumb" fills url, through the annotated accessors.
 */
package com.valmetix.common.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class LinkInfo implements Serializable {

    private String mLink;
    private String mUrl;

    @JSONField(name="href")
    public String getLink() {
        return mLink;
    }

    @JSONField(name="thumb")
    public String getUrl() {
        return mUrl;
    }

    @JSONField(name="href")
    public void setLink(String link) {
        mLink = link;
    }

    @JSONField(name="thumb")
    public void setUrl(String url) {
        mUrl = url;
    }
}
