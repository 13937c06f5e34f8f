/*
 * Holds one red pack's id, sender, title and three ints (sendType, robTime, isRob), and passes it
 * between components as a Parcelable. writeToParcel writes id, then the three strings, then the
 * three ints. The Parcel constructor, reached through CREATOR, reads the same seven values in the
 * same order. The class only stores and returns values; nothing here computes timing or rob state.
 */
package com.valmetix.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A red pack of the live: who sent it and its title; sendType 1 is a timed pack, robbed only
 * after robTime more seconds; isRob 1 while the viewer can still rob it.
 */
public class RedPackItem implements Parcelable {

    private int id;
    private String avatar;
    private String userNiceName;
    private String title;
    private int sendType;
    /**
     * A plain int with no unit conversion; nothing in this class counts it down, so any caller
     * that tracks remaining time keeps that state itself.
     */
    private int robTime;
    private int isRob;

    public RedPackItem() {
    }

    /**
     * Each read must match the kind and position of its write. Swapping robTime and isRob here
     * would swap their values silently, because both are ints and no error would arise.
     */
    protected RedPackItem(Parcel in) {
        id = in.readInt();
        avatar = in.readString();
        userNiceName = in.readString();
        title = in.readString();
        sendType = in.readInt();
        robTime = in.readInt();
        isRob = in.readInt();
    }

    public static final Creator<RedPackItem> CREATOR = new Creator<RedPackItem>() {
        @Override
        public RedPackItem createFromParcel(Parcel in) {
            return new RedPackItem(in);
        }

        @Override
        public RedPackItem[] newArray(int size) {
            return new RedPackItem[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract for the constructor above: the int id, then avatar,
     * userNiceName and title, then sendType, robTime and isRob.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(avatar);
        dest.writeString(userNiceName);
        dest.writeString(title);
        dest.writeInt(sendType);
        dest.writeInt(robTime);
        dest.writeInt(isRob);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public int getRobTime() {
        return robTime;
    }

    public void setRobTime(int robTime) {
        this.robTime = robTime;
    }

    public int getIsRob() {
        return isRob;
    }

    public void setIsRob(int isRob) {
        this.isRob = isRob;
    }
}
