/*
 * Base OkGo callback that parses each reply body into an ApiResponse and routes it by its ret
 * value. onSuccess reparses the data field as ResponseData for ret 200 and passes its code to the
 * subclass's handleBusinessError. Ret 400 calls the provider's login. Any other ret, or a null
 * ApiResponse, becomes an error for onError, which shows a toast. When isDialogEnabled returns
 * true, a dialog from createDialog is shown in onStart and dismissed in onError and onFinish.
 */
package com.valmetix.network.callback;

import android.app.Dialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.valmetix.base.util.LogUtil;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.network.NetWorkProvider;
import com.valmetix.network.model.ApiResponse;
import com.valmetix.network.model.ResponseData;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import okhttp3.ResponseBody;

public abstract class BaseCallback extends AbsCallback<ApiResponse> {
    private Dialog dialog;
    /**
     * Looked up through ARouter at the login provider path when the callback is built; used only
     * in the 400 and 700 session branches.
     */
    NetWorkProvider provider = (NetWorkProvider) ARouter.getInstance().build("/common/NetWorkProvider/login").navigation();

    /**
     * Receives every ResponseData code except 700, including 0, so subclasses handle successful
     * results here as well as failures.
     */
    public abstract void handleBusinessError(int ret, String msg, String[] info);

    public boolean isDialogEnabled() {
        return false;
    }

    protected void onSessionExpired() {
    }

    @Override
    public ApiResponse convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        // A missing body becomes an empty string, so parsing still runs instead of failing on
        // null.
        String data = body != null ? body.string() : "";
        return JSON.parseObject(data, new TypeReference<ApiResponse>() {
        });
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<ApiResponse> response) {
        if (response == null) {
            return;
        }
        final Throwable throwable = response.getException();
        LogUtil.log("网络请求错误---->" + (throwable.getClass()) + " : " + throwable.getMessage());

        // Connection-level failures all get one fixed toast; any other exception shows its own
        // message.
        if (throwable instanceof SocketTimeoutException
                || throwable instanceof UnknownHostException
                || throwable instanceof UnknownServiceException
                || throwable instanceof SocketException) {
            ToastUtil.showToast("网络请求失败");
        } else {
            ToastUtil.showToast(throwable.getMessage());
        }
        if (isDialogEnabled()) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onFinish() {
        if (isDialogEnabled()) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onStart(Request<ApiResponse, ? extends Request> request) {
        if (isDialogEnabled()) {
            // Created lazily on the first start and reused by later requests made with the same
            // callback instance.
            if (dialog == null) {
                dialog = createDialog();
            }
            dialog.show();
        }
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<ApiResponse> response) {
        if (response == null) {
            return;
        }
        ApiResponse apiResponse = response.body();

        if (apiResponse == null) {
            response.setException(new Throwable("未知错误"));
            onError(response);
            return;
        }
        if (200 == apiResponse.getRet()) {
            try {
                // The data field is written back to JSON and parsed again so fastjson can bind the
                // untyped value to ResponseData.
                ResponseData responseData = JSON.parseObject(JSON.toJSONString(apiResponse.getData()), ResponseData.class);
                if (responseData != null) {
                    // Code 700 passes msg to showLoginInvalid and reports session expiry instead of
                    // calling handleBusinessError.
                    if (700 == responseData.getCode()) {
                        provider.showLoginInvalid(responseData.getMsg());
                        onSessionExpired();
                        return;
                    }
                    handleBusinessError(responseData.getCode(), responseData.getMsg(), responseData.getInfo());
                }
            } catch (Exception e) {
                response.setException(e);
                onError(response);
            }
        } else if (400 == apiResponse.getRet()) {
            // Ret 400 calls login before onSessionExpired.
            provider.login();
            onSessionExpired();
        } else {
            response.setException(new Throwable(apiResponse.getMsg()));
            onError(response);
        }
    }

    public Dialog createDialog() {
        return null;
    }
}
