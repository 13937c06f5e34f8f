// Part of the API server stand-in (see StubServer for how to add services): what a user's home
// page asks for: the user with the viewer's follow and block, the room they are on air in, blocks
// ("blacks": uid blocked touid), impressions ("impressions": uid gave touid the label labelid; the
// labels are "impressLabels"); the top givers ("giftRecords": uid gave touid coins) and guards
// ("guards": uid guards touid until endtime).
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UserHomeServices implements ServiceArea {

    @Override
    public void register(Dispatcher d) {
        d.add("User.getUserHome", this::userHome);
        d.add("User.setBlack", this::setBlack);
        d.add("User.getUserLabel", this::allLabels);
        d.add("User.setUserLabel", this::setLabels);
        d.add("User.getMyLabel", this::myLabels);
        d.add("Live.getLiveInfo", this::liveInfo);
    }

    /** A user's home page (touid; unknown: code 1001) as the viewer (uid, may be absent) sees it. */
    private Object userHome(ApiRequest req, State state) {
        String touid = req.param("touid");
        JSONObject user = state.find("users", "id", touid);
        if (user == null) {
            throw ApiError.code(1001, "用户不存在");
        }
        String viewer = req.params.get("uid");
        JSONObject info = StartServices.publicUser(user);
        info.put("fans", state.where("follows", "touid", touid).size());
        info.put("follows", StartServices.followed(state, touid).size());
        info.put("isattention", StartServices.followed(state, viewer).contains(touid) ? 1 : 0);
        info.put("isblack", blocked(state, viewer, touid) ? 1 : 0);
        JSONObject live = state.find("lives", "uid", touid);
        info.put("islive", live != null && live.getIntValue("islive") == 1 ? 1 : 0);
        info.put("birthday", user.getString("birthday") == null ? "" : user.getString("birthday"));
        info.put("location", user.getString("location") == null ? "" : user.getString("location"));
        List<JSONObject> labels = labelsOf(state, touid);
        info.put("label", labels.subList(0, Math.min(3, labels.size())));
        info.put("contribute", topGivers(state, touid));
        List<JSONObject> guards = new ArrayList<>();
        for (JSONObject guard : GuardServices.guards(state, touid)) {
            JSONObject u = state.find("users", "id", guard.getString("uid"));
            if (u != null) {
                guards.add(StartServices.publicUser(u));
            }
        }
        info.put("guardlist", guards);
        return info;
    }

    /** The room liveuid is on air in, as the home list shows it; off air: code 1005. */
    private Object liveInfo(ApiRequest req, State state) {
        JSONObject live = state.find("lives", "uid", req.param("liveuid"));
        if (live == null || live.getIntValue("islive") != 1) {
            throw ApiError.code(1005, "直播已结束");
        }
        return HomeServices.withAnchor(state, live);
    }

    /** Blocks touid (and stops following them), or unblocks; answers {isblack}. Not oneself: 1001. */
    private Object setBlack(ApiRequest req, State state) {
        String uid = req.user().getString("id");
        String touid = req.param("touid");
        if (touid.equals(uid) || state.find("users", "id", touid) == null) {
            throw ApiError.code(1001, "不能拉黑该用户");
        }
        boolean block = !blocked(state, uid, touid);
        if (block) {
            JSONObject row = new JSONObject(true);
            row.put("uid", uid);
            row.put("touid", touid);
            state.table("blacks").add(row);
            state.table("follows").removeIf(f -> uid.equals(f.getString("uid")) && touid.equals(f.getString("touid")));
        } else {
            state.table("blacks").removeIf(b -> uid.equals(b.getString("uid")) && touid.equals(b.getString("touid")));
        }
        JSONObject info = new JSONObject(true);
        info.put("isblack", block ? 1 : 0);
        return info;
    }

    private static boolean blocked(State state, String uid, String touid) {
        for (JSONObject row : state.where("blacks", "uid", uid)) {
            if (touid.equals(row.getString("touid"))) {
                return true;
            }
        }
        return false;
    }

    /** The three who gave touid the most coins: {uid, avatar, total}. */
    private static List<JSONObject> topGivers(State state, String touid) {
        Map<String, Long> totals = new LinkedHashMap<>();
        for (JSONObject gift : state.where("giftRecords", "touid", touid)) {
            totals.merge(gift.getString("uid"), gift.getLongValue("coins"), Long::sum);
        }
        List<JSONObject> out = new ArrayList<>();
        for (Map.Entry<String, Long> total : totals.entrySet()) {
            JSONObject u = state.find("users", "id", total.getKey());
            if (u != null) {
                JSONObject row = new JSONObject(true);
                row.put("uid", total.getKey());
                row.put("avatar", u.getString("avatar"));
                row.put("total", total.getValue());
                out.add(row);
            }
        }
        out.sort((a, b) -> Long.compare(b.getLongValue("total"), a.getLongValue("total")));
        return out.subList(0, Math.min(3, out.size()));
    }

    /** Every label, with check 1 on those the user gave touid. */
    private Object allLabels(ApiRequest req, State state) {
        Set<String> given = given(state, req.user().getString("id"), req.param("touid"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject label : state.table("impressLabels")) {
            JSONObject tag = new JSONObject(true);
            tag.putAll(label);
            tag.put("check", given.contains(label.getString("id")) ? 1 : 0);
            out.add(tag);
        }
        return out;
    }

    /**
     * The user's labels for touid (labels: ids, comma-joined) in place of the earlier ones. Not
     * for oneself (code 1001), at most 3 (code 1002), only known labels (code 1003).
     */
    private Object setLabels(ApiRequest req, State state) {
        String uid = req.user().getString("id");
        String touid = req.param("touid");
        if (touid.equals(uid) || state.find("users", "id", touid) == null) {
            throw ApiError.code(1001, "不能给该用户添加印象");
        }
        Set<String> ids = new LinkedHashSet<>();
        for (String id : req.param("labels").split(",")) {
            if (state.find("impressLabels", "id", id.trim()) == null) {
                throw ApiError.code(1003, "印象不存在");
            }
            ids.add(id.trim());
        }
        if (ids.size() > 3) {
            throw ApiError.code(1002, "最多选择3个印象");
        }
        state.table("impressions").removeIf(row -> uid.equals(row.getString("uid")) && touid.equals(row.getString("touid")));
        for (String id : ids) {
            JSONObject row = new JSONObject(true);
            row.put("uid", uid);
            row.put("touid", touid);
            row.put("labelid", id);
            state.table("impressions").add(row);
        }
        return new Reply(0, "印象已保存", Collections.emptyList());
    }

    /** The labels the user was given, with nums. */
    private Object myLabels(ApiRequest req, State state) {
        return labelsOf(state, req.user().getString("id"));
    }

    /** The labels a user was given, each with nums (how many gave it), the most given first. */
    static List<JSONObject> labelsOf(State state, String touid) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject label : state.table("impressLabels")) {
            int nums = 0;
            for (JSONObject row : state.where("impressions", "touid", touid)) {
                nums += label.getString("id").equals(row.getString("labelid")) ? 1 : 0;
            }
            if (nums > 0) {
                JSONObject tag = new JSONObject(true);
                tag.putAll(label);
                tag.put("nums", nums);
                out.add(tag);
            }
        }
        out.sort((a, b) -> Integer.compare(b.getIntValue("nums"), a.getIntValue("nums")));
        return out;
    }

    private static Set<String> given(State state, String uid, String touid) {
        Set<String> ids = new LinkedHashSet<>();
        for (JSONObject row : state.where("impressions", "uid", uid)) {
            if (touid.equals(row.getString("touid"))) {
                ids.add(row.getString("labelid"));
            }
        }
        return ids;
    }
}
