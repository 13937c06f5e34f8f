// Stand-in for com.lzy.okgo.convert.Converter (OkGo 3.x).
package com.lzy.okgo.convert;

/** Turns the raw okhttp response into the request's result type; runs on okhttp's thread. */
public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
