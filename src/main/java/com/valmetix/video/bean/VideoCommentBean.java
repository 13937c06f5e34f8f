package com.valmetix.video.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.valmetix.common.model.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A comment in a video's comment panel (the one being replied to travels in the
 * "videoCommnetBean" argument of the input dialog). A comment (a parent node) holds the replies
 * shown under it (replylist: the first one, more as they are loaded) and their full number
 * (replys); a reply knows its parent node. position is the row it was last bound to.
 */
public class VideoCommentBean implements Parcelable {

    private String id;
    private String uid;
    private String content;
    private String datetime;
    private String likeNum;
    private int isLike;
    private UserBean userBean;
    private int replyNum;
    private List<VideoCommentBean> childList = new ArrayList<>();
    private VideoCommentBean parentNodeBean;
    private int position;
    private int childPage;

    public VideoCommentBean() {
    }

    @JSONField(name = "replys")
    public int getReplyNum() {
        return replyNum;
    }

    @JSONField(name = "replys")
    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    @JSONField(name = "replylist")
    public List<VideoCommentBean> getChildList() {
        return childList;
    }

    /**
     * The replies shown under this comment; each gets this comment as its parent node.
     */
    @JSONField(name = "replylist")
    public void setChildList(List<VideoCommentBean> childList) {
        this.childList = childList != null ? childList : new ArrayList<>();
        for (VideoCommentBean child : this.childList) {
            child.parentNodeBean = this;
        }
    }

    @JSONField(serialize = false, deserialize = false)
    public VideoCommentBean getParentNodeBean() {
        return parentNodeBean;
    }

    @JSONField(serialize = false, deserialize = false)
    public boolean isParentNode() {
        return parentNodeBean == null;
    }

    @JSONField(serialize = false, deserialize = false)
    public int getPosition() {
        return position;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The pages of replies loaded under this comment (0: only the first reply that came with it).
     */
    @JSONField(serialize = false, deserialize = false)
    public int getChildPage() {
        return childPage;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setChildPage(int childPage) {
        this.childPage = childPage;
    }

    /**
     * True on the last reply shown under parent while it has more replies than are shown.
     */
    public boolean needShowExpand(VideoCommentBean parent) {
        return isLastChildOf(parent) && parent.childList.size() < parent.replyNum;
    }

    /**
     * True on the last reply shown under parent once all of more than one reply are shown.
     */
    public boolean needShowCollapsed(VideoCommentBean parent) {
        return isLastChildOf(parent) && parent.childList.size() > 1 && parent.childList.size() >= parent.replyNum;
    }

    private boolean isLastChildOf(VideoCommentBean parent) {
        return parent != null && !parent.childList.isEmpty() && parent.childList.get(parent.childList.size() - 1) == this;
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
