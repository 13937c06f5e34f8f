/*
 * Reports business errors from a request made while a dialog is open by showing them as toasts.
 */
package com.valmetix.main.ui;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.network.callback.BaseCallback;

class DialogRequestCallback extends BaseCallback{

    final MainActivity activity;
    final Dialog dialog;

    DialogRequestCallback(MainActivity mainActivity, Dialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }
    @Override
    public void handleBusinessError(int code, String msg, String[] data) {
        // With code 0 and a payload, the toast shows the "msg" field of the first JSON element and
        // the dialog closes; otherwise the dialog stays open and msg is shown.
        if (code == 0 && data.length > 0) {
            JSONObject obj = JSON.parseObject(data[0]);
            ToastUtil.showToast(obj.getString("msg"));
            dialog.dismiss();
        } else {
            ToastUtil.showToast(msg);
        }
    }

}
