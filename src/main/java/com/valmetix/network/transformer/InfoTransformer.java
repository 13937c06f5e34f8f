/*
 * Same flow as ArrayTransformer, but it binds the data field to ApiResultData and emits a single
 * String. Each upstream ApiResponse has its data written back to JSON, parsed and checked. Any
 * nonzero code fails with an ApiException holding that code, and a null parse fails with 8001.
 * ErrorResumeFunction normalises errors; subscription happens on the io scheduler and delivery on
 * the Android main thread.
 */
package com.valmetix.network.transformer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.valmetix.network.NetWorkProvider;
import com.valmetix.network.exception.ApiException;
import com.valmetix.network.function.ErrorResumeFunction;
import com.valmetix.network.model.ApiResponse;
import com.valmetix.network.model.ApiResultData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Reads the data field as ApiResultData and emits its info string only when code is 0.
 */
public class InfoTransformer implements ObservableTransformer<ApiResponse<Object>, String> {
    /**
     * Looked up through ARouter at construction; needed only for the 700 branch.
     */
    NetWorkProvider provider = (NetWorkProvider) ARouter.getInstance().build("/common/NetWorkProvider/login").navigation();

    @Override
    public ObservableSource<String> apply(Observable<ApiResponse<Object>> upstream) {
        return upstream.flatMap(data -> {
            ApiResultData apiResultData =
                    JSON.parseObject(JSON.toJSONString(data.getData()), ApiResultData.class);
            if (apiResultData != null) {
                // Code 700 passes msg to showLoginInvalid and fails with code 700, which
                // ErrorResumeFunction keeps.
                if (700==apiResultData.getCode()){
                    provider.showLoginInvalid(apiResultData.getMsg());
                    return Observable.error(new ApiException(apiResultData.getCode(), apiResultData.getMsg()));
                }
                if (apiResultData.getCode() == 0) {
                    // Only code 0 reaches this emit; every other code, negative or positive,
                    // becomes an error.
                    return Observable.just(apiResultData.getInfo());
                }
                return Observable.error(new ApiException(apiResultData.getCode(), apiResultData.getMsg()));
            }
            return Observable.error(new ApiException(8001, "未知错误"));
        }).onErrorResumeNext(new ErrorResumeFunction<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
