package com.valmetix.live.api;

import com.valmetix.network.HttpClient;

/**
 * The live area's server calls. Requests are tagged by what they ask ("getLiveSdk", ...), so that
 * cancelRequest(tag) stops them when their screen goes away.
 */
public class LiveApi {

    private LiveApi() {
    }

    public static void cancelRequest(String tag) {
        HttpClient.getInstance().cancelTag(tag);
    }
}
