package com.valmetix.video.bean.event;

/**
 * A video's comment count changed (a comment was sent or deleted): lists showing the video
 * update their row.
 */
public class CommentCountEvent {

    private final String videoId;
    private final String commentNum;

    public CommentCountEvent(String videoId, String commentNum) {
        this.videoId = videoId;
        this.commentNum = commentNum;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getCommentNum() {
        return commentNum;
    }
}
