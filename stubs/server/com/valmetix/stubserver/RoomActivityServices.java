// Part of the API server stand-in (see StubServer for how to add services): a live room's
// activities. Draw boxes ("drawBoxes"): while the anchor lets them (the anchor's "boxopen"), a
// viewer fills up to three boxes with the gifts of "drawBoxGifts" (slots of data.json's gifts),
// paying their coins; the anchor lists the boxes of the live and opens one box of the three and
// gets what it holds (their coins as votes, and a gift record each). Star
// activities ("starLives"): the anchor names a prize, its number, the gifts that take part and a
// time; viewers send those gifts for coins (recorded in "giftRecords" like every gift); when the
// time is up the biggest senders of the activity's gifts in its time win ("starAwards"). The luck
// pan ("luckPan": the price of a turn, the prizes, gifts with their weights): each turn costs the
// price and wins a prize by its weight, put in the winner's backpack and kept in
// "luckPanRecords".
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class RoomActivityServices implements ServiceArea {

    private static final String[] BOXES = {"box_one", "box_two", "box_three"};
    private static final String[] BOX_DESC = {"boxdesc_one", "boxdesc_two", "boxdesc_three"};

    @Override
    public void register(Dispatcher d) {
        d.add("Live.getBoxGifts", this::boxGifts);
        d.add("Live.submitDrawBox", this::submitDrawBox);
        d.add("Live.getBoxList", this::boxList);
        d.add("Live.getAnchorBoxList", this::anchorBoxList);
        d.add("Live.getBoxSwitch", (req, state) -> Collections.singletonList(String.valueOf(boxesOpen(req.user()))));
        d.add("Live.setBoxSwitch", (req, state) -> {
            req.user().put("boxopen", req.intParam("isopen", 1) == 1);
            return Collections.singletonList("true");
        });
        d.add("Live.getBoxRecords", this::boxRecords);
        d.add("Live.openBox", this::openBox);
        d.add("Live.getLuckPanInfo", this::luckPanInfo);
        d.add("Live.turnLuckPan", this::turnLuckPan);
        d.add("Live.getLuckPanRecord", this::luckPanRecords);
        d.add("Live.startStarLive", this::startStar);
        d.add("Live.getStarInfo", this::starInfo);
        d.add("Live.sendStarGift", this::sendStarGift);
        d.add("Live.finishStar", (req, state) -> {
            settle(state, star(state, req.param("starid")));
            return null;
        });
        d.add("Live.getStarResult", (req, state) -> {
            JSONObject star = star(state, req.param("starid"));
            settle(state, star);
            return star == null ? null : state.where("starAwards", "star_id", star.getString("id"));
        });
    }

    private static long now(State state) {
        return StartServices.now(state) / 1000;
    }

    /**
     * The room's activities as enterRoom lists them: the draw box, and the live's star activity
     * (not started, status 0, while the live has none).
     */
    static JSONArray activities(State state, JSONObject live) {
        JSONArray list = new JSONArray();
        JSONObject tease = new JSONObject(true);
        tease.put("act_name", "tease");
        tease.put("isopen", boxesOpen(state.find("users", "id", live.getString("uid"))));
        list.add(tease);
        List<JSONObject> stars = state.where("starLives", "stream", live.getString("stream"));
        if (stars.isEmpty()) {
            JSONObject entry = new JSONObject(true);
            entry.put("act_name", "star");
            entry.put("isopen", true);
            entry.put("starstatus", 0);
            list.add(entry);
        }
        for (JSONObject star : stars) {
            settle(state, star);
            JSONObject entry = new JSONObject(true);
            entry.put("act_name", "star");
            entry.put("isopen", true);
            entry.put("star_liveid", star.getString("id"));
            entry.put("starstatus", star.getBooleanValue("finished") ? 0 : 1);
            entry.put("starseconds", Math.max(0, star.getLongValue("end") - now(state)));
            list.add(entry);
        }
        return list;
    }

    // ---- draw boxes ----

    /** Whether the anchor lets viewers fill draw boxes (their "boxopen"; yes until they say no). */
    private static boolean boxesOpen(JSONObject anchor) {
        return !Boolean.FALSE.equals(anchor.getBoolean("boxopen"));
    }

    /** [{id: the slot, num, gift {icon, name, price}}]. */
    private Object boxGifts(ApiRequest req, State state) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject slot : state.table("drawBoxGifts")) {
            JSONObject gift = state.find("gifts", "id", slot.getString("giftid"));
            JSONObject shown = new JSONObject(true);
            shown.put("icon", gift.getString("gifticon"));
            shown.put("name", gift.getString("giftname"));
            shown.put("price", gift.getString("needcoin"));
            JSONObject item = new JSONObject(true);
            item.put("id", slot.getString("id"));
            item.put("num", slot.getString("num"));
            item.put("gift", shown);
            out.add(item);
        }
        return out;
    }

    /** The coins of a box's slots. */
    private static long coins(State state, JSONObject box) {
        long coins = 0;
        for (Object slotId : box.getJSONArray("gifts")) {
            JSONObject slot = state.find("drawBoxGifts", "id", slotId);
            coins += slot.getLongValue("num") * state.find("gifts", "id", slot.getString("giftid")).getLongValue("needcoin");
        }
        return coins;
    }

    /** The viewer's three boxes for the anchor's live showid; their coins are taken (1001 when short). */
    private Object submitDrawBox(ApiRequest req, State state) {
        JSONObject me = req.user();
        JSONArray boxes = new JSONArray();
        long cost = 0;
        for (String key : BOXES) {
            JSONObject box = JSON.parseObject(req.param(key));
            for (Object slotId : box.getJSONArray("gifts")) {
                if (state.find("drawBoxGifts", "id", slotId) == null) {
                    throw ApiError.code(1002, "礼物不存在");
                }
            }
            cost += coins(state, box);
            boxes.add(box);
        }
        if (cost == 0) {
            throw ApiError.code(1003, "请选择盒子放入礼物");
        }
        JSONObject anchor = state.find("users", "id", req.param("liveuid"));
        if (anchor == null || !boxesOpen(anchor)) {
            throw ApiError.code(1004, "主播未开启盒子");
        }
        if (me.getLongValue("coin") < cost) {
            throw ApiError.code(1001, "余额不足");
        }
        me.put("coin", me.getLongValue("coin") - cost);
        JSONObject row = new JSONObject(true);
        row.put("id", String.valueOf(state.nextId("drawBoxes")));
        row.put("uid", me.getString("id"));
        row.put("liveuid", req.param("liveuid"));
        row.put("showid", req.param("showid"));
        row.put("boxes", boxes);
        row.put("addtime", now(state));
        state.table("drawBoxes").add(row);
        return null;
    }

    /** A box as the app reads it (LuckyBox); with the sender (userInfo) and/or the anchor (anchorInfo). */
    private static JSONObject luckyBox(State state, JSONObject row, boolean sender, boolean anchor) {
        JSONObject box = new JSONObject(true);
        box.put("id", row.getString("id"));
        JSONArray boxes = row.getJSONArray("boxes");
        for (int i = 0; i < BOXES.length; i++) {
            box.put(BOX_DESC[i], boxes.getJSONObject(i).getString("desc"));
        }
        box.put("opened_at", row.getString("opened_at"));
        box.put("isguess", row.containsKey("opened_at") ? "1" : "0");
        box.put("guess_desc", row.getString("guess_desc"));
        box.put("guess_boxgift", row.getJSONArray("guess_boxgift"));
        if (sender) {
            box.put("userInfo", StartServices.publicUser(state.find("users", "id", row.getString("uid"))));
        }
        if (anchor) {
            box.put("anchorInfo", StartServices.publicUser(state.find("users", "id", row.getString("liveuid"))));
        }
        return box;
    }

    private static JSONObject listOf(List<JSONObject> boxes) {
        JSONObject info = new JSONObject(true);
        info.put("list", boxes);
        info.put("count", boxes.size());
        return info;
    }

    /** {list}: the viewer's boxes for the anchor liveuid in the live showid, newest first. */
    private Object boxList(ApiRequest req, State state) {
        String uid = req.user().getString("id");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : state.where("drawBoxes", "showid", req.param("showid"))) {
            if (uid.equals(row.getString("uid")) && row.getString("liveuid").equals(req.param("liveuid"))) {
                out.add(0, luckyBox(state, row, false, true));
            }
        }
        return listOf(req.page(out));
    }

    /** {list, count: how many viewers}: the boxes filled in the signed-in anchor's live showid, newest first. */
    private Object anchorBoxList(ApiRequest req, State state) {
        String uid = req.user().getString("id");
        List<JSONObject> out = new ArrayList<>();
        Set<String> senders = new HashSet<>();
        for (JSONObject row : state.where("drawBoxes", "showid", req.param("showid"))) {
            if (uid.equals(row.getString("liveuid"))) {
                out.add(0, luckyBox(state, row, true, false));
                senders.add(row.getString("uid"));
            }
        }
        JSONObject info = listOf(req.page(out));
        info.put("count", senders.size());
        return info;
    }

    /** {list}: the boxes the viewer filled (ismine 1, with their anchors) or got as an anchor (with their senders). */
    private Object boxRecords(ApiRequest req, State state) {
        boolean mine = req.intParam("ismine", 1) == 1;
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : state.where("drawBoxes", mine ? "uid" : "liveuid", req.user().getString("id"))) {
            out.add(0, luckyBox(state, row, !mine, mine));
        }
        return listOf(req.page(out));
    }

    /** The anchor opens box type (1..3) of a box filled in their live: what it holds, now theirs. */
    private Object openBox(ApiRequest req, State state) {
        JSONObject me = req.user();
        JSONObject row = state.find("drawBoxes", "id", req.param("boxid"));
        int type = req.intParam("type", 0);
        if (row == null || !me.getString("id").equals(row.getString("liveuid")) || type < 1 || type > BOXES.length) {
            throw ApiError.code(1001, "盒子不存在");
        }
        if (row.containsKey("opened_at")) {
            throw ApiError.code(1002, "盒子已开启");
        }
        JSONObject box = row.getJSONArray("boxes").getJSONObject(type - 1);
        List<JSONObject> found = new ArrayList<>();
        JSONArray rewards = new JSONArray();
        for (Object slotId : box.getJSONArray("gifts")) {
            JSONObject slot = state.find("drawBoxGifts", "id", slotId);
            JSONObject gift = state.find("gifts", "id", slot.getString("giftid"));
            JSONObject shown = new JSONObject(true);
            shown.put("icon", gift.getString("gifticon"));
            shown.put("name", gift.getString("giftname"));
            JSONObject bet = new JSONObject(true);
            bet.put("gift", shown);
            bet.put("num", slot.getIntValue("num"));
            bet.put("des", box.getString("desc"));
            found.add(bet);
            JSONObject reward = new JSONObject(true);
            reward.put("gifticon", gift.getString("gifticon"));
            reward.put("giftnum", slot.getString("num"));
            rewards.add(reward);
            JSONObject record = new JSONObject(true);
            record.put("uid", row.getString("uid"));
            record.put("touid", me.getString("id"));
            record.put("giftid", gift.getString("id"));
            record.put("coins", slot.getLongValue("num") * gift.getLongValue("needcoin"));
            record.put("time", now(state));
            state.table("giftRecords").add(record);
        }
        me.put("votes", me.getLongValue("votes") + coins(state, box));
        row.put("opened_at", StartServices.format(StartServices.now(state), "yyyy-MM-dd HH:mm"));
        row.put("guess_desc", box.getString("desc"));
        row.put("guess_boxgift", rewards);
        return found;
    }

    // ---- the luck pan ----

    private static JSONObject prize(State state, JSONObject p) {
        JSONObject gift = state.find("gifts", "id", p.getString("giftid"));
        JSONObject prize = new JSONObject(true);
        prize.put("id", p.getString("id"));
        prize.put("name", gift.getString("giftname"));
        prize.put("thumb", gift.getString("gifticon"));
        prize.put("nums", p.getString("nums"));
        return prize;
    }

    private Object luckPanInfo(ApiRequest req, State state) {
        JSONObject pan = state.settings().getJSONObject("luckPan");
        JSONArray prizes = new JSONArray();
        for (Object p : pan.getJSONArray("prizes")) {
            prizes.add(prize(state, (JSONObject) p));
        }
        JSONObject info = new JSONObject(true);
        info.put("list", prizes);
        for (int times : new int[]{1, 10, 100}) {
            info.put("coin" + times, String.valueOf(times * pan.getLongValue("coin")));
        }
        return info;
    }

    /** times turns: their price is taken (1001 when short); the prizes won, by how many. */
    private Object turnLuckPan(ApiRequest req, State state) {
        JSONObject me = req.user();
        JSONObject pan = state.settings().getJSONObject("luckPan");
        int times = req.intParam("times", 1);
        long cost = times * pan.getLongValue("coin");
        if (times < 1 || me.getLongValue("coin") < cost) {
            throw ApiError.code(1001, "余额不足");
        }
        me.put("coin", me.getLongValue("coin") - cost);
        JSONArray prizes = pan.getJSONArray("prizes");
        int total = 0;
        for (Object p : prizes) {
            total += ((JSONObject) p).getIntValue("weight");
        }
        Map<String, Integer> won = new LinkedHashMap<>();
        Random random = new Random();
        for (int i = 0; i < times; i++) {
            int pick = random.nextInt(total);
            for (Object o : prizes) {
                JSONObject p = (JSONObject) o;
                if ((pick -= p.getIntValue("weight")) < 0) {
                    won.merge(p.getString("id"), p.getIntValue("nums"), Integer::sum);
                    break;
                }
            }
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<String, Integer> e : won.entrySet()) {
            JSONObject p = null;
            for (Object o : prizes) {
                p = e.getKey().equals(((JSONObject) o).getString("id")) ? (JSONObject) o : p;
            }
            JSONObject prize = prize(state, p);
            prize.put("nums", String.valueOf(e.getValue()));
            list.add(prize);
            MeServices.addToBackpack(state, me.getString("id"), p.getString("giftid"), e.getValue());
            JSONObject record = new JSONObject(true);
            record.put("uid", me.getString("id"));
            record.put("liveuid", req.param("liveuid"));
            record.put("addtime", StartServices.format(StartServices.now(state), "yyyy-MM-dd HH:mm"));
            record.put("thumb", prize.getString("thumb"));
            record.put("name", prize.getString("name"));
            record.put("nums", prize.getString("nums"));
            state.table("luckPanRecords").add(record);
        }
        JSONObject info = new JSONObject(true);
        info.put("list", list);
        info.put("coin", String.valueOf(me.getLongValue("coin")));
        return info;
    }

    private Object luckPanRecords(ApiRequest req, State state) {
        List<JSONObject> out = new ArrayList<>(state.where("luckPanRecords", "uid", req.user().getString("id")));
        java.util.Collections.reverse(out);
        return req.page(out);
    }

    // ---- star activities ----

    private static JSONObject star(State state, String id) {
        return state.find("starLives", "id", id);
    }

    /**
     * The anchor starts one on their live: name and nums (how many win) of the prize, time 1, 2 or
     * 3 (3, 5 or 10 minutes), gifts [{giftid, giftnum}]: {star_liveid, starseconds}.
     */
    private Object startStar(ApiRequest req, State state) {
        JSONObject me = req.user();
        JSONObject live = state.find("lives", "uid", me.getString("id"));
        if (live == null || live.getIntValue("islive") != 1) {
            throw ApiError.code(1005, "直播已结束");
        }
        int minutes = new int[]{3, 5, 10}[Math.max(1, Math.min(3, req.intParam("time", 1))) - 1];
        JSONObject star = new JSONObject(true);
        star.put("id", String.valueOf(state.nextId("starLives")));
        star.put("liveuid", me.getString("id"));
        star.put("stream", live.getString("stream"));
        star.put("name", req.param("name"));
        star.put("num", req.intParam("nums", 1));
        star.put("avatar", req.param("thumb", ""));
        star.put("gifts", JSON.parseArray(req.param("gifts")));
        star.put("start", now(state));
        star.put("end", now(state) + minutes * 60L);
        state.table("starLives").add(star);
        JSONObject info = new JSONObject(true);
        info.put("star_liveid", star.getString("id"));
        info.put("starseconds", minutes * 60);
        return info;
    }

    /** The running or ended activity of the anchor: its prize, the seconds left, its gifts. */
    private Object starInfo(ApiRequest req, State state) {
        JSONObject star = star(state, req.param("starid"));
        if (star == null || !star.getString("liveuid").equals(req.param("liveuid"))) {
            return null;
        }
        settle(state, star);
        String coinName = state.settings().getJSONObject("config").getString("name_coin");
        JSONArray gifts = new JSONArray();
        for (Object o : star.getJSONArray("gifts")) {
            JSONObject g = (JSONObject) o;
            JSONObject gift = state.find("gifts", "id", g.getString("giftid"));
            JSONObject shown = new JSONObject(true);
            shown.put("giftid", gift.getString("id"));
            shown.put("giftname", gift.getString("giftname"));
            shown.put("gifticon", gift.getString("gifticon"));
            shown.put("giftnum", g.getString("giftnum"));
            shown.put("giftdesc", g.getLongValue("giftnum") * gift.getLongValue("needcoin") + coinName);
            gifts.add(shown);
        }
        JSONObject info = new JSONObject(true);
        info.put("name", star.getString("name"));
        info.put("num", star.getString("num"));
        info.put("avatar", star.getString("avatar"));
        info.put("seconds", Math.max(0, star.getLongValue("end") - now(state)));
        info.put("sendgift_info", gifts);
        return info;
    }

    /** A viewer sends one of the running activity's gifts to the anchor: {gifttoken}; 1001 when short of coins. */
    private Object sendStarGift(ApiRequest req, State state) {
        JSONObject me = req.user();
        JSONObject star = star(state, req.param("starid"));
        settle(state, star);
        if (star == null || star.getBooleanValue("finished")) {
            throw ApiError.code(1003, "活动已结束");
        }
        String giftId = req.param("giftid");
        boolean takesPart = false;
        for (Object o : star.getJSONArray("gifts")) {
            takesPart |= giftId.equals(((JSONObject) o).getString("giftid"));
        }
        JSONObject gift = state.find("gifts", "id", giftId);
        if (!takesPart || gift == null) {
            throw ApiError.code(1002, "礼物不在活动中");
        }
        int count = req.intParam("giftnum", 1);
        long cost = count * gift.getLongValue("needcoin");
        if (me.getLongValue("coin") < cost) {
            throw ApiError.code(1001, "余额不足");
        }
        me.put("coin", me.getLongValue("coin") - cost);
        JSONObject anchor = state.find("users", "id", star.getString("liveuid"));
        anchor.put("votes", anchor.getLongValue("votes") + cost);
        JSONObject record = new JSONObject(true);
        record.put("uid", me.getString("id"));
        record.put("touid", star.getString("liveuid"));
        record.put("giftid", giftId);
        record.put("coins", cost);
        record.put("time", now(state));
        state.table("giftRecords").add(record);
        JSONObject info = new JSONObject(true);
        info.put("gifttoken", GiftServices.token(req, state, me, gift, count, anchor));
        info.put("coin", String.valueOf(me.getLongValue("coin")));
        return info;
    }

    /**
     * Once its time is up, an activity ends once: the users who sent its gifts to the anchor in
     * its time, by the coins they sent, the first num of them winning the prize.
     */
    private static void settle(State state, JSONObject star) {
        if (star == null || star.getBooleanValue("finished") || now(state) < star.getLongValue("end")) {
            return;
        }
        star.put("finished", true);
        List<String> gifts = new ArrayList<>();
        for (Object o : star.getJSONArray("gifts")) {
            gifts.add(((JSONObject) o).getString("giftid"));
        }
        Map<String, Long> sent = new LinkedHashMap<>();
        for (JSONObject r : state.where("giftRecords", "touid", star.getString("liveuid"))) {
            long time = r.getLongValue("time");
            if (gifts.contains(r.getString("giftid")) && time >= star.getLongValue("start") && time <= star.getLongValue("end")) {
                sent.merge(r.getString("uid"), r.getLongValue("coins"), Long::sum);
            }
        }
        List<Map.Entry<String, Long>> ranked = new ArrayList<>(sent.entrySet());
        ranked.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        for (Map.Entry<String, Long> e : ranked.subList(0, Math.min(star.getIntValue("num"), ranked.size()))) {
            JSONObject user = state.find("users", "id", e.getKey());
            JSONObject award = new JSONObject(true);
            award.put("id", String.valueOf(state.nextId("starAwards")));
            award.put("star_id", star.getString("id"));
            award.put("star_liveid", star.getString("id"));
            award.put("liveuid", star.getString("liveuid"));
            award.put("uid", e.getKey());
            award.put("user_nicename", user.getString("user_nicename"));
            award.put("avatar", user.getString("avatar"));
            award.put("award", star.getString("name"));
            award.put("iswin", "1");
            award.put("created_at", StartServices.format(star.getLongValue("end") * 1000, "yyyy-MM-dd HH:mm"));
            state.table("starAwards").add(award);
        }
    }
}
