package com.valmetix.video.model;

/**
 * What the player keeps about one video by its id while the list is open: the counts and the
 * viewer's like and follow state as last fetched.
 */
public class VideoInfo {

    private String likes;
    private String comments;
    private String shares;
    private int isLike;
    private int isAttent;

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getShares() {
        return shares;
    }

    public void setShares(String shares) {
        this.shares = shares;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getIsAttent() {
        return isAttent;
    }

    public void setIsAttent(int isAttent) {
        this.isAttent = isAttent;
    }
}
