package com.valmetix.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A goods item of a shop, as the server sends it (fastjson keys in the annotations). Parcelable
 * so the goods page can take it in its intent ("goods").
 */
public class GoodsBean implements Parcelable {

    private String id;
    private String uid;
    private String name;
    private String thumb;
    private String des;
    private String link;
    private String priceOrigin;
    private String priceNow;
    private int status;
    private int issale;
    private boolean added;
    private String localPath;

    public GoodsBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    /**
     * The goods' page (a shop link) that "buy" opens.
     */
    @JSONField(name = "href")
    public String getLink() {
        return link;
    }

    @JSONField(name = "href")
    public void setLink(String link) {
        this.link = link;
    }

    @JSONField(name = "old_price")
    public String getPriceOrigin() {
        return priceOrigin;
    }

    @JSONField(name = "old_price")
    public void setPriceOrigin(String priceOrigin) {
        this.priceOrigin = priceOrigin;
    }

    @JSONField(name = "price")
    public String getPriceNow() {
        return priceNow;
    }

    @JSONField(name = "price")
    public void setPriceNow(String priceNow) {
        this.priceNow = priceNow;
    }

    /**
     * The price as shown, with the currency sign ("¥12.50").
     */
    @JSONField(serialize = false)
    public String getHaveUnitPrice() {
        return "¥" + (priceNow == null ? "" : priceNow);
    }

    /**
     * The price before the discount, as shown; empty when there is none.
     */
    @JSONField(serialize = false)
    public String getHaveUnitmOriginPrice() {
        return priceOrigin == null || priceOrigin.isEmpty() ? "" : "¥" + priceOrigin;
    }

    /**
     * 1 = on sale; -1 = taken off by the owner; -2 = taken off by the platform; 0 = under review.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 1 when the goods is on sale in the current live room.
     */
    public int getIssale() {
        return issale;
    }

    public void setIssale(int issale) {
        this.issale = issale;
    }

    /**
     * Whether the goods was picked in a "choose goods" list (local only).
     */
    @JSONField(serialize = false, deserialize = false)
    public boolean isAdded() {
        return added;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setAdded(boolean added) {
        this.added = added;
    }

    /**
     * The picked image file before it is uploaded (local only).
     */
    @JSONField(serialize = false, deserialize = false)
    public String getLocalPath() {
        return localPath;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(thumb);
        dest.writeString(des);
        dest.writeString(link);
        dest.writeString(priceOrigin);
        dest.writeString(priceNow);
        dest.writeInt(status);
        dest.writeInt(issale);
    }

    protected GoodsBean(Parcel in) {
        id = in.readString();
        uid = in.readString();
        name = in.readString();
        thumb = in.readString();
        des = in.readString();
        link = in.readString();
        priceOrigin = in.readString();
        priceNow = in.readString();
        status = in.readInt();
        issale = in.readInt();
    }

    public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel source) {
            return new GoodsBean(source);
        }

        @Override
        public GoodsBean[] newArray(int size) {
            return new GoodsBean[size];
        }
    };
}
