// Part of the API server stand-in (see StubServer for how to add services): red packs in a live.
// A pack's coins leave the sender at once and are split into its shares: a lucky pack (type 1)
// into random shares of at least one coin that add up to its total, an equal pack (type 0) into
// shares of the coins given for each. Each viewer robs one share, until none is left ("redPacks":
// {id, stream, uid, type, total, nums, des, timed, robtime, shares}; "redRobs": {redid, uid, coin, time}).
// A pack sent with type_grant 1 can be robbed three minutes after it was sent.
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public final class RedPackServices implements ServiceArea {

    private static final long DELAY = 180;

    private final Random random = new Random();

    @Override
    public void register(Dispatcher d) {
        d.add("Red.sendRed", this::sendRed);
        d.add("Red.getRedList", this::getRedList);
        d.add("Red.robRed", this::robRed);
        d.add("Red.getRedRobList", this::getRedRobList);
    }

    /**
     * A pack in the live on air with stream: coin (the total of a lucky pack, type 1, or the coins
     * of each share), nums shares, des its title. Code 1001 when the coins don't cover it, 1003
     * when a lucky pack has fewer coins than shares.
     */
    private Object sendRed(ApiRequest req, State state) {
        JSONObject me = req.user();
        JSONObject live = state.find("lives", "stream", req.param("stream"));
        if (live == null || live.getIntValue("islive") != 1) {
            throw ApiError.code(1005, "直播已结束");
        }
        long coin = Long.parseLong(req.param("coin"));
        int nums = req.intParam("nums", 0);
        boolean lucky = req.intParam("type", 1) == 1;
        long total = lucky ? coin : coin * nums;
        if (nums < 1 || coin < 1 || total < nums) {
            throw ApiError.code(1003, "红包金额或个数错误");
        }
        if (me.getLongValue("coin") < total) {
            throw ApiError.code(1001, "余额不足");
        }
        me.put("coin", me.getLongValue("coin") - total);
        JSONArray shares = new JSONArray();
        long left = total;
        for (int i = nums; i > 1; i--) {
            long share = lucky ? 1 + (long) (random.nextDouble() * (2 * (left - i) / i)) : coin;
            shares.add(share);
            left -= share;
        }
        shares.add(left);
        long now = StartServices.now(state) / 1000;
        JSONObject pack = new JSONObject(true);
        pack.put("id", state.nextId("redPacks"));
        pack.put("stream", live.getString("stream"));
        pack.put("uid", me.getString("id"));
        pack.put("type", lucky ? 1 : 0);
        pack.put("total", total);
        pack.put("nums", nums);
        pack.put("des", req.param("des", ""));
        pack.put("timed", req.intParam("type_grant", 0));
        pack.put("robtime", now + (req.intParam("type_grant", 0) == 1 ? DELAY : 0));
        pack.put("shares", shares);
        state.table("redPacks").add(pack);
        return new Reply(0, "发送成功", Collections.emptyList());
    }

    /**
     * The live's packs, newest first: {id, avatar, userNiceName, title, sendType (1 timed),
     * robTime (seconds until it can be robbed), isRob (1 while the viewer can rob a share)}.
     */
    private Object getRedList(ApiRequest req, State state) {
        String uid = req.user().getString("id");
        long now = StartServices.now(state) / 1000;
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject pack : state.where("redPacks", "stream", req.param("stream"))) {
            JSONObject sender = state.find("users", "id", pack.getString("uid"));
            JSONObject row = new JSONObject(true);
            row.put("id", pack.getIntValue("id"));
            row.put("avatar", sender.getString("avatar"));
            row.put("userNiceName", sender.getString("user_nicename"));
            row.put("title", pack.getString("des"));
            long wait = Math.max(0, pack.getLongValue("robtime") - now);
            row.put("sendType", pack.getIntValue("timed"));
            row.put("robTime", wait);
            row.put("isRob", robbed(state, pack, uid) == null && !pack.getJSONArray("shares").isEmpty() ? 1 : 0);
            rows.add(0, row);
        }
        return rows;
    }

    /**
     * Robs a share of pack redid: {win: its coins, now the viewer's, msg}; win 0 when the viewer
     * robbed it already or no share is left. Code 1002 before a timed pack can be robbed.
     */
    private Object robRed(ApiRequest req, State state) {
        JSONObject me = req.user();
        JSONObject pack = pack(req, state);
        long now = StartServices.now(state) / 1000;
        if (pack.getLongValue("robtime") > now) {
            throw ApiError.code(1002, "还没到抢红包的时间");
        }
        JSONObject info = new JSONObject(true);
        JSONArray shares = pack.getJSONArray("shares");
        if (robbed(state, pack, me.getString("id")) != null || shares.isEmpty()) {
            info.put("win", 0);
            info.put("msg", shares.isEmpty() ? "红包已经被抢完了" : "你已经抢过这个红包了");
            return info;
        }
        long win = shares.getLongValue(0);
        shares.remove(0);
        me.put("coin", me.getLongValue("coin") + win);
        JSONObject rob = new JSONObject(true);
        rob.put("redid", pack.getIntValue("id"));
        rob.put("uid", me.getString("id"));
        rob.put("coin", win);
        rob.put("time", now);
        state.table("redRobs").add(rob);
        info.put("win", win);
        info.put("msg", "");
        return info;
    }

    /** Pack redid: {total, nums, robbed, list: {avatar, userNiceName, time, winCoin} each}. */
    private Object getRedRobList(ApiRequest req, State state) {
        JSONObject pack = pack(req, state);
        JSONArray list = new JSONArray();
        for (JSONObject rob : state.where("redRobs", "redid", pack.getString("id"))) {
            JSONObject user = state.find("users", "id", rob.getString("uid"));
            JSONObject row = new JSONObject(true);
            row.put("avatar", user.getString("avatar"));
            row.put("userNiceName", user.getString("user_nicename"));
            row.put("time", StartServices.format(rob.getLongValue("time") * 1000, "HH:mm"));
            row.put("winCoin", rob.getString("coin"));
            list.add(row);
        }
        JSONObject info = new JSONObject(true);
        info.put("total", pack.getLongValue("total"));
        info.put("nums", pack.getIntValue("nums"));
        info.put("robbed", list.size());
        info.put("list", list);
        return info;
    }

    private static JSONObject pack(ApiRequest req, State state) {
        JSONObject pack = state.find("redPacks", "id", req.param("redid"));
        if (pack == null || !pack.getString("stream").equals(req.param("stream"))) {
            throw ApiError.code(1001, "红包不存在");
        }
        return pack;
    }

    private static JSONObject robbed(State state, JSONObject pack, String uid) {
        for (JSONObject rob : state.where("redRobs", "redid", pack.getString("id"))) {
            if (uid.equals(rob.getString("uid"))) {
                return rob;
            }
        }
        return null;
    }
}
