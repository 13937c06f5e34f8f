// Stand-in for com.lzy.okgo.request.base.Request (OkGo 3.x): a request being built (url, tag, params,
// headers, converter), sent through okhttp by execute/adapt.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CacheCall;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected String url;
    protected String baseUrl;
    protected transient OkHttpClient client;
    protected transient Object tag;
    protected int retryCount;
    protected CacheMode cacheMode;
    protected HttpParams params = new HttpParams();
    protected LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected transient Callback<T> callback;
    protected transient Converter<T> converter;

    /**
     * OkGo's own Request constructor also adds OkGo's common params and common headers, plus
     * default Accept-Language and User-Agent headers, and copies the cache time; this stub copies
     * only the retry count and cache mode, so nothing set globally on OkGo reaches a request.
     */
    public Request(String url) {
        this.url = url;
        this.baseUrl = url;
        OkGo go = OkGo.getInstance();
        retryCount = go.getRetryCount();
        cacheMode = go.getCacheMode();
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R retryCount(int retryCount) {
        if (retryCount < 0) {
            throw new IllegalArgumentException("retryCount must be >= 0");
        }
        this.retryCount = retryCount;
        return (R) this;
    }

    public R client(OkHttpClient client) {
        this.client = client;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(Map<String, String> params, boolean... isReplace) {
        this.params.put(params, isReplace);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, long value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, float value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, double value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, boolean value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, File file) {
        params.put(key, file);
        return (R) this;
    }

    public R removeParam(String key) {
        params.remove(key);
        return (R) this;
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Object getTag() {
        return tag;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public HttpParams getParams() {
        return params;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Converter<T> getConverter() {
        if (converter == null) {
            converter = callback;
        }
        if (converter == null) {
            throw new NullPointerException("converter == null, do you forget to call Request#converter(Converter<T>) ?");
        }
        return converter;
    }

    public Callback<T> getCallback() {
        return callback;
    }

    /** "GET", "POST", ... */
    public abstract String getMethod();

    public abstract RequestBody generateRequestBody();

    public abstract okhttp3.Request generateRequest(RequestBody requestBody);

    /** A new okhttp call for this request on its client (OkGo's unless client() gave one). */
    public okhttp3.Call getRawCall() {
        // The body goes to okhttp as built; OkGo wraps a non-null body in a ProgressRequestBody
        // that reports upload progress to the callback, which this stub never does, so a
        // callback's uploadProgress is never called.
        okhttp3.Request request = generateRequest(generateRequestBody());
        OkHttpClient okHttpClient = client != null ? client : OkGo.getInstance().getOkHttpClient();
        return okHttpClient.newCall(request);
    }

    protected okhttp3.Request.Builder newRequestBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder;
    }

    /** Sends the request now on the calling thread and returns okhttp's response. */
    public okhttp3.Response execute() throws IOException {
        return getRawCall().execute();
    }

    /** Sends it in the background; the callback hears back on the main thread. */
    public void execute(Callback<T> callback) {
        if (callback == null) {
            throw new NullPointerException("callback == null");
        }
        this.callback = callback;
        this.converter = callback;
        new CacheCall<>(this).execute(callback);
    }

    public Call<T> adapt() {
        return new CacheCall<>(this);
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(new CacheCall<>(this));
    }
}
