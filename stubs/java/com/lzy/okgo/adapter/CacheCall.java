// Stand-in for com.lzy.okgo.adapter.CacheCall (OkGo 3.x) with its no-cache policy: sends through
// okhttp, retries after a socket timeout up to the request's retry count, treats 404 and 5xx as errors,
// and delivers every callback on the main Looper (onStart before sending, onFinish after onSuccess/onError).
package com.lzy.okgo.adapter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;
import java.net.SocketTimeoutException;

public class CacheCall<T> implements Call<T> {

    private final Request<T, ? extends Request> request;
    private volatile boolean canceled;
    private boolean executed;
    private volatile okhttp3.Call rawCall;
    private int currentRetryCount;

    public CacheCall(Request<T, ? extends Request> request) {
        this.request = request;
    }

    @Override
    public Response<T> execute() {
        markExecuted();
        try {
            rawCall = request.getRawCall();
        } catch (Throwable t) {
            return Response.error(false, null, null, t);
        }
        if (canceled) {
            rawCall.cancel();
        }
        return requestSync();
    }

    private Response<T> requestSync() {
        okhttp3.Call call = rawCall;
        try {
            okhttp3.Response response = call.execute();
            if (isNetError(response)) {
                response.close();
                return Response.error(false, call, response, HttpException.NET_ERROR());
            }
            T body = request.getConverter().convertResponse(response);
            return Response.success(false, body, call, response);
        } catch (Throwable t) {
            if (t instanceof SocketTimeoutException && currentRetryCount < request.getRetryCount() && !canceled) {
                currentRetryCount++;
                rawCall = request.getRawCall();
                return requestSync();
            }
            return Response.error(false, call, null, t);
        }
    }

    @Override
    public void execute(final Callback<T> callback) {
        markExecuted();
        runOnUiThread(() -> {
            callback.onStart(request);
            try {
                rawCall = request.getRawCall();
            } catch (Throwable t) {
                deliverError(callback, Response.error(false, null, null, t));
                return;
            }
            if (canceled) {
                rawCall.cancel();
            }
            enqueue(callback);
        });
    }

    private void enqueue(final Callback<T> callback) {
        rawCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // A canceled call still gets onError and onFinish here; the library delivers no
                // error for a call okhttp reports as canceled.
                if (e instanceof SocketTimeoutException && currentRetryCount < request.getRetryCount() && !canceled) {
                    currentRetryCount++;
                    rawCall = request.getRawCall();
                    rawCall.enqueue(this);
                } else {
                    deliverError(callback, Response.error(false, call, null, e));
                }
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                if (isNetError(response)) {
                    response.close();
                    deliverError(callback, Response.error(false, call, response, HttpException.NET_ERROR()));
                    return;
                }
                try {
                    T body = request.getConverter().convertResponse(response);
                    final Response<T> success = Response.success(false, body, call, response);
                    runOnUiThread(() -> {
                        callback.onSuccess(success);
                        callback.onFinish();
                    });
                } catch (Throwable t) {
                    deliverError(callback, Response.error(false, call, response, t));
                }
            }
        });
    }

    private void deliverError(final Callback<T> callback, final Response<T> error) {
        runOnUiThread(() -> {
            callback.onError(error);
            callback.onFinish();
        });
    }

    private static boolean isNetError(okhttp3.Response response) {
        return response.code() == 404 || response.code() >= 500;
    }

    private static void runOnUiThread(Runnable runnable) {
        OkGo.getInstance().getDelivery().post(runnable);
    }

    private synchronized void markExecuted() {
        if (executed) {
            throw new IllegalStateException("Already executed!");
        }
        executed = true;
    }

    @Override
    public synchronized boolean isExecuted() {
        return executed;
    }

    @Override
    public void cancel() {
        canceled = true;
        okhttp3.Call call = rawCall;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public boolean isCanceled() {
        if (canceled) {
            return true;
        }
        okhttp3.Call call = rawCall;
        return call != null && call.isCanceled();
    }

    @SuppressWarnings("MethodDoesntCallSuperMethod")
    @Override
    public Call<T> clone() {
        return new CacheCall<>(request);
    }

    @Override
    public Request getRequest() {
        return request;
    }
}
