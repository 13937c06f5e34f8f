package com.valmetix.network.model;

import java.io.Serializable;

/**
 * The data field read with info as one string (InfoTransformer): the JSON text of whatever info
 * holds. ResponseData is the same shape with info as an array of JSON strings.
 */
public class ApiResultData implements Serializable {
    private int code;
    private String msg;
    private String info;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
