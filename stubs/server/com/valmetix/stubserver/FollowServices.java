// Part of the API server stand-in (see StubServer for how to add services): following users, a
// user's follows and the user search, over the "follows" table (a row {uid, touid}: uid follows
// touid) that the follow tab, the fans list and the counts also read.
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class FollowServices implements ServiceArea {

    @Override
    public void register(Dispatcher d) {
        d.add("User.setAttent", this::setAttent);
        d.add("User.getFollowsList", this::getFollowsList);
        d.add("Home.search", this::search);
    }

    /** The signed-in user follows touid, or unfollows when already following: {isattent: 1 or 0}. */
    private Object setAttent(ApiRequest req, State state) {
        String uid = req.user().getString("id");
        String touid = req.param("touid");
        if (uid.equals(touid)) {
            throw ApiError.code(1001, "不能关注自己");
        }
        if (state.find("users", "id", touid) == null) {
            throw ApiError.code(1002, "用户不存在");
        }
        List<JSONObject> follows = state.table("follows");
        boolean following = follows.removeIf(f -> uid.equals(f.getString("uid")) && touid.equals(f.getString("touid")));
        if (!following) {
            JSONObject follow = new JSONObject(true);
            follow.put("uid", uid);
            follow.put("touid", touid);
            follows.add(follow);
        }
        JSONObject info = new JSONObject(true);
        info.put("isattent", following ? 0 : 1);
        return info;
    }

    /** The users touid follows, the latest follow first, paged (p), with the viewer's isattention. Unknown touid: code 1001. */
    private Object getFollowsList(ApiRequest req, State state) {
        String touid = req.param("touid");
        if (state.find("users", "id", touid) == null) {
            throw ApiError.code(1001, "用户不存在");
        }
        List<JSONObject> follows = state.where("follows", "uid", touid);
        List<JSONObject> users = new ArrayList<>();
        for (int i = follows.size() - 1; i >= 0; i--) {
            JSONObject u = state.find("users", "id", follows.get(i).getString("touid"));
            if (u != null) {
                users.add(u);
            }
        }
        return withAttention(req, state, req.page(users));
    }

    /** Users whose id is the key or whose name holds it (any case), paged (p), with the viewer's isattention. */
    private Object search(ApiRequest req, State state) {
        String key = req.param("key").trim().toLowerCase(Locale.ROOT);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject u : state.table("users")) {
            if (key.equals(u.getString("id")) || u.getString("user_nicename").toLowerCase(Locale.ROOT).contains(key)) {
                found.add(u);
            }
        }
        return withAttention(req, state, req.page(found));
    }

    private static List<JSONObject> withAttention(ApiRequest req, State state, List<JSONObject> users) {
        Set<String> followed = StartServices.followed(state, req.params.get("uid"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject u : users) {
            JSONObject p = StartServices.publicUser(u);
            p.put("isattention", followed.contains(u.getString("id")) ? 1 : 0);
            out.add(p);
        }
        return out;
    }
}
