// Part of the API server stand-in (see StubServer for how to add services): gifts in a live room.
// The gift list comes from data.json's "gifts" (a big gift's effect may be a file this server
// makes and serves). A gift sent costs its price times the count in coins (or comes out of the
// backpack, MeServices' "backpack"), credits the anchor's votes by that much and is recorded in
// "giftRecords" ({uid, touid, giftid, coins, time}), which the rankings read, as do the anchor's
// givers by day, week or month here; the room's prize pool is a share of the coins given in the
// live (data.json's "prizePool"). The answer carries a gift token: the app sends it to the room as
// SendGift, and the chat server puts the gift it stands for in the message (relay), once.
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class GiftServices implements ServiceArea {

    @Override
    public void register(Dispatcher d) {
        d.add("Live.getGiftList", this::getGiftList);
        d.add("Live.sendGift", this::sendGift);
        d.add("Live.getGiftPrizePool", this::getGiftPrizePool);
        d.add("Leaderboard.anchorConsumeList", this::anchorConsumeList);
        d.add("Leaderboard.getUserConsumeInfo", this::userConsumeInfo);
    }

    /** {giftlist: every gift, coin: the viewer's coins}. */
    private Object getGiftList(ApiRequest req, State state) {
        List<JSONObject> gifts = new ArrayList<>();
        for (JSONObject gift : state.table("gifts")) {
            gifts.add(withEffect(req, state, gift));
        }
        JSONObject info = new JSONObject(true);
        info.put("giftlist", gifts);
        info.put("coin", String.valueOf(req.user().getLongValue("coin")));
        return info;
    }

    /**
     * giftcount of gift giftid to the anchor liveuid on air with stream; ispack 1 takes them from
     * the backpack (code 1002 when it holds fewer), else they cost coins (code 1001 when short).
     * Answers {coin, level, gifttoken}.
     */
    private Object sendGift(ApiRequest req, State state) {
        JSONObject me = req.user();
        JSONObject live = state.find("lives", "uid", req.param("liveuid"));
        if (live == null || live.getIntValue("islive") != 1 || !live.getString("stream").equals(req.param("stream"))) {
            throw ApiError.code(1005, "直播已结束");
        }
        JSONObject gift = state.find("gifts", "id", req.param("giftid"));
        int count = req.intParam("giftcount", 1);
        if (gift == null || count < 1) {
            throw ApiError.code(1003, "礼物信息错误");
        }
        String uid = me.getString("id");
        long coins = gift.getLongValue("needcoin") * count;
        if (req.intParam("ispack", 0) == 1) {
            JSONObject held = null;
            for (JSONObject row : state.where("backpack", "uid", uid)) {
                if (row.getString("giftid").equals(gift.getString("id"))) {
                    held = row;
                }
            }
            if (held == null || held.getIntValue("nums") < count) {
                throw ApiError.code(1002, "背包礼物数量不足");
            }
            held.put("nums", held.getIntValue("nums") - count);
        } else if (me.getLongValue("coin") < coins) {
            throw ApiError.code(1001, "余额不足");
        } else {
            me.put("coin", me.getLongValue("coin") - coins);
        }
        JSONObject anchor = state.find("users", "id", live.getString("uid"));
        anchor.put("votes", anchor.getLongValue("votes") + coins);
        live.put("votes_earned", live.getLongValue("votes_earned") + coins);
        JSONObject record = new JSONObject(true);
        record.put("uid", uid);
        record.put("touid", anchor.getString("id"));
        record.put("giftid", gift.getString("id"));
        record.put("coins", coins);
        record.put("time", StartServices.now(state) / 1000);
        state.table("giftRecords").add(record);

        JSONObject info = new JSONObject(true);
        info.put("coin", String.valueOf(me.getLongValue("coin")));
        info.put("level", me.getIntValue("level"));
        info.put("gifttoken", token(req, state, me, gift, count, anchor));
        return info;
    }

    /**
     * The token of count of gift sent by me to anchor: the chat server hands the room, for the
     * SendGift that carries it, the gift's banner (with its effect) and the anchor's votes.
     */
    static String token(ApiRequest req, State state, JSONObject me, JSONObject gift, int count, JSONObject anchor) {
        gift = withEffect(req, state, gift);
        String uid = me.getString("id");
        JSONObject banner = new JSONObject(true);
        banner.put("avatar", me.getString("avatar"));
        banner.put("userNiceName", me.getString("user_nicename"));
        banner.put("giftId", gift.getString("id"));
        banner.put("giftName", gift.getString("giftname"));
        banner.put("giftIcon", gift.getString("gifticon"));
        banner.put("gifUrl", gift.getString("swf"));
        banner.put("gif", gift.getIntValue("type"));
        banner.put("gitType", gift.getIntValue("swftype"));
        banner.put("swftime", gift.getString("swftime"));
        banner.put("giftCount", count);
        banner.put("lianCount", 1);
        banner.put("comboCountDown", String.valueOf(gift.getIntValue("combo_show_time")));
        banner.put("comboshowNum", gift.getIntValue("combo_show_num"));
        banner.put("comboscreenNum", gift.getIntValue("combo_screen_num"));
        banner.put("mark", gift.getIntValue("mark"));
        banner.put("key", uid + "_" + gift.getString("id") + "_" + count);
        JSONObject ct = new JSONObject(true);
        ct.put("gift", banner);
        ct.put("num", String.valueOf(count));
        ct.put("votestotal", String.valueOf(anchor.getLongValue("votes")));
        String token = UUID.randomUUID().toString();
        JSONObject giftToken = new JSONObject(true);
        giftToken.put("token", token);
        giftToken.put("uid", uid);
        giftToken.put("ct", ct);
        state.table("giftTokens").add(giftToken);
        return token;
    }

    /**
     * The prize pool of the live on air of liveuid: total, prizePool.rate percent of the coins given
     * since it started; level, how many of prizePool.levels (coins) the total has reached.
     */
    private Object getGiftPrizePool(ApiRequest req, State state) {
        JSONObject live = state.find("lives", "uid", req.param("liveuid"));
        if (live == null || live.getIntValue("islive") != 1) {
            throw ApiError.code(1005, "直播已结束");
        }
        long coins = 0;
        for (JSONObject gift : state.where("giftRecords", "touid", live.getString("uid"))) {
            if (gift.getLongValue("time") >= live.getLongValue("starttime")) {
                coins += gift.getLongValue("coins");
            }
        }
        JSONObject pool = state.settings().getJSONObject("prizePool");
        long total = coins * pool.getIntValue("rate") / 100;
        int level = 0;
        for (Object threshold : pool.getJSONArray("levels")) {
            level += total >= ((Number) threshold).longValue() ? 1 : 0;
        }
        JSONObject info = new JSONObject(true);
        info.put("level", String.valueOf(level));
        info.put("total", String.valueOf(total));
        return info;
    }

    /**
     * A gift as the app gets it: a full-screen effect given as a file of this server
     * ("/upload/name.svga") gets its address, and the file is made: an SVGA movie (1.x, a zip
     * with its movie.spec) of swftime seconds.
     */
    private static JSONObject withEffect(ApiRequest req, State state, JSONObject gift) {
        JSONObject row = new JSONObject(true);
        row.putAll(gift);
        String swf = gift.getString("swf");
        if (swf != null && swf.startsWith(UploadServices.PATH + "/")) {
            state.files().computeIfAbsent(swf.substring(UploadServices.PATH.length() + 1), name -> {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                    zip.putNextEntry(new ZipEntry("movie.spec"));
                    zip.write(("{\"movie\":{\"viewBox\":{\"width\":300,\"height\":300},\"fps\":20,\"frames\":"
                            + 20 * gift.getIntValue("swftime") + "}}").getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                return bytes.toByteArray();
            });
            row.put("swf", req.baseUrl + swf);
        }
        return row;
    }

    /** Who gave anchor liveuid most in the period (type), most first: {uid, user_nicename, ..., totalcoin}. */
    private Object anchorConsumeList(ApiRequest req, State state) {
        Map<String, Long> givers = givers(state, req.param("liveuid"), req.param("type", ""));
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, Long> giver : givers.entrySet()) {
            rows.add(giverRow(state, giver.getKey(), giver.getValue()));
        }
        return rows;
    }

    /** The viewer in that ranking: the giver's row with no, the place (0: gave nothing). */
    private Object userConsumeInfo(ApiRequest req, State state) {
        String uid = req.user().getString("id");
        Map<String, Long> givers = givers(state, req.param("liveuid"), req.param("type", ""));
        JSONObject row = giverRow(state, uid, givers.getOrDefault(uid, 0L));
        row.put("no", new ArrayList<>(givers.keySet()).indexOf(uid) + 1);
        return row;
    }

    /**
     * The coins each user gave the anchor since the start of the server's day, month or (any
     * other type but "all", all the time) week from Monday, in UTC; most first.
     */
    static Map<String, Long> givers(State state, String liveUid, String type) {
        LocalDate today = Instant.ofEpochSecond(StartServices.now(state) / 1000).atZone(ZoneOffset.UTC).toLocalDate();
        LocalDate start = "day".equals(type) ? today : "month".equals(type) ? today.withDayOfMonth(1)
                : today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        long since = "all".equals(type) ? 0 : start.atStartOfDay(ZoneOffset.UTC).toEpochSecond();
        Map<String, Long> sums = new LinkedHashMap<>();
        for (JSONObject gift : state.where("giftRecords", "touid", liveUid)) {
            if (gift.getLongValue("time") >= since) {
                sums.merge(gift.getString("uid"), gift.getLongValue("coins"), Long::sum);
            }
        }
        Map<String, Long> sorted = new LinkedHashMap<>();
        sums.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue()))
                .forEach(e -> sorted.put(e.getKey(), e.getValue()));
        return sorted;
    }

    private static JSONObject giverRow(State state, String uid, long coins) {
        JSONObject row = StartServices.publicUser(state.find("users", "id", uid));
        row.put("uid", uid);
        row.put("totalcoin", coins);
        return row;
    }

    /**
     * A message the chat server is to pass on: a SendGift gets, in place of its token (ct), the gift
     * it stands for; an unknown or used token, or one of another user, is dropped (null). Others
     * pass as they are.
     */
    static String relay(State state, String data) {
        JSONObject message = JSON.parseObject(data);
        if (!"SendGift".equals(message.getString("_method_"))) {
            return data;
        }
        JSONObject token = state.find("giftTokens", "token", message.getString("ct"));
        if (token == null || !token.getString("uid").equals(message.getString("uid"))) {
            return null;
        }
        state.table("giftTokens").remove(token);
        message.put("ct", token.getJSONObject("ct"));
        return message.toJSONString();
    }
}
