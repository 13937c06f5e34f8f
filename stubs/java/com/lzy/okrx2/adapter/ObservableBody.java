// Stand-in for com.lzy.okrx2.adapter.ObservableBody (OkRx2 2.x, not served here): an RxJava 2
// Observable of the response body. Each subscription sends the request once, on the subscribing
// thread; a failure (network, 404/5xx, conversion) comes as onError with the original exception.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;

public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {

    @Override
    public Observable<T> adapt(final Call<T> call) {
        return Observable.create(emitter -> {
            Call<T> each = call.clone();
            emitter.setCancellable(each::cancel);
            Response<T> response = each.execute();
            if (emitter.isDisposed()) {
                return;
            }
            if (!response.isSuccessful()) {
                emitter.tryOnError(response.getException());
            } else if (response.body() == null) {
                emitter.tryOnError(new NullPointerException("response body is null"));
            } else {
                emitter.onNext(response.body());
                emitter.onComplete();
            }
        });
    }
}
