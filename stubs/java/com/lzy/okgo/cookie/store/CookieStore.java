// Stand-in for com.lzy.okgo.cookie.store.CookieStore (OkGo 3.x).
package com.lzy.okgo.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {

    void saveCookie(HttpUrl url, List<Cookie> cookies);

    /** The unexpired cookies that match the url. */
    List<Cookie> loadCookie(HttpUrl url);

    List<Cookie> getAllCookie();

    boolean removeAllCookie();
}
