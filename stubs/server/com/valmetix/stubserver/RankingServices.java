// Part of the API server stand-in (see StubServer for how to add services): the rankings, summed
// from the gifts the server has recorded ("giftRecords": a row {uid, touid, giftid, coins, time}
// for each gift sent, uid the sender, touid the anchor, time in seconds).
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RankingServices implements ServiceArea {

    @Override
    public void register(Dispatcher d) {
        d.add("Home.profitList", (req, state) -> ranking(req, state, "touid"));
        d.add("Home.consumeList", (req, state) -> ranking(req, state, "uid"));
    }

    /**
     * Users by the coins of the gifts they received (touid: the anchors' profit) or sent (uid:
     * the viewers' contribution) in the period type (day, week, month or total; UTC, as the
     * server's clock), most first, paged (p). upDown: 1 higher than in the period before, -1
     * lower, 0 the same (the total's period before ends today).
     */
    private Object ranking(ApiRequest req, State state, String by) {
        LocalDate today = Instant.ofEpochSecond(StartServices.now(state) / 1000).atZone(ZoneOffset.UTC).toLocalDate();
        LocalDate start;
        LocalDate before;
        switch (req.param("type", "day")) {
            case "day":
                start = today;
                before = today.minusDays(1);
                break;
            case "week":
                start = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
                before = start.minusWeeks(1);
                break;
            case "month":
                start = today.withDayOfMonth(1);
                before = start.minusMonths(1);
                break;
            case "total":
                start = LocalDate.ofEpochDay(0);
                before = start;
                break;
            default:
                throw ApiError.code(1001, "排行类型错误");
        }
        boolean total = start.toEpochDay() == 0;
        List<String> now = ranks(state, by, seconds(start), Long.MAX_VALUE);
        List<String> earlier = ranks(state, by, seconds(before), seconds(total ? today : start));
        Map<String, Long> coins = sums(state, by, seconds(start), Long.MAX_VALUE);
        Set<String> followed = StartServices.followed(state, req.params.get("uid"));
        List<JSONObject> out = new ArrayList<>();
        for (String id : req.page(now)) {
            JSONObject u = state.find("users", "id", id);
            if (u == null) {
                continue;
            }
            int was = earlier.indexOf(id);
            int is = now.indexOf(id);
            JSONObject row = new JSONObject(true);
            row.put("uid", id);
            row.put("user_nicename", u.getString("user_nicename"));
            row.put("avatar", u.getString("avatar"));
            row.put("avatar_thumb", u.getString("avatar_thumb"));
            row.put("sex", u.getIntValue("sex"));
            row.put("level", u.getIntValue("level"));
            row.put("levelAnchor", u.getIntValue("level_anchor"));
            row.put("totalcoin", coins.get(id));
            row.put("isAttention", followed.contains(id) ? 1 : 0);
            row.put("upDown", was < 0 || is < was ? 1 : is == was ? 0 : -1);
            out.add(row);
        }
        return out;
    }

    /** The ids of the senders or receivers (by) of gifts in [from, to), most coins first. */
    private static List<String> ranks(State state, String by, long from, long to) {
        Map<String, Long> sums = sums(state, by, from, to);
        List<String> ids = new ArrayList<>(sums.keySet());
        ids.sort((a, b) -> Long.compare(sums.get(b), sums.get(a)));
        return ids;
    }

    private static Map<String, Long> sums(State state, String by, long from, long to) {
        Map<String, Long> sums = new LinkedHashMap<>();
        for (JSONObject gift : state.table("giftRecords")) {
            long time = gift.getLongValue("time");
            if (time >= from && time < to) {
                sums.merge(gift.getString(by), gift.getLongValue("coins"), Long::sum);
            }
        }
        return sums;
    }

    private static long seconds(LocalDate day) {
        return day.atStartOfDay(ZoneOffset.UTC).toEpochSecond();
    }
}
