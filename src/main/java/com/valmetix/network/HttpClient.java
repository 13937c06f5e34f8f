/*
 * Builds one shared OkHttp client and creates OkGo requests against a fixed service URL. The
 * constructor sets timeouts, in-memory cookies, retry on connection failure and two interceptors.
 * init must hand that client to OkGo before requests go out. Raw get and post calls return the
 * body as a String Observable. The array variants chain two transformers onto those calls. Tagged
 * request builders pair with cancelTag.
 */
package com.valmetix.network;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import com.valmetix.network.interceptor.HeaderInterceptor;
import com.valmetix.network.model.ApiResponse;
import com.valmetix.network.transformer.ArrayTransformer;
import com.valmetix.network.transformer.ResponseTransformer;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Func   :网络请求客户端工具,进行封装处理,对外提供请求入口
 */
public class HttpClient {

    private static volatile HttpClient instance;
    private OkHttpClient okHttpClient;
    private String baseUrl;

    private HttpClient() {
        // Every request URL is this prefix plus the path, so the path is the service name placed
        // after "service=".
        baseUrl = ApiConfig.getInstance().getBaseUrl()+"/api/public/?service=";
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        //超时时间设置，10秒
        client.connectTimeout(10000, TimeUnit.MILLISECONDS);
        client.readTimeout(10000, TimeUnit.MILLISECONDS);
        client.writeTimeout(10000, TimeUnit.MILLISECONDS);
        //cookie保存在内存中
        client.cookieJar(new CookieJarImpl(new MemoryCookieStore()));
        //连接失败时重试
        client.retryOnConnectionFailure(true);

        //okhttp日志拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the logging interceptor in the chain but makes it write nothing.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        client.addInterceptor(httpLoggingInterceptor);

        // Added after the logger, so it runs second on each request.
        client.addInterceptor(new HeaderInterceptor());
        okHttpClient = client.build();
    }

    /**
     * Double-checked locking on the volatile field creates one instance on first use, even when
     * several threads call at once.
     */
    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * 请求api数据时，统一结果处理
     *
     * @param tag
     * @return
     */
    public PostRequest<ApiResponse> newPostRequest(String path, String tag) {
        // The tag lets cancelTag abort this request later.
        return OkGo.<ApiResponse>post(baseUrl + path)
                .tag(tag);
    }

   /**
    * Passes the raw post body through ResponseTransformer and then ArrayTransformer to end with a
    * String array.
    */
   public Observable<String[]> postForArray(String path, HttpParams params) {
        return post(path, params)
                .compose(new ResponseTransformer())
                .compose(new ArrayTransformer());
    }

    /**
     * 发送post请求，不处理结果，原样返回
     *
     * @return
     */
    public Observable<String> post(String path, HttpParams httpParams) {
        PostRequest<String> postRequest = OkGo.post(baseUrl + path);
        // Null params are allowed and add nothing to the request.
        if (httpParams != null) {
            postRequest.params(httpParams);
        }
        return postRequest
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    /**
     * 发送普通get请求，不处理结果，原样返回
     */
    public Observable<String> get(String path, HttpParams httpParams) {
        GetRequest<String> getRequest = OkGo.get(baseUrl + path);
        if (httpParams != null) {
            getRequest.params(httpParams);
        }
        return getRequest
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    /**
     * 初始化
     *
     * @param application
     */
    public void init(Application application) {
        // Hands this client, with its timeouts, cookies and interceptors, to OkGo, which builds
        // every request in this class, so call it before the first request; caching is off and a
        // failed request is retried once.
        OkGo.getInstance().init(application)
                .setOkHttpClient(okHttpClient)
                .setCacheMode(CacheMode.NO_CACHE)
                .setRetryCount(1);
    }

    /**
     * 请求api数据时，统一结果处理
     *
     * @param tag
     * @return
     */
    public GetRequest<ApiResponse> newGetRequest(String path, String tag) {
        GetRequest<ApiResponse> request = OkGo.<ApiResponse>get(baseUrl + path)
                .tag(tag);
        return request;
    }

   public Observable<String[]> getForArray(String path, HttpParams params) {
        return get(path, params)
                .compose(new ResponseTransformer())
                .compose(new ArrayTransformer());
    }

    public void cancelTag(String tag) {
        // Cancels calls with this tag on the shared client, the one OkGo was given in init.
        OkGo.cancelTag(okHttpClient, tag);
    }
}
