package com.valmetix.network.interceptor;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers every API request carries: the client platform and the device language.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("platform", "android")
                .header("Accept-Language", Locale.getDefault().toLanguageTag())
                .build();
        return chain.proceed(request);
    }
}
