/*
 * Static helpers that request a URL through the HttpClient singleton and return the result as an
 * Observable of string arrays.
 */
package com.valmetix.social;

import com.lzy.okgo.model.HttpParams;
import com.valmetix.network.HttpClient;

import io.reactivex.Observable;

public class SocialRequests {
    public static Observable<String[]> fetchStrings(String url) {
        return HttpClient.getInstance().getForArray(url, new HttpParams());
    }

    /**
     * Same call as fetchStrings; each call passes its own new, empty HttpParams.
     */
    public static Observable<String[]> fetchStringList(String url) {
        return HttpClient.getInstance().getForArray(url, new HttpParams());
    }
}
