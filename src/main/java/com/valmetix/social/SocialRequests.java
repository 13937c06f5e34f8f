package com.valmetix.social;

import com.lzy.okgo.model.HttpParams;
import com.valmetix.network.HttpClient;

import e.b.b0;

public class SocialRequests {
    /**
     * Both methods make the same getForArray call with empty params.
     */
    public static b0<String[]> fetchStrings(String url) {
        return HttpClient.getInstance().getForArray(url, new HttpParams());
    }

    public static b0<String[]> fetchStringList(String url) {
        return HttpClient.getInstance().getForArray(url, new HttpParams());
    }
}
