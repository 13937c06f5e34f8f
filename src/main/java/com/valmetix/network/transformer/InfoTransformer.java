package com.valmetix.network.transformer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.valmetix.network.NetWorkProvider;
import com.valmetix.network.exception.ApiException;
import com.valmetix.network.function.ErrorResumeFunction;
import com.valmetix.network.model.ApiResponse;
import com.valmetix.network.model.ApiResultData;

import e.b.b0;
import e.b.g0;
import e.b.h0;

/**
 * Reads the data field of an ApiResponse as ApiResultData and emits its info string.
 */
public class InfoTransformer implements h0<ApiResponse<Object>, String> {
    NetWorkProvider provider = (NetWorkProvider) ARouter.getInstance().build("/common/NetWorkProvider/login").navigation();

    @Override
    public g0<String> apply(b0<ApiResponse<Object>> upstream) {
        return upstream.flatMap(data -> {
            ApiResultData apiResultData =
                    JSON.parseObject(JSON.toJSONString(data.getData()), ApiResultData.class);
            if (apiResultData != null) {
                // Code 700 passes msg to cancelByTag and fails with code 700, which
                // ErrorResumeFunction keeps.
                if (700==apiResultData.getCode()){
                    provider.cancelByTag(apiResultData.getMsg());
                    return b0.error(new ApiException(apiResultData.getCode(), apiResultData.getMsg()));
                }
                // Every code other than 700 is emitted as success here, unlike ArrayTransformer.
                return b0.just(apiResultData.getInfo());
            }
            // A null data field fails with 8001.
            return b0.error(new ApiException(8001, "未知错误"));
        }).onErrorResumeNext(new ErrorResumeFunction<>())
                .subscribeOn(e.b.d1.a_2.b())
                .observeOn(e.b.s0.c.a_2.a());
    }
}
