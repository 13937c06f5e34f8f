package com.valmetix.network.transformer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.valmetix.network.NetWorkProvider;
import com.valmetix.network.exception.ApiException;
import com.valmetix.network.function.ErrorResumeFunction;
import com.valmetix.network.model.ApiResponse;
import com.valmetix.network.model.ResponseData;

import e.b.b0;
import e.b.g0;
import e.b.h0;

/**
 * Reads the data field as ResponseData and emits its info array only when code is 0.
 */
public class ArrayTransformer implements h0<ApiResponse<Object>, String[]> {
    NetWorkProvider provider = (NetWorkProvider) ARouter.getInstance().build("/common/NetWorkProvider/login").navigation();

    @Override
    public g0<String[]> apply(b0<ApiResponse<Object>> upstream) {
        return upstream.flatMap(data -> {
            ResponseData responseData =
                    JSON.parseObject(JSON.toJSONString(data.getData()), ResponseData.class);
            if (responseData != null) {
                // Code 700 passes msg to cancelByTag and fails with code 700, which
                // ErrorResumeFunction keeps.
                if (700==responseData.getCode()){
                    provider.cancelByTag(responseData.getMsg());
                    return b0.error(new ApiException(responseData.getCode(), responseData.getMsg()));
                }
                if (responseData.getCode() == 0) {
                    return b0.just(responseData.getInfo());
                }
                // Any other nonzero code fails with the server's code and msg.
                return b0.error(new ApiException(responseData.getCode(), responseData.getMsg()));
            }
            // A null data field fails with 8001.
            return b0.error(new ApiException(8001, "未知错误"));
        }).onErrorResumeNext(new ErrorResumeFunction<>())
                .subscribeOn(e.b.d1.a_2.b())
                .observeOn(e.b.s0.c.a_2.a());
    }
}
