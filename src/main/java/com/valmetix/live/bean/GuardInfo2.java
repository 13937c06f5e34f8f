/*
 * Holds two ints and two strings and moves them between components as a Parcelable. writeToParcel
 * writes guardNum, then myGuardType, then the two strings, and the Parcel constructor, called
 * through CREATOR, reads them back in that exact order. GuardViewModel keeps one instance in
 * LiveData for the screen's views.
 */
package com.valmetix.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The room's guard count, and the viewer's own guard: type (0 none), end time and badge.
 */
public class GuardInfo2 implements Parcelable {

    /**
     * Both ints stay 0 until set, whether on a fresh instance or when the JSON key is absent.
     */
    private int guardNum;
    private int myGuardType;
    private String myGuardEndTime;
    private String thumb;

    public int getGuardNum() {
        return guardNum;
    }

    public void setGuardNum(int guardNum) {
        this.guardNum = guardNum;
    }

    public int getMyGuardType() {
        return myGuardType;
    }

    public void setMyGuardType(int myGuardType) {
        this.myGuardType = myGuardType;
    }

    public String getMyGuardEndTime() {
        return myGuardEndTime;
    }

    public void setMyGuardEndTime(String myGuardEndTime) {
        this.myGuardEndTime = myGuardEndTime;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public GuardInfo2() {
    }

    /**
     * The read order must mirror writeToParcel field for field; a field added to one side but not
     * the other shifts every later read.
     */
    protected GuardInfo2(Parcel in) {
        guardNum = in.readInt();
        myGuardType = in.readInt();
        myGuardEndTime = in.readString();
        thumb = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(guardNum);
        dest.writeInt(myGuardType);
        dest.writeString(myGuardEndTime);
        dest.writeString(thumb);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GuardInfo2> CREATOR = new Creator<GuardInfo2>() {
        @Override
        public GuardInfo2 createFromParcel(Parcel in) {
            return new GuardInfo2(in);
        }

        @Override
        public GuardInfo2[] newArray(int size) {
            return new GuardInfo2[size];
        }
    };
}
