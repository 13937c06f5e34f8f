// Part of the API server stand-in (see StubServer for how to add services): the me page's own
// services: the day's sign-in with its reward, the settings items, profile changes, a user's
// videos, the backpack.
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MeServices implements ServiceArea {

    @Override
    public void register(Dispatcher d) {
        d.add("User.Bonus", this::signIn);
        d.add("User.getPerSetting", this::settingItems);
        d.add("User.updateFields", this::updateFields);
        d.add("Video.getHomeVideo", this::homeVideos);
        d.add("Backpack.getBackpackGift", this::backpack);
    }

    /**
     * Signs the user in for the server's today (a second time the same day: code 1001) and gives
     * the reward of the next day of the run: type "3" adds num coins, another type adds num of
     * gift giftid to the backpack. Answers {bonusinfo: [the reward]}.
     */
    private Object signIn(ApiRequest req, State state) {
        JSONObject me = req.user();
        String uid = me.getString("id");
        long today = StartServices.today(state);
        if (StartServices.signedOn(state, uid, today)) {
            throw ApiError.code(1001, "今天已经签到过了");
        }
        int streak = 0;
        for (long day = today - StartServices.DAY; StartServices.signedOn(state, uid, day); day -= StartServices.DAY) {
            streak++;
        }
        JSONObject sign = new JSONObject(true);
        sign.put("uid", uid);
        sign.put("day", today / 1000);
        state.table("signIns").add(sign);
        JSONArray rewards = state.settings().getJSONObject("signBonus").getJSONArray("rewards");
        JSONObject reward = rewards.getJSONObject(streak % rewards.size());
        int num = reward.getIntValue("num");
        if ("3".equals(reward.getString("type"))) {
            me.put("coin", me.getLongValue("coin") + num);
        } else {
            addToBackpack(state, uid, reward.getString("giftid"), num);
        }
        JSONObject bonus = new JSONObject(true);
        for (String key : new String[]{"type", "num", "name", "img"}) {
            bonus.put(key, reward.getString(key));
        }
        JSONObject info = new JSONObject(true);
        info.put("bonusinfo", new JSONArray(Collections.<Object>singletonList(bonus)));
        return info;
    }

    /** The settings screen's items (id, name, href), in their order. */
    private Object settingItems(ApiRequest req, State state) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject item : state.table("settingItems")) {
            items.add(req.withUrls(item, "href"));
        }
        return items;
    }

    /**
     * Changes the user's fields (JSON object "fields"; the others than name, sex, avatar and
     * signature are left alone). An empty name: code 1002; a sex other than 1 or 2: code 1003.
     */
    private Object updateFields(ApiRequest req, State state) {
        JSONObject me = req.user();
        JSONObject fields = JSON.parseObject(req.param("fields"));
        if (fields.containsKey("user_nicename") && fields.getString("user_nicename").trim().isEmpty()) {
            throw ApiError.code(1002, "昵称不能为空");
        }
        if (fields.containsKey("sex") && !"1".equals(fields.getString("sex")) && !"2".equals(fields.getString("sex"))) {
            throw ApiError.code(1003, "性别错误");
        }
        for (String key : new String[]{"user_nicename", "avatar", "avatar_thumb", "signature"}) {
            if (fields.containsKey(key)) {
                me.put(key, fields.getString(key).trim());
            }
        }
        if (fields.containsKey("sex")) {
            me.put("sex", fields.getIntValue("sex"));
        }
        JSONObject info = new JSONObject(true);
        info.put("msg", "修改成功");
        return info;
    }

    /** A user's videos (touid), newest first, a page at a time: {videos: [...]}. */
    private Object homeVideos(ApiRequest req, State state) {
        List<JSONObject> videos = state.where("videos", "uid", req.param("touid"));
        videos.sort((a, b) -> Long.compare(b.getLongValue("addtime"), a.getLongValue("addtime")));
        return StartServices.videos(req, state, req.page(videos));
    }

    /** The gifts the user holds: each gift's row with nums, how many. */
    private Object backpack(ApiRequest req, State state) {
        List<JSONObject> gifts = new ArrayList<>();
        for (JSONObject held : state.where("backpack", "uid", req.user().getString("id"))) {
            JSONObject gift = state.find("gifts", "id", held.getString("giftid"));
            if (gift != null && held.getIntValue("nums") > 0) {
                JSONObject row = new JSONObject(true);
                row.putAll(gift);
                row.put("nums", held.getIntValue("nums"));
                gifts.add(row);
            }
        }
        return gifts;
    }

    /** num more of a gift in the user's backpack ("backpack": uid, giftid, nums). */
    static void addToBackpack(State state, String uid, String giftId, int num) {
        for (JSONObject row : state.where("backpack", "uid", uid)) {
            if (row.getString("giftid").equals(giftId)) {
                row.put("nums", row.getIntValue("nums") + num);
                return;
            }
        }
        JSONObject row = new JSONObject(true);
        row.put("uid", uid);
        row.put("giftid", giftId);
        row.put("nums", num);
        state.table("backpack").add(row);
    }
}
