// Part of the API server stand-in (see StubServer for how to add services): the home feed's lists,
// a live class's rooms (also by sub-class) and the rooms nearby.
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class HomeServices implements ServiceArea {

    @Override
    public void register(Dispatcher d) {
        d.add("Home.getHot", this::getHot);
        d.add("Home.getClassLive", this::getClassLive);
        d.add("Home.getSubClassLive", this::getSubClassLive);
        d.add("Home.getNearby", this::getNearby);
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

    /** Rooms on air in one sub-class (subclass, by name) of a live class (liveclassid), paged (p). */
    private Object getSubClassLive(ApiRequest req, State state) {
        String subClass = req.param("subclass");
        List<JSONObject> rooms = new ArrayList<>();
        for (JSONObject room : roomsOnAir(state, req.param("liveclassid"))) {
            if (subClass.equals(room.getString("sub_class"))) {
                rooms.add(room);
            }
        }
        return req.page(rooms);
    }

    /**
     * Rooms on air whose anchors gave a place, nearest first from the viewer's coordinates (lng,
     * lat), each with its distance ("850m", "12.4km"), paged (p). No coordinates: code 1001.
     */
    private Object getNearby(ApiRequest req, State state) {
        String lng = req.param("lng", null);
        String lat = req.param("lat", null);
        if (lng == null || lat == null) {
            throw ApiError.code(1001, "无法获取您的位置");
        }
        List<JSONObject> rooms = new ArrayList<>();
        for (JSONObject room : roomsOnAir(state, null)) {
            if (room.containsKey("lng") && room.containsKey("lat")) {
                double km = distanceKm(Double.parseDouble(lat), Double.parseDouble(lng),
                        room.getDoubleValue("lat"), room.getDoubleValue("lng"));
                room.put("km", km);
                room.put("distance", km < 1 ? Math.round(km * 1000) + "m" : String.format(Locale.ROOT, "%.1fkm", km));
                rooms.add(room);
            }
        }
        rooms.sort((a, b) -> Double.compare(a.getDoubleValue("km"), b.getDoubleValue("km")));
        return req.page(rooms);
    }

    /** The great-circle distance between two points, in km. */
    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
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

    /** A room's type value as viewers get it: a price, or nothing for a password room. */
    static String typeValForViewers(JSONObject live) {
        return live.getIntValue("type") == 1 ? "" : live.getString("type_val");
    }

    /** A copy of the room row (a password room's without its password) plus its anchor's name, avatar and anchor level. */
    static JSONObject withAnchor(State state, JSONObject live) {
        JSONObject room = new JSONObject(true);
        room.putAll(live);
        room.put("type_val", typeValForViewers(live));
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
