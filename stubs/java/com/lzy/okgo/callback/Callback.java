// Stand-in for com.lzy.okgo.callback.Callback (OkGo 3.x). convertResponse runs on okhttp's thread,
// every other method on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> extends Converter<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onCacheSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void uploadProgress(Progress progress);

    void downloadProgress(Progress progress);
}
