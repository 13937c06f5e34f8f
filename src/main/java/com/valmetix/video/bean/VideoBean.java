/*
 * Holds one short video from the server's list. fastjson fills it through the annotated getters
 * and setters, which map server keys such as likes, islike and userinfo onto fields with other
 * names. The bean also writes itself to a Parcel and rebuilds from one, so writeToParcel and the
 * Parcel constructor must keep the same field order. Two getters soften missing data: the small
 * cover falls back to the big one, and the author is never returned as null.
 */
package com.valmetix.video.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.valmetix.common.model.UserBean;

/**
 * A short video as the server lists it ({"videos":[...]}): its author (userinfo), cover, play
 * address (href), counts, and the viewer's like and follow state. Parcelable for the "videoBean"
 * extra.
 */
public class VideoBean implements Parcelable {

    /**
     * Ids, text, addresses, counts and the posting time are kept as strings just as they arrive;
     * nothing here parses the counts into numbers.
     */
    private String id;
    private String uid;
    private String title;
    private String thumb;
    private String thumbSmall;
    private String href;
    private String likeNum;
    private String viewNum;
    private String commentNum;
    private String shareNum;
    private String datetime;
    /**
     * When the server omits islike or isattent, these flags stay at Java's int default of 0.
     */
    private int like;
    private int attent;
    private UserBean userBean;

    /**
     * This has to be written out because declaring the Parcel constructor removes Java's implicit
     * no-argument constructor.
     */
    public VideoBean() {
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * The small cover (thumb_s), the big one when the server sends none.
     */
    @JSONField(name = "thumb_s")
    public String getThumbs() {
        // For example, thumb_s "" or null with thumb "a.jpg" gives "a.jpg". The Parcel still
        // carries the raw thumbSmall, so the fallback applies again after a round trip.
        return TextUtils.isEmpty(thumbSmall) ? thumb : thumbSmall;
    }

    @JSONField(name = "thumb_s")
    public void setThumbs(String thumbSmall) {
        this.thumbSmall = thumbSmall;
    }

    /**
     * The play address.
     */
    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    @JSONField(name = "likes")
    public String getLikeNum() {
        return likeNum;
    }

    @JSONField(name = "likes")
    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    @JSONField(name = "views")
    public String getViewNum() {
        return viewNum;
    }

    @JSONField(name = "views")
    public void setViewNum(String viewNum) {
        this.viewNum = viewNum;
    }

    @JSONField(name = "comments")
    public String getCommentNum() {
        return commentNum;
    }

    @JSONField(name = "comments")
    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    @JSONField(name = "shares")
    public String getShareNum() {
        return shareNum;
    }

    @JSONField(name = "shares")
    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    /**
     * When it was posted, as the server words it ("2 hours ago").
     */
    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    /**
     * 1 when the viewer likes it.
     */
    @JSONField(name = "islike")
    public int getLike() {
        return like;
    }

    @JSONField(name = "islike")
    public void setLike(int like) {
        this.like = like;
    }

    /**
     * 1 when the viewer follows the author.
     */
    @JSONField(name = "isattent")
    public int getAttent() {
        return attent;
    }

    @JSONField(name = "isattent")
    public void setAttent(int attent) {
        this.attent = attent;
    }

    @JSONField(name = "userinfo")
    public UserBean getUserBean() {
        // A missing author yields a fresh empty UserBean on every call, and it is not stored.
        // Edits to it are lost and userBean stays null, but callers can read names without a null
        // check.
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
        // This write order is the Parcel's layout, and the constructor below reads in the same
        // order. Adding, dropping or moving a field in only one place shifts every later value
        // into the wrong field.
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(title);
        dest.writeString(thumb);
        dest.writeString(thumbSmall);
        dest.writeString(href);
        dest.writeString(likeNum);
        dest.writeString(viewNum);
        dest.writeString(commentNum);
        dest.writeString(shareNum);
        dest.writeString(datetime);
        dest.writeInt(like);
        dest.writeInt(attent);
        // The author is nested as its own Parcelable. A null author is written and read back as
        // null, and getUserBean covers that case.
        dest.writeParcelable(userBean, flags);
    }

    protected VideoBean(Parcel in) {
        id = in.readString();
        uid = in.readString();
        title = in.readString();
        thumb = in.readString();
        thumbSmall = in.readString();
        href = in.readString();
        likeNum = in.readString();
        viewNum = in.readString();
        commentNum = in.readString();
        shareNum = in.readString();
        datetime = in.readString();
        like = in.readInt();
        attent = in.readInt();
        userBean = in.readParcelable(UserBean.class.getClassLoader());
    }

    public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel in) {
            return new VideoBean(in);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };
}
