// Part of the API server stand-in (see StubServer for how to add services): the anchor's side of a
// live. Opening a room puts the signed-in user's row of "lives" on air (the home lists read it) with
// a new stream, its type and value (a password is kept as its md5, as Live.checkLive compares it;
// a price as given, which Live.timeCharge takes each minute), and answers the room as the lists
// show it with its push address and a chat token for the room;
// Live.stopRoom (LiveRoomServices) ends it. Goods put on sale in the room ("issale" of a "goods"
// row). A star activity ("starLives": id, liveuid, stream, name and num of the prize, its gifts,
// start and end in seconds): who took part (the gifts of the activity sent to the anchor in its time,
// as "giftRecords" keeps them), and its winners, the num who sent the most coins of them. The beauty
// panel's stickers ("stickers": key, icon; each bundle served like an upload, sticker_<key>.bundle).
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AnchorServices implements ServiceArea {

    @Override
    public void register(Dispatcher d) {
        d.add("Live.createRoom", this::createRoom);
        d.add("Shop.SetSale", this::setSale);
        d.add("Shop.GetSale", this::getSale);
        d.add("Live.getStarGifts", this::getStarGifts);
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
        info.put("showid", live.getString("starttime"));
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

    /** Who sent activity id's gifts in its time: {in_number (senders), list: [{uid, avater, nickName, giftName, num}]}. */
    private Object getStarJoin(ApiRequest req, State state) {
        JSONArray list = new JSONArray();
        for (JSONObject sent : starGifts(state, ownStar(req, state))) {
            JSONObject user = state.find("users", "id", sent.getString("uid"));
            JSONObject gift = state.find("gifts", "id", sent.getString("giftid"));
            JSONObject row = new JSONObject(true);
            row.put("uid", sent.getString("uid"));
            row.put("avater", user.getString("avatar"));
            row.put("nickName", user.getString("user_nicename"));
            row.put("giftName", gift.getString("giftname"));
            row.put("num", sent.getLongValue("coins") / Math.max(1, gift.getLongValue("needcoin")));
            list.add(row);
        }
        JSONObject info = new JSONObject(true);
        info.put("in_number", senders(state, ownStar(req, state)).size());
        info.put("list", list);
        return info;
    }

    /** Activity id at its end: {in_number, totalcoin (its gifts' coins), giftInfo (the prize), list: winners}. */
    private Object getStarEnd(ApiRequest req, State state) {
        JSONObject star = ownStar(req, state);
        long coins = 0;
        for (JSONObject sent : starGifts(state, star)) {
            coins += sent.getLongValue("coins");
        }
        JSONObject info = new JSONObject(true);
        info.put("in_number", senders(state, star).size());
        info.put("totalcoin", coins);
        info.put("giftInfo", star.getString("name"));
        info.put("list", winners(state, star));
        return info;
    }

    /** A page of the winners of the signed-in anchor's ended star activities: {info: [{uid, avatar, user_nicename, award}]}. */
    private Object getStarRecord(ApiRequest req, State state) {
        String uid = req.user().getString("id");
        long now = StartServices.now(state) / 1000;
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject star : state.where("starLives", "liveuid", uid)) {
            if (star.getLongValue("end") <= now) {
                for (Object winner : winners(state, star)) {
                    ((JSONObject) winner).put("award", star.getString("name"));
                    all.add((JSONObject) winner);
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

    /** The gifts sent to the anchor in the activity's time that take part in it (records of "giftRecords"). */
    private static List<JSONObject> starGifts(State state, JSONObject star) {
        List<String> gifts = new ArrayList<>();
        for (Object o : star.getJSONArray("gifts")) {
            gifts.add(((JSONObject) o).getString("giftid"));
        }
        List<JSONObject> sent = new ArrayList<>();
        for (JSONObject r : state.where("giftRecords", "touid", star.getString("liveuid"))) {
            long time = r.getLongValue("time");
            if (gifts.contains(r.getString("giftid")) && time >= star.getLongValue("start") && time <= star.getLongValue("end")) {
                sent.add(r);
            }
        }
        return sent;
    }

    /** Each sender of the activity's gifts with the coins they sent, the most first. */
    private static List<Map.Entry<String, Long>> senders(State state, JSONObject star) {
        Map<String, Long> coins = new LinkedHashMap<>();
        for (JSONObject sent : starGifts(state, star)) {
            coins.merge(sent.getString("uid"), sent.getLongValue("coins"), Long::sum);
        }
        List<Map.Entry<String, Long>> ranked = new ArrayList<>(coins.entrySet());
        ranked.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        return ranked;
    }

    /** The first num senders win: {uid, avatar, user_nicename}. */
    private static JSONArray winners(State state, JSONObject star) {
        JSONArray winners = new JSONArray();
        List<Map.Entry<String, Long>> ranked = senders(state, star);
        for (Map.Entry<String, Long> sender : ranked.subList(0, Math.min(star.getIntValue("num"), ranked.size()))) {
            JSONObject user = state.find("users", "id", sender.getKey());
            JSONObject winner = new JSONObject(true);
            winner.put("uid", sender.getKey());
            winner.put("avatar", user.getString("avatar"));
            winner.put("user_nicename", user.getString("user_nicename"));
            winners.add(winner);
        }
        return winners;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
