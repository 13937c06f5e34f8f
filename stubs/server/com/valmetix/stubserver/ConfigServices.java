// Part of the API server stand-in (see StubServer for how to add services): the app config.
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public final class ConfigServices implements ServiceArea {

    @Override
    public void register(Dispatcher d) {
        d.add("Home.getConfig", this::getConfig);
    }

    /**
     * The app config: data.json's "config" (versions, switches, names, share texts, badges) with
     * the live classes and both level tables as they stand. No login needed.
     */
    private Object getConfig(ApiRequest req, State state) {
        JSONObject seed = state.settings().getJSONObject("config");
        JSONObject config = req.withUrls(seed == null ? new JSONObject() : seed, "apk_url", "wx_siteurl",
                "inner_test_icon", "super_icon", "room_manager_icon");
        JSONArray vip = new JSONArray();
        for (Object badge : config.getJSONArray("vip") == null ? new JSONArray() : config.getJSONArray("vip")) {
            vip.add(req.withUrls((JSONObject) badge, "thumb"));
        }
        config.put("vip", vip);
        config.put("liveclass", new JSONArray(new ArrayList<Object>(state.table("liveClasses"))));
        config.put("level", levels(req, state, "levels"));
        config.put("levelanchor", levels(req, state, "anchorLevels"));
        return config;
    }

    /** A level table with the address of each level's icon. */
    private static JSONArray levels(ApiRequest req, State state, String table) {
        JSONArray out = new JSONArray();
        for (JSONObject level : state.table(table)) {
            out.add(req.withUrls(level, "thumb"));
        }
        return out;
    }
}
