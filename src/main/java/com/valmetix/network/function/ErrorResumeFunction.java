/*
 * Used with onErrorResumeNext to turn any stream error into an ApiException with a code. Unknown
 * host and JSON parse failures get 8001, socket timeouts and socket errors get 8002,
 * NetworkUnavailableException gets 8000, and anything else gets 8001 with its own message.
 */
package com.valmetix.network.function;

import com.alibaba.fastjson.JSONException;
import com.valmetix.network.exception.ApiException;
import com.valmetix.network.exception.NetworkUnavailableException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ErrorResumeFunction<D> implements Function<Throwable, ObservableSource<D>> {
    @Override
    public ObservableSource<D> apply(Throwable throwable) throws Exception {
        if (throwable instanceof UnknownHostException) {
            return Observable.error(new ApiException(8001, "网络配置错误"));
        } else if (throwable instanceof JSONException) {
            return Observable.error(new ApiException(8001, "解析错误"));
        } else if (throwable instanceof SocketTimeoutException
                || throwable instanceof SocketException) {
            return Observable.error(new ApiException(8002, "连接超时"));
        } else if (throwable instanceof NetworkUnavailableException) {
            return Observable.error(new ApiException(8000, "糟糕，网络断了"));
        } else if (throwable instanceof ApiException) {
            // An existing ApiException is re-emitted as is, so its code survives when this
            // function runs again in a later transformer.
            return Observable.error(throwable);
        } else {
            return Observable.error(new ApiException(8001, throwable.getMessage()));
        }
    }
}
