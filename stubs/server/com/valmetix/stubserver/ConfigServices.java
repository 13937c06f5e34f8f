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
        JSONObject config = req.withUrls(seed == null ? new JSONObject() : seed, "apk_url", "wx_siteurl");
        config.put("liveclass", new JSONArray(new ArrayList<Object>(state.table("liveClasses"))));
        config.put("level", new JSONArray(new ArrayList<Object>(state.table("levels"))));
        config.put("levelanchor", new JSONArray(new ArrayList<Object>(state.table("anchorLevels"))));
        return config;
    }
}
