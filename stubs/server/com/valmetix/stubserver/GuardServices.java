// Part of the API server stand-in (see StubServer for how to add services): guards of an anchor,
// bought for coins (data.json's "guardLevels", with "guardPrivileges") and kept in "guards"
// ({uid, touid, type, endtime}: the guard, the anchor, 1 month or 2 year, end in seconds). The
// price is credited to the anchor's votes. The same type again extends the guard; another type
// starts over from now; a lower type than the one held is refused.
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class GuardServices implements ServiceArea {

    @Override
    public void register(Dispatcher d) {
        d.add("Guard.getGuardBuyList", this::getGuardBuyList);
        d.add("Guard.buyGuard", this::buyGuard);
        d.add("Guard.getGuardList", this::getGuardList);
    }

    /** {list: the guard levels, privilege: every privilege, coin: the viewer's coins}. */
    private Object getGuardBuyList(ApiRequest req, State state) {
        JSONObject info = new JSONObject(true);
        info.put("list", state.table("guardLevels"));
        info.put("privilege", state.table("guardPrivileges"));
        info.put("coin", req.user().getLongValue("coin"));
        return info;
    }

    /**
     * Guard level guardid of the anchor liveuid on air with stream, for its coins (code 1001 when
     * short; 1002 when a higher guard is held). Answers {votestotal, guard_nums, type, guard_thumb,
     * endtime (date), coin, level}.
     */
    private Object buyGuard(ApiRequest req, State state) {
        JSONObject me = req.user();
        JSONObject live = state.find("lives", "uid", req.param("liveuid"));
        if (live == null || live.getIntValue("islive") != 1 || !live.getString("stream").equals(req.param("stream"))) {
            throw ApiError.code(1005, "直播已结束");
        }
        JSONObject level = state.find("guardLevels", "id", req.param("guardid"));
        if (level == null) {
            throw ApiError.code(1003, "守护信息错误");
        }
        long price = level.getLongValue("coin");
        if (me.getLongValue("coin") < price) {
            throw ApiError.code(1001, "余额不足");
        }
        long now = StartServices.now(state) / 1000;
        String uid = me.getString("id");
        String anchorUid = live.getString("uid");
        JSONObject guard = guardOf(state, uid, anchorUid);
        boolean active = guard != null && guard.getLongValue("endtime") > now;
        if (active && guard.getIntValue("type") > level.getIntValue("type")) {
            throw ApiError.code(1002, "已开通更高级的守护");
        }
        if (guard == null) {
            guard = new JSONObject(true);
            guard.put("uid", uid);
            guard.put("touid", anchorUid);
            state.table("guards").add(guard);
        }
        long from = active && guard.getIntValue("type") == level.getIntValue("type") ? guard.getLongValue("endtime") : now;
        guard.put("type", level.getIntValue("type"));
        guard.put("endtime", from + level.getLongValue("days") * 86400);
        me.put("coin", me.getLongValue("coin") - price);
        JSONObject anchor = state.find("users", "id", anchorUid);
        anchor.put("votes", anchor.getLongValue("votes") + price);

        JSONObject info = new JSONObject(true);
        info.put("votestotal", String.valueOf(anchor.getLongValue("votes")));
        info.put("guard_nums", guards(state, anchorUid).size());
        info.put("type", level.getIntValue("type"));
        info.put("guard_thumb", level.getString("thumb"));
        info.put("endtime", StartServices.format(guard.getLongValue("endtime") * 1000, "yyyy-MM-dd"));
        info.put("coin", me.getLongValue("coin"));
        info.put("level", me.getIntValue("level"));
        return info;
    }

    /**
     * A page of the guards of liveuid now: {user_nicename, avatar, sex, level, type, contribute:
     * the coins they gave the anchor this week}, the higher type first, then the more given.
     */
    private Object getGuardList(ApiRequest req, State state) {
        String anchorUid = req.param("liveuid");
        Map<String, Long> week = GiftServices.givers(state, anchorUid, "week");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject guard : guards(state, anchorUid)) {
            JSONObject row = StartServices.publicUser(state.find("users", "id", guard.getString("uid")));
            row.put("type", guard.getIntValue("type"));
            row.put("contribute", week.getOrDefault(guard.getString("uid"), 0L));
            rows.add(row);
        }
        rows.sort((a, b) -> a.getIntValue("type") != b.getIntValue("type") ? b.getIntValue("type") - a.getIntValue("type")
                : Long.compare(b.getLongValue("contribute"), a.getLongValue("contribute")));
        return req.page(rows);
    }

    /** The anchor's guards whose time has not run out. */
    static List<JSONObject> guards(State state, String anchorUid) {
        long now = StartServices.now(state) / 1000;
        List<JSONObject> active = new ArrayList<>();
        for (JSONObject guard : state.where("guards", "touid", anchorUid)) {
            if (guard.getLongValue("endtime") > now) {
                active.add(guard);
            }
        }
        return active;
    }

    /** The user's guard of the anchor as a room sees it: {type (0 none), endtime (date), thumb}. */
    static JSONObject roomGuard(State state, String uid, String anchorUid) {
        JSONObject guard = guardOf(state, uid, anchorUid);
        JSONObject info = new JSONObject(true);
        boolean active = guard != null && guard.getLongValue("endtime") > StartServices.now(state) / 1000;
        info.put("type", active ? guard.getIntValue("type") : 0);
        if (active) {
            info.put("endtime", StartServices.format(guard.getLongValue("endtime") * 1000, "yyyy-MM-dd"));
            info.put("thumb", state.find("guardLevels", "type", guard.getIntValue("type")).getString("thumb"));
        }
        return info;
    }

    private static JSONObject guardOf(State state, String uid, String anchorUid) {
        for (JSONObject guard : state.where("guards", "touid", anchorUid)) {
            if (uid.equals(guard.getString("uid"))) {
                return guard;
            }
        }
        return null;
    }
}
