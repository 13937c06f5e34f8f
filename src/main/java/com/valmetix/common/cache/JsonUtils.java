package com.valmetix.common.cache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * fastjson helpers for the strings the API returns. Empty or malformed input gives null (an
 * object or field) or an empty list, never an exception.
 */
public class JsonUtils {

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> List<T> parseList(String json, Class<T> clazz) {
        try {
            List<T> list = JSON.parseArray(json, clazz);
            return list != null ? list : new ArrayList<T>();
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        return parseList(json, clazz);
    }

    /**
     * The value under key of the JSON object json, as a string (a nested object or array comes
     * back as its JSON text).
     */
    public static String getStringField(String json, String key) {
        JSONObject object = parseObject(json);
        return object != null ? object.getString(key) : null;
    }

    public static String getString(String json, String key) {
        return getStringField(json, key);
    }

    /**
     * The value under key as an int; 0 when missing or not a number.
     */
    public static int getIntField(String json, String key) {
        JSONObject object = parseObject(json);
        try {
            return object != null ? object.getIntValue(key) : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JSONObject parseObject(String json) {
        try {
            return JSON.parseObject(json);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
