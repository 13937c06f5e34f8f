package com.valmetix.video.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.valmetix.common.model.UserBean;

/**
 * A comment in a video's comment panel (the one being replied to travels in the
 * "videoCommnetBean" argument of the input dialog).
 */
public class VideoCommentBean implements Parcelable {

    private String id;
    private String uid;
    private String content;
    private String datetime;
    private String likeNum;
    private int isLike;
    private UserBean userBean;

    public VideoCommentBean() {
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

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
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
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(content);
        dest.writeString(datetime);
        dest.writeString(likeNum);
        dest.writeInt(isLike);
        dest.writeParcelable(userBean, flags);
    }

    protected VideoCommentBean(Parcel in) {
        id = in.readString();
        uid = in.readString();
        content = in.readString();
        datetime = in.readString();
        likeNum = in.readString();
        isLike = in.readInt();
        userBean = in.readParcelable(UserBean.class.getClassLoader());
    }

    public static final Creator<VideoCommentBean> CREATOR = new Creator<VideoCommentBean>() {
        @Override
        public VideoCommentBean createFromParcel(Parcel in) {
            return new VideoCommentBean(in);
        }

        @Override
        public VideoCommentBean[] newArray(int size) {
            return new VideoCommentBean[size];
        }
    };
}
