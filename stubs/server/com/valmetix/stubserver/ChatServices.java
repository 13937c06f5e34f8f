// Part of the API server stand-in (see StubServer for how to add services): private messages,
// standing in for the messaging service the app's IM works through. A message one user sends is
// kept ("privateMessages") until the other's app picks it up; an image or a voice recording comes
// as the request's file part and is stored as an upload (UploadServices.store). The pick-up also
// tells how many system messages came since the last one.
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public final class ChatServices implements ServiceArea {

    private static final int TEXT = 0;
    private static final int IMAGE = 1;
    private static final int VOICE = 2;
    private static final int LOCATION = 3;

    @Override
    public void register(Dispatcher d) {
        d.add("Message.sendPrivate", this::send);
        d.add("Message.getPrivate", this::pickUp);
    }

    /**
     * From the signed-in user to touid: type 0 text (content), 1 image and 2 voice (part "file",
     * a voice with its duration in seconds), 3 location (content = address, lat, lng). Answers
     * the message as kept.
     */
    private Object send(ApiRequest req, State state) {
        JSONObject me = req.user();
        JSONObject to = state.find("users", "id", req.param("touid"));
        if (to == null) {
            throw ApiError.code(1001, "用户不存在");
        }
        if (to.getString("id").equals(me.getString("id"))) {
            throw ApiError.code(1002, "不能给自己发私信");
        }
        int type = req.intParam("type", TEXT);
        JSONObject message = new JSONObject(true);
        message.put("id", String.valueOf(state.nextId("privateMessages")));
        message.put("uid", me.getString("id"));
        message.put("touid", to.getString("id"));
        message.put("type", type);
        switch (type) {
            case TEXT:
                String text = req.param("content", "").trim();
                if (text.isEmpty()) {
                    throw ApiError.code(1003, "消息不能为空");
                }
                message.put("content", text);
                break;
            case VOICE:
                int seconds = req.intParam("duration", 0);
                if (seconds < 1) {
                    throw ApiError.code(1004, "录音时间太短");
                }
                message.put("duration", seconds);
                // the recording is stored as an image is
            case IMAGE:
                message.put("url", UploadServices.store(req, state, me.getString("id"), "file").getString("url"));
                break;
            case LOCATION:
                message.put("content", req.param("content", ""));
                message.put("lat", Double.parseDouble(req.param("lat")));
                message.put("lng", Double.parseDouble(req.param("lng")));
                break;
            default:
                throw ApiError.ret(400, "非法请求：参数type");
        }
        message.put("addtime", System.currentTimeMillis() / 1000);
        message.put("delivered", false);
        state.table("privateMessages").add(message);
        return message;
    }

    /**
     * {list: the messages sent to the signed-in user not picked up yet, oldest first (now picked
     * up), system: the system messages for the user since the last pick-up}.
     */
    private Object pickUp(ApiRequest req, State state) {
        JSONObject me = req.user();
        String uid = me.getString("id");
        JSONArray list = new JSONArray();
        for (JSONObject m : state.where("privateMessages", "touid", uid)) {
            if (!m.getBooleanValue("delivered")) {
                m.put("delivered", true);
                list.add(m);
            }
        }
        long seen = me.getLongValue("sysmsg_seen");
        int system = 0;
        for (JSONObject m : state.table("systemMessages")) {
            String to = m.getString("touid");
            long id = m.getLongValue("id");
            if ((to == null || to.isEmpty() || to.equals(uid)) && id > seen) {
                system++;
                me.put("sysmsg_seen", Math.max(id, me.getLongValue("sysmsg_seen")));
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("list", list);
        info.put("system", system);
        return info;
    }
}
