// Part of the API server stand-in (see StubServer for how to add services).
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One call: service name, HTTP method, and its parameters (query and form merged). */
public final class ApiRequest {

    public final String service;
    public final String method;
    public final Map<String, String> params;
    /** The files of a multipart request, by part name. */
    public final Map<String, Part> files = new LinkedHashMap<>();
    /** The server's base URL, e.g. http://127.0.0.1:38211 (for the addresses of uploaded files). */
    public String baseUrl;
    /** The live rooms' chat server started with this server. */
    public ChatServer chat;
    private final State state;

    /** One uploaded file: its name as sent, and its bytes. */
    public static final class Part {
        public final String fileName;
        public final byte[] bytes;

        Part(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    ApiRequest(String service, String method, Map<String, String> params, State state) {
        this.service = service;
        this.method = method;
        this.params = Collections.unmodifiableMap(params);
        this.state = state;
    }

    /** A required parameter; missing or empty is a bad request (ret 400, as PhalApi answers). */
    public String param(String name) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw ApiError.ret(400, "非法请求：缺少必要参数" + name);
        }
        return value;
    }

    public String param(String name, String defaultValue) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? defaultValue : value;
    }

    public int intParam(String name, int defaultValue) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw ApiError.ret(400, "非法请求：参数" + name + "应为整数");
        }
    }

    /** The 1-based page number, parameter "p" (default 1). */
    public int page() {
        return Math.max(1, intParam("p", 1));
    }

    /** Page page() of the list, state.pageSize() items a page; empty past the end. */
    public <T> List<T> page(List<T> all) {
        int size = state.pageSize();
        int from = (page() - 1) * size;
        if (from >= all.size()) {
            return Collections.emptyList();
        }
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** The signed-in user from parameters uid and token; otherwise code 700 (the app logs out). */
    public JSONObject user() {
        JSONObject user = state.find("users", "id", params.get("uid"));
        String token = params.get("token");
        if (user == null || token == null || !token.equals(user.getString("token"))) {
            throw ApiError.code(700, "登录状态失效，请重新登录");
        }
        return user;
    }

    /** A copy of row in which each of keys given as a path of this server ("/...") is its address. */
    public JSONObject withUrls(JSONObject row, String... keys) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(row);
        for (String key : keys) {
            String path = row.getString(key);
            if (path != null && path.startsWith("/")) {
                copy.put(key, baseUrl + path);
            }
        }
        return copy;
    }
}
