/*
 * Holds a comment that fastjson fills from the server's lower-case keys through the annotated
 * accessors. It can also be passed between screens as a Parcelable: writeToParcel writes the
 * fields in one fixed order and the Parcel constructor reads them back in that same order, so the
 * two must change together.
 */
package com.valmetix.video.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.valmetix.common.model.UserBean;

/**
 * A comment on a video post ({"comments":[...]}): its author (userinfo), text, when it was added
 * (seconds since the epoch, as text) and its likes.
 */
public class CommentBean implements Parcelable {

    private String id;
    private String uid;
    private String content;
    /**
     * Seconds since the epoch as text, stored unparsed.
     */
    private String addTime;
    /**
     * Like count as text, straight from "likes".
     */
    private String likeNum;
    /**
     * The server's "islike" value, kept as an int.
     */
    private int isLike;
    /**
     * Null until "userinfo" arrives or the parcel carries one.
     */
    private UserBean userBean;

    public CommentBean() {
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @JSONField(name = "addtime")
    public String getAddTime() {
        return addTime;
    }

    @JSONField(name = "addtime")
    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    @JSONField(name = "likes")
    public String getLikeNum() {
        return likeNum;
    }

    @JSONField(name = "likes")
    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    @JSONField(name = "islike")
    public int getIsLike() {
        return isLike;
    }

    @JSONField(name = "islike")
    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    @JSONField(name = "userinfo")
    public UserBean getUserBean() {
        // Never returns null. Without an author a new empty UserBean is returned but not stored,
        // so changes made to it are lost.
        return userBean != null ? userBean : new UserBean();
    }

    @JSONField(name = "userinfo")
    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order has to match the reads in the Parcel constructor field for field.
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(content);
        dest.writeString(addTime);
        dest.writeString(likeNum);
        dest.writeInt(isLike);
        // A null userBean is written as null and reads back as null.
        dest.writeParcelable(userBean, flags);
    }

    protected CommentBean(Parcel in) {
        id = in.readString();
        uid = in.readString();
        content = in.readString();
        addTime = in.readString();
        likeNum = in.readString();
        isLike = in.readInt();
        // UserBean's class loader is needed to rebuild the nested Parcelable.
        userBean = in.readParcelable(UserBean.class.getClassLoader());
    }

    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel in) {
            return new CommentBean(in);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };
}
