package com.valmetix.video.dialog;

/**
 * The comment input opened from a video list (the discovery feed, a user's home page): the same
 * input, set up with the video and its author.
 */
public class CommentInputDialog extends VideoInputDialogFragment {

    public void setVideoInfo(String videoId, String videoUid) {
        setReplyTarget(videoId, videoUid);
    }
}
