// Part of the API server stand-in (see StubServer for how to add services): what a user may do to
// another in a live room, and the anchor's room lists. A user's card in a room tells the viewer's
// rights ("action"); the anchor names admins ("roomAdmins": liveuid, uid); the anchor and admins
// mute ("shutUps": liveuid, touid, type, endtime: muted until then) and kick ("roomKicks":
// liveuid, touid, stream: kept out of that live, and on the room's black list); a super admin
// (users' issuper 1) closes a live and may ban its anchor; reports are kept ("reports"); the rooms
// of the same class are the related rooms; the lists behind room manage; an anchor's recorded lives
// ("liveRecords").
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class RoomAdminServices implements ServiceArea {

    private static final long DAY = 24L * 3600;

    @Override
    public void register(Dispatcher d) {
        d.add("Live.getPop", this::getPop);
        d.add("Live.setAdmin", this::setAdmin);
        d.add("Live.getAdminList", this::getAdminList);
        d.add("Live.setShutUp", this::setShutUp);
        d.add("Live.kicking", this::kicking);
        d.add("Live.superStopRoom", this::superStopRoom);
        d.add("Live.reportUser", this::reportUser);
        d.add("Live.getReportClass", (req, state) -> state.table("liveReportReasons"));
        d.add("Live.setReport", this::reportUser);
        d.add("Home.getChildTagsSidebar", this::relatedRooms);
        d.add("Live.getMyAdminRoomList", this::myAdminRooms);
        d.add("Live.getLiveRecord", this::liveRecords);
        d.add("Livemanage.getShutList", (req, state) -> users(req, state, "shutUps"));
        d.add("Livemanage.cancelShut", (req, state) -> cancel(req, state, "shutUps"));
        d.add("Livemanage.getBlackList", (req, state) -> users(req, state, "roomKicks"));
        d.add("Livemanage.cancelBlack", (req, state) -> cancel(req, state, "roomKicks"));
    }

    static boolean isAdmin(State state, String liveUid, String uid) {
        return row(state, "roomAdmins", liveUid, "uid", uid) != null;
    }

    /** The row of table for this room whose field is uid, or null. */
    private static JSONObject row(State state, String table, String liveUid, String field, String uid) {
        for (JSONObject r : state.where(table, "liveuid", liveUid)) {
            if (r.getString(field).equals(uid)) {
                return r;
            }
        }
        return null;
    }

    /** uid's mute in the room while it lasts (an ended one is dropped), or null. */
    static JSONObject shutUp(State state, String liveUid, String uid) {
        JSONObject shut = row(state, "shutUps", liveUid, "touid", uid);
        if (shut != null && shut.containsKey("endtime") && shut.getLongValue("endtime") <= StartServices.now(state) / 1000) {
            state.table("shutUps").remove(shut);
            return null;
        }
        return shut;
    }

    /** A user kicked from the anchor's live on air now can't enter it again (code 1006). */
    static void refuseKicked(State state, String liveUid, String uid) {
        JSONObject live = state.find("lives", "uid", liveUid);
        JSONObject kick = row(state, "roomKicks", liveUid, "touid", uid);
        if (live != null && kick != null && kick.getString("stream").equals(live.getString("stream"))) {
            throw ApiError.code(1006, "你已被踢出直播间");
        }
    }

    /** The anchor of liveuid, or (adminToo) one of its admins; otherwise code 1001. */
    private static JSONObject manager(ApiRequest req, State state, boolean adminToo) {
        JSONObject me = req.user();
        String liveUid = req.param("liveuid");
        if (!me.getString("id").equals(liveUid) && !(adminToo && isAdmin(state, liveUid, me.getString("id")))) {
            throw ApiError.code(1001, "无权操作");
        }
        return me;
    }

    /** Someone the anchor or an admin acts on: a user, and not the anchor (nor, for an admin, another admin). */
    private static JSONObject target(ApiRequest req, State state, JSONObject me) {
        String liveUid = req.param("liveuid");
        String touid = req.param("touid");
        JSONObject to = state.find("users", "id", touid);
        if (to == null || touid.equals(liveUid) || (!me.getString("id").equals(liveUid) && isAdmin(state, liveUid, touid))) {
            throw ApiError.code(1002, "无权操作该用户");
        }
        return to;
    }

    /**
     * touid as the room shows them to the viewer, with action: 0 oneself, 60 a super admin looking
     * at the anchor, 501/502 the anchor looking at a viewer (502: an admin), 40 an admin looking at
     * a viewer, else 30.
     */
    private Object getPop(ApiRequest req, State state) {
        JSONObject me = req.user();
        String uid = me.getString("id");
        String liveUid = req.param("liveuid");
        String touid = req.param("touid");
        JSONObject to = state.find("users", "id", touid);
        if (to == null) {
            throw ApiError.code(1001, "用户不存在");
        }
        int action = 30;
        if (uid.equals(touid)) {
            action = 0;
        } else if (me.getIntValue("issuper") == 1 && touid.equals(liveUid)) {
            action = 60;
        } else if (uid.equals(liveUid)) {
            action = isAdmin(state, liveUid, touid) ? 502 : 501;
        } else if (isAdmin(state, liveUid, uid) && !touid.equals(liveUid) && !isAdmin(state, liveUid, touid)) {
            action = 40;
        }
        JSONObject info = StartServices.publicUser(to);
        info.put("fans", state.where("follows", "touid", touid).size());
        info.put("isattention", StartServices.followed(state, uid).contains(touid) ? 1 : 0);
        info.put("action", action);
        return info;
    }

    /** The anchor makes touid an admin, or no longer one: {isadmin}. */
    private Object setAdmin(ApiRequest req, State state) {
        JSONObject me = manager(req, state, false);
        target(req, state, me);
        String liveUid = req.param("liveuid");
        String touid = req.param("touid");
        JSONObject admin = row(state, "roomAdmins", liveUid, "uid", touid);
        if (admin != null) {
            state.table("roomAdmins").remove(admin);
        } else {
            admin = new JSONObject(true);
            admin.put("liveuid", liveUid);
            admin.put("uid", touid);
            state.table("roomAdmins").add(admin);
        }
        JSONObject info = new JSONObject(true);
        info.put("isadmin", isAdmin(state, liveUid, touid) ? 1 : 0);
        return info;
    }

    private Object getAdminList(ApiRequest req, State state) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject admin : state.where("roomAdmins", "liveuid", req.param("liveuid"))) {
            out.add(StartServices.publicUser(state.find("users", "id", admin.getString("uid"))));
        }
        return out;
    }

    /** The anchor or an admin mutes touid for a "day", "week" or "month" (in place of an earlier mute). */
    private Object setShutUp(ApiRequest req, State state) {
        JSONObject me = manager(req, state, true);
        target(req, state, me);
        String time = req.param("time");
        int days = "day".equals(time) ? 1 : "week".equals(time) ? 7 : "month".equals(time) ? 30 : 0;
        if (days == 0) {
            throw ApiError.code(1003, "禁言时长错误");
        }
        JSONObject shut = shutUp(state, req.param("liveuid"), req.param("touid"));
        if (shut == null) {
            shut = new JSONObject(true);
            shut.put("liveuid", req.param("liveuid"));
            shut.put("touid", req.param("touid"));
            state.table("shutUps").add(shut);
        }
        shut.put("type", time);
        shut.put("endtime", StartServices.now(state) / 1000 + days * DAY);
        return null;
    }

    /** The anchor or an admin sends touid out of the live on air; they stay out of it. */
    private Object kicking(ApiRequest req, State state) {
        JSONObject me = manager(req, state, true);
        target(req, state, me);
        String liveUid = req.param("liveuid");
        String touid = req.param("touid");
        JSONObject live = state.find("lives", "uid", liveUid);
        if (live == null || live.getIntValue("islive") != 1) {
            throw ApiError.code(1005, "直播已结束");
        }
        JSONObject kick = row(state, "roomKicks", liveUid, "touid", touid);
        if (kick == null) {
            kick = new JSONObject(true);
            kick.put("liveuid", liveUid);
            kick.put("touid", touid);
            state.table("roomKicks").add(kick);
        }
        kick.put("stream", live.getString("stream"));
        state.table("roomViewers").removeIf(v -> liveUid.equals(v.getString("liveuid")) && touid.equals(v.getString("uid")));
        return null;
    }

    /** A super admin ends the anchor's live (type 0, 1), or ends it and bans the anchor (2): {msg}. */
    private Object superStopRoom(ApiRequest req, State state) {
        if (req.user().getIntValue("issuper") != 1) {
            throw ApiError.code(1001, "无权操作");
        }
        JSONObject live = state.find("lives", "uid", req.param("liveuid"));
        if (live == null || live.getIntValue("islive") != 1) {
            throw ApiError.code(1005, "直播已结束");
        }
        live.put("islive", 0);
        live.put("endtime", StartServices.now(state) / 1000);
        boolean ban = req.intParam("type", 0) == 2;
        if (ban) {
            state.find("users", "id", live.getString("uid")).put("ban", 1);
        }
        JSONObject info = new JSONObject(true);
        info.put("msg", ban ? "直播已关闭，账号已禁用" : "直播已关闭");
        return info;
    }

    /** A report of touid (a user, or an anchor's live) is kept with its reporter and words. */
    private Object reportUser(ApiRequest req, State state) {
        String touid = req.param("touid");
        if (state.find("users", "id", touid) == null) {
            throw ApiError.code(1001, "用户不存在");
        }
        JSONObject report = new JSONObject(true);
        report.put("uid", req.user().getString("id"));
        report.put("touid", touid);
        report.put("type", req.param("type", "live"));
        report.put("content", req.param("content"));
        report.put("addtime", StartServices.now(state) / 1000);
        state.table("reports").add(report);
        return null;
    }

    /** The rooms on air of the class (those of the same sub class first), but liveuid's. */
    private Object relatedRooms(ApiRequest req, State state) {
        String liveUid = req.param("liveuid");
        String subClass = req.param("sub_class", "");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject live : state.where("lives", "liveclassid", req.param("liveclassid"))) {
            if (live.getIntValue("islive") == 1 && !live.getString("uid").equals(liveUid)) {
                JSONObject room = new JSONObject(true);
                room.putAll(live);
                room.put("type_val", HomeServices.typeValForViewers(live));
                room.put("live_sub_class", live.getString("sub_class"));
                room.put("userInfo", StartServices.publicUser(state.find("users", "id", live.getString("uid"))));
                out.add(subClass.equals(live.getString("sub_class")) ? 0 : out.size(), room);
            }
        }
        return out;
    }

    private Object myAdminRooms(ApiRequest req, State state) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject admin : state.where("roomAdmins", "uid", req.user().getString("id"))) {
            out.add(StartServices.publicUser(state.find("users", "id", admin.getString("liveuid"))));
            out.get(out.size() - 1).put("uid", admin.getString("liveuid"));
        }
        return req.page(out);
    }

    /** The users of the room's mutes (those still on) or kicks, for its anchor or admins. */
    private Object users(ApiRequest req, State state, String table) {
        manager(req, state, true);
        String liveUid = req.param("liveuid");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : new ArrayList<>(state.where(table, "liveuid", liveUid))) {
            if (!"shutUps".equals(table) || shutUp(state, liveUid, r.getString("touid")) != null) {
                JSONObject user = StartServices.publicUser(state.find("users", "id", r.getString("touid")));
                user.put("uid", r.getString("touid"));
                out.add(user);
            }
        }
        return req.page(out);
    }

    private Object cancel(ApiRequest req, State state, String table) {
        manager(req, state, true);
        JSONObject r = row(state, table, req.param("liveuid"), "touid", req.param("touid"));
        if (r != null) {
            state.table(table).remove(r);
        }
        return null;
    }

    /** The recorded lives of touid, newest first: {id, title, date_endtime, nums, url}. */
    private Object liveRecords(ApiRequest req, State state) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : state.where("liveRecords", "uid", req.param("touid"))) {
            JSONObject record = new JSONObject(true);
            record.put("id", r.getString("id"));
            record.put("title", r.getString("title"));
            record.put("date_endtime", StartServices.format(r.getLongValue("endtime") * 1000, "yyyy-MM-dd HH:mm"));
            record.put("nums", r.getLongValue("nums"));
            record.put("url", req.withUrls(r, "url").getString("url"));
            out.add(0, record);
        }
        return req.page(out);
    }
}
