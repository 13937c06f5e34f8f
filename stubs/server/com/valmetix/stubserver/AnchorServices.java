// Part of the API server stand-in (see StubServer for how to add services): the anchor's side of a
// live. Opening a room puts the signed-in user's row of "lives" on air (the home lists read it) with
// a new stream, its type and value (a password is kept as its md5, as the viewers' check reads it;
// a price as given, which Live.timeCharge takes each minute), and answers the room as the lists
// show it with its push address and a chat token for the room;
// Live.stopRoom (LiveRoomServices) ends it. Goods put on sale in the room ("issale" of a "goods"
// row). A star activity ("starLives": id, liveuid, title, prizes, count, seconds, starttime): who
// joined it ("starJoins": starid, uid, giftid, num, coins, the viewers' star gifts) and, once its
// time is up, its winners (the first count who joined). The beauty panel's stickers ("stickers": key,
// icon; each bundle served like an upload, sticker_<key>.bundle).
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class AnchorServices implements ServiceArea {

    /** A star activity's length in seconds, by the time choice 1, 2, 3. */
    private static final int[] STAR_SECONDS = {180, 300, 600};

    @Override
    public void register(Dispatcher d) {
        d.add("Live.createRoom", this::createRoom);
        d.add("Shop.SetSale", this::setSale);
        d.add("Shop.GetSale", this::getSale);
        d.add("Live.getStarGifts", this::getStarGifts);
        d.add("Live.startStarLive", this::startStarLive);
        d.add("Live.getStarJoin", this::getStarJoin);
        d.add("Live.getStarEnd", this::getStarEnd);
        d.add("Live.getStarRecord", this::getStarRecord);
        d.add("Live.getStickers", this::getStickers);
    }

    /**
     * The signed-in user goes on air: title, thumb, liveclassid, sub_class, type (0 open, 1
     * password, 2 ticket, 3 per minute) and type_val (the password or the price; needed unless
     * open: code 1002).
     */
    private Object createRoom(ApiRequest req, State state) {
        JSONObject me = req.user();
        String uid = me.getString("id");
        int type = req.intParam("type", 0);
        String typeVal = type == 0 ? "" : req.param("type_val", "");
        if (type != 0 && (typeVal.isEmpty() || type > 1 && !typeVal.matches("\\d+"))) {
            throw ApiError.code(1002, type == 1 ? "请设置房间密码" : "请设置收费金额");
        }
        JSONObject live = state.find("lives", "uid", uid);
        if (live == null) {
            live = new JSONObject(true);
            live.put("uid", uid);
            state.table("lives").add(live);
        }
        long now = StartServices.now(state) / 1000;
        String stream = uid + "_" + now;
        live.put("title", req.param("title", ""));
        live.put("thumb", req.param("thumb", ""));
        live.put("liveclassid", req.param("liveclassid", "0"));
        live.put("sub_class", req.param("sub_class", ""));
        live.put("type", type);
        live.put("type_val", type == 1 ? md5(typeVal) : typeVal);
        live.put("stream", stream);
        live.put("pull", "rtmp://127.0.0.1/live/" + stream);
        live.remove("pulls");
        live.put("islive", 1);
        live.put("isvideo", 0);
        live.put("starttime", now);
        live.put("nums", 0);
        live.put("viewers", new JSONArray());
        live.put("votes_earned", 0);
        JSONObject chatToken = new JSONObject(true);
        chatToken.put("uid", uid);
        chatToken.put("liveuid", uid);
        chatToken.put("token", UUID.randomUUID().toString());
        state.table("chatTokens").add(chatToken);
        JSONObject info = HomeServices.withAnchor(state, live);
        info.put("push", "rtmp://127.0.0.1/live/" + stream);
        info.put("chatserver", req.chat.url());
        info.put("token", chatToken.getString("token"));
        info.put("votestotal", me.getLongValue("votes"));
        info.put("userlist_time", 10);
        return info;
    }

    /** One of the signed-in user's goods (goodsid) on sale in their room (issale 1) or not (0). */
    private Object setSale(ApiRequest req, State state) {
        JSONObject me = req.user();
        JSONObject goods = state.find("goods", "id", req.param("goodsid"));
        if (goods == null || !me.getString("id").equals(goods.getString("uid"))) {
            throw ApiError.code(1001, "商品不存在");
        }
        int sale = req.intParam("issale", 0) == 1 ? 1 : 0;
        goods.put("issale", sale);
        return new Reply(0, sale == 1 ? "已添加到直播间" : "已从直播间移除", new ArrayList<>());
    }

    /** A page of the goods on sale in liveuid's room: {nums, list}. */
    private Object getSale(ApiRequest req, State state) {
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject g : state.where("goods", "uid", req.param("liveuid"))) {
            if (g.getIntValue("issale") == 1 && g.getIntValue("status") == 1) {
                goods.add(g);
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("nums", goods.size());
        info.put("list", req.page(goods));
        return info;
    }

    /** The gifts a star activity may give: {id, name, image}. */
    private Object getStarGifts(ApiRequest req, State state) {
        req.user();
        List<JSONObject> gifts = new ArrayList<>();
        for (JSONObject g : state.table("gifts")) {
            JSONObject gift = new JSONObject(true);
            gift.put("id", g.getString("id"));
            gift.put("name", g.getString("giftname"));
            gift.put("image", g.getString("gifticon"));
            gifts.add(gift);
        }
        return gifts;
    }

    /**
     * The signed-in anchor on air starts a star activity: title (the prize), time (1, 2, 3: 3, 5,
     * 10 minutes), gifts ([{giftid, "": number}], the four gifts that join it), count (winners):
     * {star_liveid, starseconds}. One running already: code 1003.
     */
    private Object startStarLive(ApiRequest req, State state) {
        JSONObject me = req.user();
        String uid = me.getString("id");
        JSONObject live = state.find("lives", "uid", uid);
        if (live == null || live.getIntValue("islive") != 1) {
            throw ApiError.code(1005, "直播已结束");
        }
        long now = StartServices.now(state) / 1000;
        for (JSONObject star : state.where("starLives", "liveuid", uid)) {
            if (star.getLongValue("starttime") + star.getIntValue("seconds") > now) {
                throw ApiError.code(1003, "已有进行中的活动");
            }
        }
        int time = req.intParam("time", 1);
        JSONObject star = new JSONObject(true);
        star.put("id", String.valueOf(state.nextId("starLives")));
        star.put("liveuid", uid);
        star.put("title", req.param("title"));
        star.put("gifts", JSON.parseArray(req.param("gifts")));
        star.put("count", req.intParam("count", 1));
        star.put("seconds", STAR_SECONDS[Math.max(1, Math.min(3, time)) - 1]);
        star.put("starttime", now);
        state.table("starLives").add(star);
        JSONObject info = new JSONObject(true);
        info.put("star_liveid", star.getString("id"));
        info.put("starseconds", star.getIntValue("seconds"));
        return info;
    }

    /** Who joined star activity id: {in_number, list: [{uid, avater, nickName, giftName, num}]}. */
    private Object getStarJoin(ApiRequest req, State state) {
        JSONArray list = new JSONArray();
        for (JSONObject join : state.where("starJoins", "starid", ownStar(req, state).getString("id"))) {
            JSONObject user = state.find("users", "id", join.getString("uid"));
            JSONObject gift = state.find("gifts", "id", join.getString("giftid"));
            JSONObject row = new JSONObject(true);
            row.put("uid", join.getString("uid"));
            row.put("avater", user.getString("avatar"));
            row.put("nickName", user.getString("user_nicename"));
            row.put("giftName", gift == null ? "" : gift.getString("giftname"));
            row.put("num", join.getString("num"));
            list.add(row);
        }
        JSONObject info = new JSONObject(true);
        info.put("in_number", list.size());
        info.put("list", list);
        return info;
    }

    /** Star activity id, once over: {in_number, totalcoin, giftInfo (the prize), list: winners}. */
    private Object getStarEnd(ApiRequest req, State state) {
        JSONObject star = ownStar(req, state);
        List<JSONObject> joins = state.where("starJoins", "starid", star.getString("id"));
        long coins = 0;
        for (JSONObject join : joins) {
            coins += join.getLongValue("coins");
        }
        JSONObject info = new JSONObject(true);
        info.put("in_number", joins.size());
        info.put("totalcoin", coins);
        info.put("giftInfo", star.getString("title"));
        info.put("list", winners(state, star));
        return info;
    }

    /** A page of the winners of the signed-in anchor's ended star activities: {info: [{uid, avater, nick, gift}]}. */
    private Object getStarRecord(ApiRequest req, State state) {
        String uid = req.user().getString("id");
        long now = StartServices.now(state) / 1000;
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject star : state.where("starLives", "liveuid", uid)) {
            if (star.getLongValue("starttime") + star.getIntValue("seconds") <= now) {
                for (Object winner : winners(state, star)) {
                    JSONObject row = (JSONObject) winner;
                    row.put("gift", star.getString("title"));
                    all.add(row);
                }
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("info", req.page(all));
        return info;
    }

    /** The stickers by key: [icon, bundle address]; each bundle is served from then on. */
    private Object getStickers(ApiRequest req, State state) {
        JSONObject info = new JSONObject(true);
        for (JSONObject sticker : state.table("stickers")) {
            String name = "sticker_" + sticker.getString("key") + ".bundle";
            state.files().computeIfAbsent(name, n -> n.getBytes(StandardCharsets.UTF_8));
            JSONArray urls = new JSONArray();
            urls.add(sticker.getString("icon"));
            urls.add(req.baseUrl + UploadServices.PATH + "/" + name);
            info.put(sticker.getString("key"), urls);
        }
        return info;
    }

    /** The signed-in anchor's star activity of parameter id; another's or none: code 1001. */
    private static JSONObject ownStar(ApiRequest req, State state) {
        JSONObject star = state.find("starLives", "id", req.param("id"));
        if (star == null || !star.getString("liveuid").equals(req.user().getString("id"))) {
            throw ApiError.code(1001, "活动不存在");
        }
        return star;
    }

    /** The first count different users who joined: {uid, avater, nick}. */
    private static JSONArray winners(State state, JSONObject star) {
        JSONArray winners = new JSONArray();
        List<String> seen = new ArrayList<>();
        for (JSONObject join : state.where("starJoins", "starid", star.getString("id"))) {
            String uid = join.getString("uid");
            if (seen.size() < star.getIntValue("count") && !seen.contains(uid)) {
                seen.add(uid);
                JSONObject user = state.find("users", "id", uid);
                JSONObject winner = new JSONObject(true);
                winner.put("uid", uid);
                winner.put("avater", user.getString("avatar"));
                winner.put("nick", user.getString("user_nicename"));
                winners.add(winner);
            }
        }
        return winners;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
