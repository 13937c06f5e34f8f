// Stand-in for com.lzy.okgo.adapter.Call (OkGo 3.x): one sending of a request, sync or async.
package com.lzy.okgo.adapter;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Call<T> {

    /** Sends on the calling thread; failures come back in the Response, not thrown. */
    Response<T> execute() throws Exception;

    void execute(Callback<T> callback);

    boolean isExecuted();

    void cancel();

    boolean isCanceled();

    Call<T> clone();

    Request getRequest();
}
