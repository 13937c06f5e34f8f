// Part of the API server stand-in (see StubServer for how to add services).
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Service name -> Service (names match case-insensitively, as PhalApi's PHP methods do), and the
 * app's envelope around each answer: {"ret":200,"msg":"","data":{"code":0,"msg":"","info":[...]}}.
 */
public final class Dispatcher {

    /** A path of this server's pictures as a JSON string, e.g. "/avatar/1001.png". */
    private static final Pattern PICTURE_PATH = Pattern.compile("\"(/[^\"]*\\.png)\"");

    private final Map<String, Service> services = new HashMap<>();
    private final List<String> calls = new ArrayList<>();
    private final State state;

    Dispatcher(State state) {
        this.state = state;
    }

    /** Registers a service under its name, e.g. "Home.getHot". */
    public void add(String name, Service service) {
        if (services.put(name.toLowerCase(Locale.ROOT), service) != null) {
            throw new IllegalStateException("service registered twice: " + name);
        }
    }

    String dispatch(ApiRequest req) {
        JSONObject envelope;
        synchronized (state) {
            calls.add(req.service);
            envelope = answer(req);
        }
        return withAddresses(JSON.toJSONString(envelope, SerializerFeature.DisableCircularReferenceDetect), req.baseUrl);
    }

    /** The JSON text with each path of this server's pictures given as its address. */
    static String withAddresses(String json, String baseUrl) {
        return PICTURE_PATH.matcher(json).replaceAll(Matcher.quoteReplacement("\"" + baseUrl) + "$1\"");
    }

    private JSONObject answer(ApiRequest req) {
        Service service = req.service == null ? null : services.get(req.service.toLowerCase(Locale.ROOT));
        try {
            if (service == null) {
                throw ApiError.ret(404, "非法请求：接口服务" + req.service + "不存在");
            }
            Object result = service.call(req, state);
            if (result instanceof Reply) {
                Reply reply = (Reply) result;
                return envelope(200, "", reply.code, reply.msg, reply.info);
            }
            List<?> info;
            if (result == null) {
                info = Collections.emptyList();
            } else if (result instanceof Collection) {
                info = new ArrayList<>((Collection<?>) result);
            } else {
                info = Collections.singletonList(result);
            }
            return envelope(200, "", 0, "", info);
        } catch (ApiError e) {
            if (e.ret != 200) {
                JSONObject out = new JSONObject(true);
                out.put("ret", e.ret);
                out.put("msg", e.getMessage());
                out.put("data", new JSONObject());
                return out;
            }
            return envelope(200, "", e.code, e.getMessage(), Collections.emptyList());
        } catch (RuntimeException e) {
            JSONObject out = new JSONObject(true);
            out.put("ret", 500);
            out.put("msg", "服务器运行错误: " + e);
            out.put("data", new JSONObject());
            return out;
        }
    }

    private static JSONObject envelope(int ret, String msg, int code, String dataMsg, Object info) {
        JSONObject data = new JSONObject(true);
        data.put("code", code);
        data.put("msg", dataMsg == null ? "" : dataMsg);
        data.put("info", info == null ? Collections.emptyList() : info);
        JSONObject out = new JSONObject(true);
        out.put("ret", ret);
        out.put("msg", msg);
        out.put("data", data);
        return out;
    }

    List<String> calls() {
        synchronized (state) {
            return new ArrayList<>(calls);
        }
    }

    void reset() {
        synchronized (state) {
            calls.clear();
            state.reset();
        }
    }
}
