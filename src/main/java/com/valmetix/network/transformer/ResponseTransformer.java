/*
 * First stage of the request pipeline. It parses each raw JSON string into an ApiResponse, passes
 * on only those whose ret is 200, and turns any other ret into an ApiException carrying that ret
 * and the message.
 */
package com.valmetix.network.transformer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.valmetix.network.NetWorkProvider;
import com.valmetix.network.exception.ApiException;
import com.valmetix.network.function.ErrorResumeFunction;
import com.valmetix.network.model.ApiResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 处理网络请求结果(过滤 ApiResponse)
 */
public class ResponseTransformer implements ObservableTransformer<String, ApiResponse<Object>> {
    public ResponseTransformer() {
        NetWorkProvider provider = (NetWorkProvider) ARouter.getInstance().build("/common/NetWorkProvider/login").navigation();
    }

    @Override
    public ObservableSource<ApiResponse<Object>> apply(Observable<String> upstream) {
        return upstream.flatMap(json -> {
            // ResponseTypeReference keeps the ApiResponse<Object> generic type for fastjson;
            // malformed JSON raises a JSONException, which ErrorResumeFunction maps to 8001.
            ApiResponse<Object> data = JSON.parseObject(json, new ResponseTypeReference());
            if (data.getRet() == 200) {
                return Observable.just(data);
            }
            data.getRet();
            // For example, ret 500 emits an ApiException with code 500, which ErrorResumeFunction
            // and later stages keep unchanged.
            return Observable.error(new ApiException(data.getRet(), data.getMsg()));
        }).onErrorResumeNext(new ErrorResumeFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
