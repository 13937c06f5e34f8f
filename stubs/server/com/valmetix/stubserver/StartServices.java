// Part of the API server stand-in (see StubServer for how to add services): what the program start
// asks for: the first-run record, and what the four tabs load when they open (home feeds and
// slides, the ranking strip, follows, discovery videos, the signed-in user with the me page's
// menus, the sign-in bonus, system messages, chat profiles) and the room check before entering.
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

public final class StartServices implements ServiceArea {

    static final long DAY = 24L * 3600 * 1000;

    @Override
    public void register(Dispatcher d) {
        d.add("Home.setFirstRun", this::setFirstRun);
        d.add("Home.getHomeLive", this::getHomeLive);
        d.add("Home.getSlide", this::getSlide);
        d.add("Home.getClassSlide", this::getClassSlide);
        d.add("Home.getRankTop", this::getRankTop);
        d.add("Home.getGuessLike", this::getGuessLike);
        d.add("Home.getFollow", this::getFollow);
        d.add("Video.getVideoList", this::getVideoList);
        d.add("Video.getAttentionVideo", this::getAttentionVideo);
        d.add("User.getBaseInfo", this::getBaseInfo);
        d.add("User.getBonus", this::getBonus);
        d.add("User.getBalance", this::getBalance);
        d.add("Message.getList", this::getSystemMessages);
        d.add("User.getMultiInfo", this::getMultiInfo);
        d.add("Live.checkLive", this::checkLive);
    }

    /** A new install: kept in "installs" (device, system, app version, time); answers its row. */
    private Object setFirstRun(ApiRequest req, State state) {
        JSONObject install = new JSONObject(true);
        install.put("id", String.valueOf(state.nextId("installs")));
        install.put("model", req.param("model", ""));
        install.put("os", req.param("os", ""));
        install.put("version", req.param("version", ""));
        install.put("addtime", now(state) / 1000);
        state.table("installs").add(install);
        return install;
    }

    /** The recommend tab: {list: a page of the rooms on air, most viewers first}. */
    private Object getHomeLive(ApiRequest req, State state) {
        return listOf(req.page(HomeServices.roomsOnAir(state, null)));
    }

    /** The home page's slides (those of no live class), in their order. */
    private Object getSlide(ApiRequest req, State state) {
        return slides(req, state, "0");
    }

    /** One live class's slides. */
    private Object getClassSlide(ApiRequest req, State state) {
        return slides(req, state, req.param("liveclassid"));
    }

    /** The ranking strip: the three anchors with the most votes. */
    private Object getRankTop(ApiRequest req, State state) {
        List<JSONObject> users = new ArrayList<>(state.table("users"));
        users.sort((a, b) -> Long.compare(b.getLongValue("votes"), a.getLongValue("votes")));
        List<JSONObject> top = new ArrayList<>();
        for (JSONObject u : users.subList(0, Math.min(3, users.size()))) {
            top.add(publicUser(u));
        }
        return top;
    }

    /** "You may like": {list: a page of the rooms on air of anchors the viewer does not follow}. */
    private Object getGuessLike(ApiRequest req, State state) {
        Set<String> followed = followed(state, req.params.get("uid"));
        List<JSONObject> rooms = new ArrayList<>();
        for (JSONObject room : HomeServices.roomsOnAir(state, null)) {
            if (!followed.contains(room.getString("uid"))) {
                rooms.add(room);
            }
        }
        return listOf(req.page(rooms));
    }

    /** The signed-in user's coins: {coin} (as text, as the app parses it), with what recharging needs. */
    private Object getBalance(ApiRequest req, State state) {
        JSONObject balance = new JSONObject(true);
        balance.put("coin", String.valueOf(req.user().getLongValue("coin")));
        ChargeServices.addCharge(balance, state);
        return balance;
    }

    /** Followed anchors: {list: their rooms on air, noin: those off air}; a login is needed. */
    private Object getFollow(ApiRequest req, State state) {
        JSONObject me = req.user();
        Set<String> followed = followed(state, me.getString("id"));
        List<JSONObject> onAir = new ArrayList<>();
        Set<String> live = new HashSet<>();
        for (JSONObject room : HomeServices.roomsOnAir(state, null)) {
            if (followed.contains(room.getString("uid"))) {
                onAir.add(room);
                live.add(room.getString("uid"));
            }
        }
        JSONArray noin = new JSONArray();
        for (String uid : followed) {
            JSONObject u = state.find("users", "id", uid);
            if (u != null && !live.contains(uid)) {
                noin.add(publicUser(u));
            }
        }
        JSONObject info = listOf(req.page(onAir));
        info.put("noin", noin);
        return info;
    }

    /** The hot feed: {videos: a page, newest first}, with the viewer's like and follow state. */
    private Object getVideoList(ApiRequest req, State state) {
        List<JSONObject> all = new ArrayList<>(state.table("videos"));
        all.sort((a, b) -> Long.compare(b.getLongValue("addtime"), a.getLongValue("addtime")));
        return videos(req, state, req.page(all));
    }

    /** Videos of followed users, newest first; an empty list when there are none. */
    private Object getAttentionVideo(ApiRequest req, State state) {
        JSONObject me = req.user();
        Set<String> followed = followed(state, me.getString("id"));
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject v : state.table("videos")) {
            if (followed.contains(v.getString("uid"))) {
                all.add(v);
            }
        }
        if (all.isEmpty()) {
            return null;    // info: [] (the app takes it for an empty page)
        }
        all.sort((a, b) -> Long.compare(b.getLongValue("addtime"), a.getLongValue("addtime")));
        return videos(req, state, req.page(all));
    }

    /** The signed-in user, follow and fan counts, today's sign-in, and the me page's menus. */
    private Object getBaseInfo(ApiRequest req, State state) {
        JSONObject me = req.user();
        String uid = me.getString("id");
        JSONObject info = publicUser(me);
        info.put("coin", me.getString("coin"));
        info.put("vip", LiveRoomServices.vip(me));
        info.put("follows", followed(state, uid).size());
        info.put("fans", state.where("follows", "touid", uid).size());
        info.put("is_signedtoday", signedOn(state, uid, today(state)) ? 1 : 0);
        JSONObject menus = state.settings().getJSONObject("meMenus");
        info.put("list", menus(req, menus, "list"));
        info.put("activelist", menus(req, menus, "activelist"));
        return info;
    }

    /** One of the me page's menus; an href given as a path ("/index.php?...") is a page of this server. */
    private static JSONArray menus(ApiRequest req, JSONObject menus, String key) {
        JSONArray out = new JSONArray();
        for (Object row : menus == null ? new JSONArray() : menus.getJSONArray(key)) {
            out.add(req.withUrls((JSONObject) row, "href"));
        }
        return out;
    }

    /** The sign-in bonus: switch, signed today, days in a row, rules, the week's rewards. */
    private Object getBonus(ApiRequest req, State state) {
        JSONObject me = req.user();
        String uid = me.getString("id");
        JSONObject bonus = state.settings().getJSONObject("signBonus");
        long today = today(state);
        boolean signedToday = signedOn(state, uid, today);
        int streak = 0;
        for (long day = signedToday ? today : today - DAY; signedOn(state, uid, day); day -= DAY) {
            streak++;
        }
        // days signed in this week's run: a finished week (7) starts again after it
        int inWeek = signedToday ? (streak - 1) % 7 + 1 : streak % 7;
        JSONArray rewards = new JSONArray();
        JSONArray seed = bonus == null ? new JSONArray() : bonus.getJSONArray("rewards");
        for (int i = 0; i < seed.size(); i++) {
            JSONObject r = new JSONObject(true);
            r.putAll(seed.getJSONObject(i));
            r.put("signed", i < inWeek ? "1" : "0");
            rewards.add(r);
        }
        JSONObject info = new JSONObject(true);
        info.put("signbonus_switch", bonus == null ? "0" : bonus.getString("switch"));
        info.put("is_signedtoday", signedToday ? "1" : "0");
        info.put("day", inWeek);
        info.put("sign_desc", bonus == null ? "" : bonus.getString("desc"));
        info.put("user_bonuslist", rewards);
        return info;
    }

    /** The signed-in user's system messages, newest first, a page at a time. */
    private Object getSystemMessages(ApiRequest req, State state) {
        JSONObject me = req.user();
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject m : state.table("systemMessages")) {
            String to = m.getString("touid");
            if (to == null || to.isEmpty() || to.equals(me.getString("id"))) {
                mine.add(m);
            }
        }
        mine.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
        List<JSONObject> page = new ArrayList<>();
        for (JSONObject m : req.page(mine)) {
            JSONObject out = new JSONObject(true);
            out.put("id", m.getString("id"));
            out.put("content", m.getString("content"));
            out.put("addtime", format(m.getLongValue("time") * 1000, "yyyy-MM-dd HH:mm"));
            page.add(out);
        }
        return page;
    }

    /** Profiles of the given users (uids, comma-joined) in that order, with isattent for the viewer. */
    private Object getMultiInfo(ApiRequest req, State state) {
        Set<String> followed = followed(state, req.params.get("uid"));
        List<JSONObject> out = new ArrayList<>();
        for (String id : req.param("uids").split(",")) {
            JSONObject u = state.find("users", "id", id.trim());
            if (u != null) {
                JSONObject p = publicUser(u);
                p.put("isattent", followed.contains(u.getString("id")) ? 1 : 0);
                out.add(p);
            }
        }
        return out;
    }

    /**
     * Before entering a room: is it on air, and its type (0 open, 1 password, 2 paid, 3 timed) with
     * the price of a paid or timed one. With pwd, a password room's password: right, the viewer may
     * enter this live (a "roomTickets" row, as LiveRoomServices keeps a paid room's); wrong, 1007.
     */
    private Object checkLive(ApiRequest req, State state) {
        JSONObject live = state.find("lives", "uid", req.param("liveuid"));
        if (live == null || live.getIntValue("islive") != 1) {
            throw ApiError.code(1005, "直播已结束");
        }
        RoomAdminServices.refuseKicked(state, live.getString("uid"), req.params.get("uid"));
        String pwd = req.param("pwd", null);
        if (pwd != null && live.getIntValue("type") == 1) {
            if (!AnchorServices.md5(pwd).equals(live.getString("type_val"))) {
                throw ApiError.code(1007, "密码错误");
            }
            LiveRoomServices.addTicket(state, live, req.user().getString("id"));
        }
        JSONObject info = new JSONObject(true);
        info.put("type", live.getIntValue("type"));
        info.put("type_val", HomeServices.typeValForViewers(live));
        return info;
    }

    // ---- helpers ----

    private static JSONObject listOf(List<JSONObject> rooms) {
        JSONObject info = new JSONObject(true);
        info.put("list", new JSONArray(new ArrayList<Object>(rooms)));
        return info;
    }

    private static List<JSONObject> slides(ApiRequest req, State state, String classId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : state.table("slides")) {
            if (classId.equals(s.getString("liveclassid") == null ? "0" : s.getString("liveclassid"))) {
                out.add(req.withUrls(s, "slide_url"));
            }
        }
        out.sort((a, b) -> Integer.compare(a.getIntValue("orderno"), b.getIntValue("orderno")));
        return out;
    }

    /** A user as others may see it (no token, no phone). */
    static JSONObject publicUser(JSONObject u) {
        JSONObject p = new JSONObject(true);
        for (String key : new String[]{"id", "user_nicename", "avatar", "avatar_thumb", "sex", "signature", "level", "level_anchor"}) {
            p.put(key, u.get(key));
        }
        return p;
    }

    /** The users a user follows ("follows": uid follows touid); none for nobody. */
    static Set<String> followed(State state, String uid) {
        Set<String> ids = new HashSet<>();
        if (uid != null) {
            for (JSONObject f : state.where("follows", "uid", uid)) {
                ids.add(f.getString("touid"));
            }
        }
        return ids;
    }

    /** info: {videos: [...]}, one object (the app reads it as one JSON text). */
    static Reply videos(ApiRequest req, State state, List<JSONObject> page) {
        String viewer = req.params.get("uid");
        Set<String> followed = followed(state, viewer);
        JSONArray out = new JSONArray();
        for (JSONObject v : page) {
            JSONObject video = req.withUrls(v, "href");
            JSONObject author = state.find("users", "id", v.getString("uid"));
            video.put("userinfo", author == null ? new JSONObject() : publicUser(author));
            video.put("datetime", format(v.getLongValue("addtime") * 1000, "MM-dd"));
            video.put("isattent", followed.contains(v.getString("uid")) ? 1 : 0);
            boolean liked = false;
            for (JSONObject like : state.where("videoLikes", "videoid", v.getString("id"))) {
                liked |= like.getString("uid").equals(viewer);
            }
            video.put("islike", liked ? 1 : 0);
            out.add(video);
        }
        JSONObject info = new JSONObject(true);
        info.put("videos", out);
        return Reply.object(info);
    }

    static boolean signedOn(State state, String uid, long day) {
        for (JSONObject s : state.where("signIns", "uid", uid)) {
            if (s.getLongValue("day") * 1000 == day) {
                return true;
            }
        }
        return false;
    }

    static long now(State state) {
        return state.now();
    }

    /** Midnight (UTC) of the server's today, in ms. */
    static long today(State state) {
        long now = now(state);
        return now - now % DAY;
    }

    static String format(long millis, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }
}
