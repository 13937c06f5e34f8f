// Part of the API server stand-in (see StubServer for how to add services): a user's fans, from the
// "follows" table (a row {uid, touid}: uid follows touid).
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class FansServices implements ServiceArea {

    @Override
    public void register(Dispatcher d) {
        d.add("User.getFansList", this::getFansList);
    }

    /**
     * The users who follow touid, the latest follow first, a page at a time (p), each with
     * isattention: whether the viewer (uid, may be absent) follows that fan. Unknown touid: code 1001.
     */
    private Object getFansList(ApiRequest req, State state) {
        String touid = req.param("touid");
        if (state.find("users", "id", touid) == null) {
            throw ApiError.code(1001, "用户不存在");
        }
        List<JSONObject> follows = state.where("follows", "touid", touid);
        List<JSONObject> fans = new ArrayList<>();
        for (int i = follows.size() - 1; i >= 0; i--) {
            JSONObject u = state.find("users", "id", follows.get(i).getString("uid"));
            if (u != null) {
                fans.add(u);
            }
        }
        Set<String> followed = StartServices.followed(state, req.params.get("uid"));
        List<JSONObject> page = new ArrayList<>();
        for (JSONObject u : req.page(fans)) {
            JSONObject fan = StartServices.publicUser(u);
            fan.put("isattention", followed.contains(u.getString("id")) ? 1 : 0);
            page.add(fan);
        }
        return page;
    }
}
