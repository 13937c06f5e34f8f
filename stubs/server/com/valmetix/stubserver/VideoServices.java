// Part of the API server stand-in (see StubServer for how to add services): what is done to a short
// video: likes ("videoLikes": uid likes videoid; the video's "likes" counts them), comments and
// replies ("videoComments": a reply's commentid is the comment it hangs under, "0" for a comment;
// the video's "comments" counts both), comment likes ("commentLikes"), deletes by the owner only,
// report reasons and reports ("reportReasons", "videoReports"), and shares (the video's "shares").
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class VideoServices implements ServiceArea {

    @Override
    public void register(Dispatcher d) {
        d.add("Video.addLike", this::addLike);
        d.add("Video.getComments", this::getComments);
        d.add("Video.getReplys", this::getReplys);
        d.add("Video.setComment", this::setComment);
        d.add("Video.addCommentLike", this::addCommentLike);
        d.add("Video.delComments", this::delComments);
        d.add("Video.del", this::del);
        d.add("Video.getReportContentlist", this::getReportContentlist);
        d.add("Video.report", this::report);
        d.add("Video.addShare", this::addShare);
    }

    /** Likes the video, or takes the like back: {islike, likes}. */
    private Object addLike(ApiRequest req, State state) {
        String uid = req.user().getString("id");
        JSONObject video = video(req, state);
        boolean liked = toggle(state, "videoLikes", "videoid", video.getString("id"), uid);
        video.put("likes", Math.max(0, video.getIntValue("likes") + (liked ? 1 : -1)));
        return likeState(liked, video);
    }

    /**
     * {total: the video's comments and replies, comments: a page of its comments, newest first,
     * each with its number of replies (replys) and the first of them (replylist)}.
     */
    private Object getComments(ApiRequest req, State state) {
        JSONObject video = video(req, state);
        List<JSONObject> top = new ArrayList<>();
        for (JSONObject c : state.where("videoComments", "videoid", video.getString("id"))) {
            if ("0".equals(c.getString("commentid"))) {
                top.add(c);
            }
        }
        top.sort((a, b) -> older(b, a));
        String viewer = req.params.get("uid");
        JSONArray comments = new JSONArray();
        for (JSONObject c : req.page(top)) {
            JSONObject out = comment(state, c, viewer);
            List<JSONObject> replies = replies(state, c.getString("id"));
            out.put("replys", replies.size());
            JSONArray first = new JSONArray();
            if (!replies.isEmpty()) {
                first.add(comment(state, replies.get(0), viewer));
            }
            out.put("replylist", first);
            comments.add(out);
        }
        JSONObject info = new JSONObject(true);
        info.put("total", video.getString("comments"));
        info.put("comments", comments);
        return Reply.object(info);
    }

    /** A page of the replies under a comment (commentid), oldest first. */
    private Object getReplys(ApiRequest req, State state) {
        JSONObject parent = state.find("videoComments", "id", req.param("commentid"));
        if (parent == null) {
            throw ApiError.code(1001, "评论不存在");
        }
        List<JSONObject> page = new ArrayList<>();
        for (JSONObject r : req.page(replies(state, parent.getString("id")))) {
            page.add(comment(state, r, req.params.get("uid")));
        }
        return page;
    }

    /**
     * Comments on the video, or replies to one of its comments (commentid; a reply to a reply hangs
     * under the same comment): {comments: the video's new count}. Empty content: code 1001.
     */
    private Object setComment(ApiRequest req, State state) {
        String uid = req.user().getString("id");
        JSONObject video = video(req, state);
        String content = req.param("content", "").trim();
        if (content.isEmpty()) {
            throw ApiError.code(1001, "评论内容不能为空");
        }
        String parentId = "0";
        String touid = video.getString("uid");
        String replyTo = req.param("commentid", "");
        if (!replyTo.isEmpty()) {
            JSONObject target = state.find("videoComments", "id", replyTo);
            if (target == null || !video.getString("id").equals(target.getString("videoid"))) {
                throw ApiError.code(1002, "评论不存在");
            }
            parentId = "0".equals(target.getString("commentid")) ? target.getString("id") : target.getString("commentid");
            touid = target.getString("uid");
        }
        JSONObject row = new JSONObject(true);
        row.put("id", String.valueOf(state.nextId("videoComments")));
        row.put("videoid", video.getString("id"));
        row.put("uid", uid);
        row.put("touid", touid);
        row.put("commentid", parentId);
        row.put("content", content);
        row.put("likes", 0);
        row.put("addtime", StartServices.now(state) / 1000);
        state.table("videoComments").add(row);
        video.put("comments", video.getIntValue("comments") + 1);
        JSONObject info = new JSONObject(true);
        info.put("id", row.getString("id"));
        info.put("comments", video.getString("comments"));
        return info;
    }

    /** Likes a comment, or takes the like back: {islike, likes}. */
    private Object addCommentLike(ApiRequest req, State state) {
        String uid = req.user().getString("id");
        JSONObject comment = state.find("videoComments", "id", req.param("commentid"));
        if (comment == null) {
            throw ApiError.code(1001, "评论不存在");
        }
        boolean liked = toggle(state, "commentLikes", "commentid", comment.getString("id"), uid);
        comment.put("likes", Math.max(0, comment.getIntValue("likes") + (liked ? 1 : -1)));
        return likeState(liked, comment);
    }

    /** Deletes one's own comment and the replies under it; anyone else's: code 1002. */
    private Object delComments(ApiRequest req, State state) {
        String uid = req.user().getString("id");
        JSONObject comment = state.find("videoComments", "id", req.param("commentid"));
        if (comment == null) {
            throw ApiError.code(1001, "评论不存在");
        }
        if (!uid.equals(comment.getString("uid"))) {
            throw ApiError.code(1002, "只能删除自己的评论");
        }
        List<JSONObject> gone = replies(state, comment.getString("id"));
        gone.add(comment);
        state.table("videoComments").removeAll(gone);
        JSONObject video = state.find("videos", "id", comment.getString("videoid"));
        if (video != null) {
            video.put("comments", Math.max(0, video.getIntValue("comments") - gone.size()));
        }
        return null;
    }

    /** Deletes one's own video with its likes and comments; anyone else's: code 1002. */
    private Object del(ApiRequest req, State state) {
        String uid = req.user().getString("id");
        JSONObject video = video(req, state);
        if (!uid.equals(video.getString("uid"))) {
            throw ApiError.code(1002, "只能删除自己的视频");
        }
        state.table("videos").remove(video);
        state.table("videoLikes").removeAll(state.where("videoLikes", "videoid", video.getString("id")));
        state.table("videoComments").removeAll(state.where("videoComments", "videoid", video.getString("id")));
        return null;
    }

    /** The reasons a video may be reported for, in their order. */
    private Object getReportContentlist(ApiRequest req, State state) {
        return state.table("reportReasons");
    }

    /** Keeps a report of the video (content: the reason and what the user wrote). */
    private Object report(ApiRequest req, State state) {
        String uid = req.user().getString("id");
        JSONObject video = video(req, state);
        JSONObject row = new JSONObject(true);
        row.put("id", String.valueOf(state.nextId("videoReports")));
        row.put("uid", uid);
        row.put("touid", video.getString("uid"));
        row.put("videoid", video.getString("id"));
        row.put("content", req.param("content"));
        row.put("addtime", StartServices.now(state) / 1000);
        state.table("videoReports").add(row);
        return row;
    }

    /** Counts a share of the video: {shares}. */
    private Object addShare(ApiRequest req, State state) {
        JSONObject video = video(req, state);
        video.put("shares", video.getIntValue("shares") + 1);
        JSONObject info = new JSONObject(true);
        info.put("shares", video.getString("shares"));
        return info;
    }

    // ---- helpers ----

    private static JSONObject video(ApiRequest req, State state) {
        JSONObject video = state.find("videos", "id", req.param("videoid"));
        if (video == null) {
            throw ApiError.code(1000, "视频不存在");
        }
        return video;
    }

    /** Adds the user's row to the table, or removes it when there is one; true when added. */
    private static boolean toggle(State state, String table, String field, String id, String uid) {
        for (JSONObject row : state.where(table, field, id)) {
            if (uid.equals(row.getString("uid"))) {
                state.table(table).remove(row);
                return false;
            }
        }
        JSONObject row = new JSONObject(true);
        row.put("uid", uid);
        row.put(field, id);
        state.table(table).add(row);
        return true;
    }

    private static JSONObject likeState(boolean liked, JSONObject row) {
        JSONObject info = new JSONObject(true);
        info.put("islike", liked ? 1 : 0);
        info.put("likes", row.getString("likes"));
        return info;
    }

    /** The replies under a comment, oldest first. */
    private static List<JSONObject> replies(State state, String commentId) {
        List<JSONObject> out = state.where("videoComments", "commentid", commentId);
        out.sort(VideoServices::older);
        return out;
    }

    /** Orders comments by time, then by id (those of one second in the order they came). */
    private static int older(JSONObject a, JSONObject b) {
        int byTime = Long.compare(a.getLongValue("addtime"), b.getLongValue("addtime"));
        return byTime != 0 ? byTime : Long.compare(a.getLongValue("id"), b.getLongValue("id"));
    }

    /** A comment as the app reads it: its author (userinfo), time, likes and the viewer's like. */
    private static JSONObject comment(State state, JSONObject c, String viewer) {
        JSONObject out = new JSONObject(true);
        out.putAll(c);
        JSONObject author = state.find("users", "id", c.getString("uid"));
        out.put("userinfo", author == null ? new JSONObject() : StartServices.publicUser(author));
        out.put("datetime", StartServices.format(c.getLongValue("addtime") * 1000, "MM-dd HH:mm"));
        boolean liked = false;
        for (JSONObject like : state.where("commentLikes", "commentid", c.getString("id"))) {
            liked |= like.getString("uid").equals(viewer);
        }
        out.put("islike", liked ? 1 : 0);
        out.put("likes", c.getString("likes"));
        return out;
    }
}
