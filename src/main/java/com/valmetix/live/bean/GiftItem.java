/*
 * Carries a gift's id, name and image as three strings and can travel in Intents and Bundles as a
 * Parcelable. writeToParcel writes the three strings, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order.
 */
package com.valmetix.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A gift the anchor may set as a star activity's prize: its id, name and picture.
 */
public class GiftItem implements Parcelable {

    private String id;
    private String name;
    private String image;

    public GiftItem() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; reordering either side would silently swap
     * values, for example putting the name into id.
     */
    protected GiftItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        image = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when it rebuilds the object from a
     * Parcel; newArray gives typed arrays.
     */
    public static final Creator<GiftItem> CREATOR = new Creator<GiftItem>() {
        @Override
        public GiftItem createFromParcel(Parcel in) {
            return new GiftItem(in);
        }

        @Override
        public GiftItem[] newArray(int size) {
            return new GiftItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
