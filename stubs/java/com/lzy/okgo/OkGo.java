// Stand-in for com.lzy.okgo.OkGo (OkGo 3.x, not served here): requests go through okhttp 3.12, and
// callbacks come back on the Android main Looper as with the real library. Only the members the code calls.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    public static final long DEFAULT_MILLISECONDS = 60000;

    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private Handler delivery;
    private OkHttpClient okHttpClient;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private int retryCount = 3;

    private OkGo() {
        // Only timeouts are set; the library's default client also adds a logging interceptor.
        okHttpClient = new OkHttpClient.Builder()
                .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .build();
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public Context getContext() {
        // Null before init here; the library throws, asking for init to be called first.
        return context;
    }

    /** The main-thread handler every callback is delivered through. */
    public synchronized Handler getDelivery() {
        Looper main = Looper.getMainLooper();
        // Remade when the main Looper changes; the library makes its handler once.
        if (delivery == null || delivery.getLooper() != main) {
            delivery = new Handler(main);
        }
        return delivery;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        if (client == null) {
            throw new NullPointerException("okHttpClient == null");
        }
        okHttpClient = client;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public OkGo setCacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    /** Extra tries after a socket timeout. */
    public OkGo setRetryCount(int count) {
        if (count < 0) {
            throw new IllegalArgumentException("retryCount must be >= 0");
        }
        retryCount = count;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void cancelTag(Object tag) {
        cancelTag(okHttpClient, tag);
    }

    /** Cancels the queued and running calls of this client whose request carries the tag. */
    public static void cancelTag(OkHttpClient client, Object tag) {
        if (client == null || tag == null) {
            return;
        }
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public void cancelAll() {
        okHttpClient.dispatcher().cancelAll();
    }
}
