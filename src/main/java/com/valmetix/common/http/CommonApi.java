package com.valmetix.common.http;

import com.valmetix.network.HttpClient;
import com.valmetix.network.callback.BaseCallback;

/**
 * The app API calls that shared code makes. Each request is tagged, so cancelRequest(tag) stops it.
 */
public class CommonApi {

    /**
     * The app config (versions, switches, names, categories, levels); info[0] is its JSON.
     */
    public static void getConfig(BaseCallback callback) {
        HttpClient.getInstance().newPostRequest("Home.getConfig", "getConfig").execute(callback);
    }

    public static void cancelRequest(String tag) {
        HttpClient.getInstance().cancelTag(tag);
    }
}
