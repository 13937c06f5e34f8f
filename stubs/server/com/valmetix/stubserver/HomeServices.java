// Part of the API server stand-in (see StubServer for how to add services): the home feed's lists.
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class HomeServices implements ServiceArea {

    @Override
    public void register(Dispatcher d) {
        d.add("Home.getHot", this::getHot);
        d.add("Home.getClassLive", this::getClassLive);
    }

    /** Rooms on air, most viewers first, a page at a time (p). No login needed. */
    private Object getHot(ApiRequest req, State state) {
        return req.page(roomsOnAir(state, null));
    }

    /** Rooms on air in one live class (liveclassid), most viewers first, paged (p); unknown class: code 1001. */
    private Object getClassLive(ApiRequest req, State state) {
        String classId = req.param("liveclassid");
        if (state.find("liveClasses", "id", classId) == null) {
            throw ApiError.code(1001, "直播分类不存在");
        }
        return req.page(roomsOnAir(state, classId));
    }

    static List<JSONObject> roomsOnAir(State state, String classId) {
        List<JSONObject> rooms = new ArrayList<>();
        for (JSONObject live : state.table("lives")) {
            if (live.getIntValue("islive") != 1) {
                continue;
            }
            if (classId != null && !classId.equals(live.getString("liveclassid"))) {
                continue;
            }
            rooms.add(withAnchor(state, live));
        }
        rooms.sort((a, b) -> Integer.compare(b.getIntValue("nums"), a.getIntValue("nums")));
        return rooms;
    }

    /** A copy of the room row plus its anchor's name, avatar and anchor level. */
    static JSONObject withAnchor(State state, JSONObject live) {
        JSONObject room = new JSONObject(true);
        room.putAll(live);
        JSONObject anchor = state.find("users", "id", live.getString("uid"));
        if (anchor != null) {
            room.put("user_nicename", anchor.getString("user_nicename"));
            room.put("avatar", anchor.getString("avatar"));
            room.put("avatar_thumb", anchor.getString("avatar_thumb"));
            room.put("level_anchor", anchor.getIntValue("level_anchor"));
        }
        return room;
    }
}
