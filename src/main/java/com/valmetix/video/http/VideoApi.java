package com.valmetix.video.http;

import android.text.TextUtils;

import com.lzy.okgo.request.PostRequest;
import com.valmetix.common.UserManager;
import com.valmetix.network.HttpClient;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.network.model.ApiResponse;

/**
 * The short-video calls (likes, comments, deleting one's own video). Each request carries the
 * signed-in user's uid and token and a tag, so that cancel(tag) stops it.
 */
public class VideoApi {

    private VideoApi() {
    }

    private static PostRequest<ApiResponse> request(String service, String tag) {
        PostRequest<ApiResponse> request = HttpClient.getInstance().newPostRequest(service, tag);
        UserManager user = UserManager.getInstance();
        if (!TextUtils.isEmpty(user.getUid())) {
            request.params("uid", user.getUid()).params("token", user.getToken());
        }
        return request;
    }

    public static void cancel(String tag) {
        HttpClient.getInstance().cancelTag(tag);
    }

    /**
     * Likes the video, or takes the like back; info[0]: likes, islike.
     */
    public static void likeVideo(String tag, String videoId, BaseCallback callback) {
        request("Video.addLike", tag).params("videoid", videoId).execute(callback);
    }

    public static void setVideoLike(String tag, String videoId, BaseCallback callback) {
        likeVideo(tag, videoId, callback);
    }

    /**
     * Likes a comment, or takes the like back; info[0]: islike, likes.
     */
    public static void likeComment(String commentId, BaseCallback callback) {
        request("Video.addCommentLike", "likeComment").params("commentid", commentId).execute(callback);
    }

    /**
     * Deletes one of the signed-in user's videos.
     */
    public static void deleteVideo(String videoId, BaseCallback callback) {
        request("Video.del", "deleteVideo").params("videoid", videoId).execute(callback);
    }

    /**
     * Comments on a video, or replies to one of its comments (commentId empty for a new
     * comment); info[0]: comments (the video's new comment count).
     */
    public static void setComment(String videoId, String toUid, String commentId, String content, BaseCallback callback) {
        request("Video.setComment", "setComment")
                .params("videoid", videoId)
                .params("touid", toUid == null ? "" : toUid)
                .params("commentid", commentId == null ? "" : commentId)
                .params("content", content)
                .execute(callback);
    }

    // Music for videos, and publishing a video.

    /**
     * The music categories; info: {id, title, img_url} each.
     */
    public static void getMusicClassList(BaseCallback callback) {
        request("Music.getClassList", "getMusicClassList").execute(callback);
    }

    /**
     * A page of the hot music; info: Music rows.
     */
    public static void getHotMusicList(int page, BaseCallback callback) {
        request("Music.getHotList", "getHotMusicList").params("p", page).execute(callback);
    }

    /**
     * A page of one category's music.
     */
    public static void getMusicList(String classId, int page, BaseCallback callback) {
        request("Music.getListByClass", "getMusicList").params("classid", classId).params("p", page).execute(callback);
    }

    /**
     * A page of the music whose title or author holds the keyword.
     */
    public static void searchMusic(String keyword, int page, BaseCallback callback) {
        request("Music.searchMusic", "videoSearchMusic").params("key", keyword).params("p", page).execute(callback);
    }

    /**
     * A page of the signed-in user's favourite music.
     */
    public static void getCollectMusicList(int page, BaseCallback callback) {
        request("Music.getCollectList", "getMusicCollectList").params("p", page).execute(callback);
    }

    /**
     * Keeps a music among the favourites, or takes it out; info[0]: iscollect.
     */
    public static void setMusicCollect(String musicId, BaseCallback callback) {
        request("Music.setCollect", "setMusicCollect").params("musicid", musicId).execute(callback);
    }

    /**
     * Publishes a video whose file (href) and cover (thumb) are uploaded; musicId and goodsId may
     * be empty. info[0]: id.
     */
    public static void saveVideo(String title, String thumb, String href, String musicId, String goodsId, BaseCallback callback) {
        request("Video.setVideo", "saveVideo")
                .params("title", title)
                .params("thumb", thumb)
                .params("href", href)
                .params("music_id", musicId == null ? "" : musicId)
                .params("goodsid", goodsId == null ? "" : goodsId)
                .execute(callback);
    }

    /**
     * A page of the replies under a comment (info: the replies, oldest first).
     */
    public static void getReplies(String tag, String commentId, int page, BaseCallback callback) {
        request("Video.getReplys", tag).params("commentid", commentId).params("p", page).execute(callback);
    }

    /**
     * Counts a share of the video; info[0]: shares.
     */
    public static void addShare(String videoId, BaseCallback callback) {
        request("Video.addShare", "addShare").params("videoid", videoId).execute(callback);
    }

    /**
     * The reasons a video may be reported for; info: {id, name} each.
     */
    public static void getReportReasons(String tag, BaseCallback callback) {
        request("Video.getReportContentlist", tag).execute(callback);
    }

    /**
     * Reports a video: content is the reason picked and what the user wrote.
     */
    public static void report(String tag, String videoId, String content, BaseCallback callback) {
        request("Video.report", tag).params("videoid", videoId).params("content", content).execute(callback);
    }
}
