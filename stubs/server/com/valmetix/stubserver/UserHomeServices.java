// Part of the API server stand-in (see StubServer for how to add services): what a user's home
// page asks for: impressions ("impressions": uid gave touid the label labelid; the labels are
// "impressLabels").
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class UserHomeServices implements ServiceArea {

    @Override
    public void register(Dispatcher d) {
        d.add("User.getUserLabel", this::allLabels);
        d.add("User.setUserLabel", this::setLabels);
        d.add("User.getMyLabel", this::myLabels);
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
