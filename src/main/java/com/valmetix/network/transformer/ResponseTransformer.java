package com.valmetix.network.transformer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.valmetix.network.NetWorkProvider;
import com.valmetix.network.exception.ApiException;
import com.valmetix.network.function.ErrorResumeFunction;
import com.valmetix.network.model.ApiResponse;

import e.b.b0;
import e.b.g0;
import e.b.h0;

/**
 * 处理网络请求结果(过滤 ApiResponse)
 */
public class ResponseTransformer implements h0<String, ApiResponse<Object>> {
    public ResponseTransformer() {
        NetWorkProvider provider = (NetWorkProvider) ARouter.getInstance().build("/common/NetWorkProvider/login").navigation();
    }

    @Override
    public g0<ApiResponse<Object>> apply(b0<String> upstream) {
        // Only ret 200 is emitted. Any other ret becomes an ApiException with ret as the code, and
        // ErrorResumeFunction keeps it unchanged. A malformed body throws JSONException and ends
        // up as code 8001.
        return upstream.flatMap(json -> {
            ApiResponse data = JSON.parseObject(json, new ResponseTypeReference());
            if (data.getRet() == 200) {
                return b0.just(data);
            }
            data.getRet();
            return b0.error(new ApiException(data.getRet(), data.getMsg()));
        }).onErrorResumeNext(new ErrorResumeFunction<>())
                .subscribeOn(e.b.d1.a_2.b())
                .observeOn(e.b.s0.c.a_2.a());
    }
}
