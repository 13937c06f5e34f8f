package com.valmetix.network.model;

import java.io.Serializable;

/**
 * The envelope of every API answer: {"ret":200,"msg":"","data":{...}}. ret 200 means the request
 * itself went through (ResponseTransformer, BaseCallback); data holds the business answer
 * (ResponseData or ApiResultData: code, msg, info).
 */
public class ApiResponse<T> implements Serializable {
    private int ret;
    private String msg;
    private T data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
