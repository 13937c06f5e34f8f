// Stand-in for com.lzy.okgo.cookie.store.MemoryCookieStore (OkGo 3.x): cookies kept in memory only.
package com.lzy.okgo.cookie.store;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class MemoryCookieStore implements CookieStore {

    private final List<Cookie> cookies = new ArrayList<>();

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            Iterator<Cookie> it = cookies.iterator();
            while (it.hasNext()) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            cookies.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        Iterator<Cookie> it = cookies.iterator();
        while (it.hasNext()) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < now) {
                it.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    @Override
    public synchronized List<Cookie> getAllCookie() {
        return new ArrayList<>(cookies);
    }

    @Override
    public synchronized boolean removeAllCookie() {
        cookies.clear();
        return true;
    }
}
