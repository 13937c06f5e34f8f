// Part of the API server stand-in (see StubServer for how to add services): a viewer in a live
// room. Entering gives a chat token for the room and the chat server's address; the viewers are
// those in the room ("roomViewers", kept with ChatServer) on top of its counted audience ("nums");
// a password room (type 1) lets in a viewer whose password Live.checkLive took (1007 else);
// a timed room (type 3) takes its price (type_val) in coins for each minute, a paid room (type 2)
// once a viewer a live, and credits the anchor; mutes ("shutUps": liveuid, touid, type) are looked
// up; the anchor's stop ends the room, tells the room over the chat, and leaves the live's length,
// earnings and viewers for its end screen.
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class LiveRoomServices implements ServiceArea {

    @Override
    public void register(Dispatcher d) {
        d.add("Live.enterRoom", this::enterRoom);
        d.add("Live.getUserList", this::getUserList);
        d.add("Live.getVirNums", this::getVirNums);
        d.add("Live.getNotices", this::getNotices);
        d.add("Live.getShutStatus", this::getShutStatus);
        d.add("Live.timeCharge", this::charge);
        d.add("Live.roomCharge", this::charge);
        d.add("Live.stopRoom", this::stopRoom);
        d.add("Live.getLiveEndInfo", this::getLiveEndInfo);
    }

    /** The room on air of anchor liveuid (the stream, when given, must be its own); else 1005. */
    private static JSONObject onAir(ApiRequest req, State state) {
        JSONObject live = state.find("lives", "uid", req.param("liveuid"));
        String stream = req.param("stream", null);
        if (live == null || live.getIntValue("islive") != 1 || (stream != null && !stream.equals(live.getString("stream")))) {
            throw ApiError.code(1005, "直播已结束");
        }
        return live;
    }

    private Object enterRoom(ApiRequest req, State state) {
        JSONObject me = req.user();
        JSONObject live = onAir(req, state);
        String uid = me.getString("id");
        String liveUid = live.getString("uid");
        RoomAdminServices.refuseKicked(state, liveUid, uid);
        if (live.getIntValue("type") == 1 && !uid.equals(liveUid) && !hasTicket(state, live, uid)) {
            throw ApiError.code(1007, "密码错误");
        }
        String token = UUID.randomUUID().toString();
        JSONObject chatToken = new JSONObject(true);
        chatToken.put("uid", uid);
        chatToken.put("liveuid", liveUid);
        chatToken.put("token", token);
        state.table("chatTokens").add(chatToken);
        arrive(state, liveUid, uid);
        JSONObject info = new JSONObject(true);
        info.put("uid", uid);
        info.put("token", token);
        info.put("chatserver", req.chat.url());
        info.put("usertype", uid.equals(liveUid) ? 50 : RoomAdminServices.isAdmin(state, liveUid, uid) ? 40 : 30);
        info.put("isinner_tester", me.getIntValue("isinner_tester"));
        info.put("issuper", me.getIntValue("issuper"));
        info.put("speak_limit", state.settings().getIntValue("speakLimit"));
        info.put("barrage_limit", 0);
        info.put("privacy_status", live.getIntValue("privacy_status"));
        info.put("live_title", live.getString("title"));
        info.put("isattention", StartServices.followed(state, uid).contains(liveUid) ? 1 : 0);
        info.put("nums", String.valueOf(virNums(state, live)));
        info.put("userlist_time", 10);
        info.put("showid", live.getString("starttime"));
        JSONObject pulls = live.getJSONObject("pulls");
        info.put("isvideo", pulls == null ? "1" : "0");
        info.put("pull", live.getString("pull"));
        info.put("pulls", pulls == null ? new JSONObject() : pulls);
        info.put("guard_nums", GuardServices.guards(state, liveUid).size());
        info.put("guard", GuardServices.roomGuard(state, uid, liveUid));
        info.put("activity_limittime", new JSONArray());
        info.put("activity_daily", RoomActivityServices.activities(state, live));
        return info;
    }

    /** {userlist: the viewers connected to the room (not the anchor), vir_nums}. */
    private Object getUserList(ApiRequest req, State state) {
        JSONObject live = onAir(req, state);
        JSONArray users = new JSONArray();
        for (JSONObject viewer : state.where("roomViewers", "liveuid", live.getString("uid"))) {
            JSONObject u = state.find("users", "id", viewer.getString("uid"));
            if (u != null) {
                users.add(roomUser(state, u, live.getString("uid")));
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("userlist", users);
        info.put("vir_nums", String.valueOf(virNums(state, live)));
        return info;
    }

    private Object getVirNums(ApiRequest req, State state) {
        JSONObject info = new JSONObject(true);
        info.put("vir_nums", String.valueOf(virNums(state, onAir(req, state))));
        return info;
    }

    /** The room's counted audience plus the viewers in it now. */
    private static int virNums(State state, JSONObject live) {
        return live.getIntValue("nums") + state.where("roomViewers", "liveuid", live.getString("uid")).size();
    }

    /** A viewer (not the anchor) is in the room, once, and counts among the live's viewers. */
    static void arrive(State state, String liveUid, String uid) {
        if (uid.equals(liveUid)) {
            return;
        }
        for (JSONObject r : state.where("roomViewers", "liveuid", liveUid)) {
            if (uid.equals(r.getString("uid"))) {
                return;
            }
        }
        JSONObject viewer = new JSONObject(true);
        viewer.put("liveuid", liveUid);
        viewer.put("uid", uid);
        state.table("roomViewers").add(viewer);
        JSONObject live = state.find("lives", "uid", liveUid);
        JSONArray viewers = live.getJSONArray("viewers");
        if (viewers == null) {
            live.put("viewers", viewers = new JSONArray());
        }
        if (!viewers.contains(uid)) {
            viewers.add(uid);
        }
    }

    /** The room's notices, one text each. */
    private Object getNotices(ApiRequest req, State state) {
        List<String> texts = new ArrayList<>();
        for (JSONObject n : state.where("liveNotices", "liveuid", req.param("liveuid"))) {
            texts.add(n.getString("content"));
        }
        return texts;
    }

    /** Muted in this room (until the mute ends): code 1003 a day, 1004 a week, 1005 a month, 1001 for good; else 0. */
    private Object getShutStatus(ApiRequest req, State state) {
        String uid = req.user().getString("id");
        JSONObject shut = RoomAdminServices.shutUp(state, req.param("liveuid"), uid);
        if (shut != null) {
            String type = shut.getString("type");
            int code = "day".equals(type) ? 1003 : "week".equals(type) ? 1004 : "month".equals(type) ? 1005 : 1001;
            throw ApiError.code(code, "你已被禁言");
        }
        return null;
    }

    /**
     * One minute of a timed room, or the ticket of a paid room (type 2: once a viewer a live; the
     * viewer's "roomTickets" row, {uid, stream}): its price in coins from the viewer to the anchor;
     * 1008 when short.
     */
    private Object charge(ApiRequest req, State state) {
        JSONObject me = req.user();
        JSONObject live = onAir(req, state);
        boolean paid = hasTicket(state, live, me.getString("id"));
        int type = live.getIntValue("type");
        long price = type == 3 || type == 2 && !paid ? live.getLongValue("type_val") : 0;
        long coin = me.getLongValue("coin");
        if (coin < price) {
            throw ApiError.code(1008, "余额不足");
        }
        if (type == 2 && !paid) {
            addTicket(state, live, me.getString("id"));
        }
        me.put("coin", coin - price);
        JSONObject anchor = state.find("users", "id", live.getString("uid"));
        anchor.put("votes", anchor.getLongValue("votes") + price);
        live.put("votes_earned", live.getLongValue("votes_earned") + price);
        JSONObject info = new JSONObject(true);
        info.put("coin", String.valueOf(coin - price));
        return info;
    }

    /** The signed-in anchor ends their live: off air, and the room gets the stop-live message. */
    private Object stopRoom(ApiRequest req, State state) {
        JSONObject me = req.user();
        JSONObject live = state.find("lives", "uid", me.getString("id"));
        if (live == null || live.getIntValue("islive") != 1) {
            throw ApiError.code(1005, "直播已结束");
        }
        live.put("islive", 0);
        live.put("endtime", StartServices.now(state) / 1000);
        JSONObject stop = new JSONObject(true);
        stop.put("_method_", "stopLive");
        stop.put("action", 19);
        stop.put("msgtype", 1);
        stop.put("ct", "直播已结束");
        req.chat.sendToRoom(me.getString("id"), stop);
        return null;
    }

    /** The live of this stream: {votes earned, length hh:mm:ss, nums of viewers}. */
    private Object getLiveEndInfo(ApiRequest req, State state) {
        JSONObject live = state.find("lives", "stream", req.param("stream"));
        if (live == null) {
            throw ApiError.code(1001, "直播不存在");
        }
        long end = live.getIntValue("islive") == 1 ? StartServices.now(state) / 1000 : live.getLongValue("endtime");
        long seconds = Math.max(0, end - live.getLongValue("starttime"));
        JSONArray viewers = live.getJSONArray("viewers");
        JSONObject info = new JSONObject(true);
        info.put("votes", String.valueOf(live.getLongValue("votes_earned")));
        info.put("length", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        info.put("nums", viewers == null ? 0 : viewers.size());
        return info;
    }

    /**
     * A user as the room of anchor liveUid sees them: profile, VIP, guard type, mount (id 0:
     * none), contribution (the coins given to the anchor).
     */
    static JSONObject roomUser(State state, JSONObject u, String liveUid) {
        JSONObject user = StartServices.publicUser(u);
        user.put("vip", vip(u));
        user.put("vip_type", u.getIntValue("vip_type"));
        user.put("guard_type", GuardServices.roomGuard(state, u.getString("id"), liveUid).getIntValue("type"));
        JSONObject car = new JSONObject(true);
        car.put("id", 0);
        user.put("car", car);
        user.put("contribution", GiftServices.givers(state, liveUid, "all").getOrDefault(u.getString("id"), 0L));
        return user;
    }

    /** {type}: the user's VIP (0 none). */
    static JSONObject vip(JSONObject u) {
        JSONObject vip = new JSONObject(true);
        vip.put("type", u.getIntValue("vip_type"));
        return vip;
    }

    /** Whether the user holds a ticket ("roomTickets": uid, stream) for this live. */
    static boolean hasTicket(State state, JSONObject live, String uid) {
        for (JSONObject ticket : state.where("roomTickets", "stream", live.getString("stream"))) {
            if (uid.equals(ticket.getString("uid"))) {
                return true;
            }
        }
        return false;
    }

    /** Gives the user a ticket for this live. */
    static void addTicket(State state, JSONObject live, String uid) {
        JSONObject ticket = new JSONObject(true);
        ticket.put("uid", uid);
        ticket.put("stream", live.getString("stream"));
        state.table("roomTickets").add(ticket);
    }
}
