/*
 * Plain bean that fastjson fills from the data field of an ApiResponse: a numeric code, a message
 * and an array of info strings.
 */
package com.valmetix.network.model;

import java.io.Serializable;

public class ResponseData implements Serializable {
    private int code;
    private String[] info;
    private String msg;

    public int getCode() {
        return code;
    }

    public String[] getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int i) {
        code = i;
    }

    public void setInfo(String[] stringArray) {
        info = stringArray;
    }

    public void setMsg(String string) {
        msg = string;
    }
}
