// Part of the API server stand-in (see StubServer for how to add services): link mic between a
// viewer and the anchor. The anchor's switch ("linkmic" of the anchor's user row; off until turned
// on) is kept and told to the room as a LinkMic message (action 0, ct "1" on or "0" off). A viewer
// asks first whether the anchor takes requests (refused while the switch is off or the anchor is
// off air), and is answered where it would push and the low-latency address that is played from.
// The low-latency address of a play address of a live on air. The request and the answers that
// follow go through the room's chat (ChatServer relays them).
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSONObject;

public final class LinkMicServices implements ServiceArea {

    @Override
    public void register(Dispatcher d) {
        d.add("Live.setLinkMic", this::setLinkMic);
        d.add("Live.checkLinkMic", this::checkLinkMic);
        d.add("Live.getTxLinkMicAccUrl", this::getTxLinkMicAccUrl);
    }

    /** The signed-in anchor's switch (ismic 1 on, else off), told to their room: {ismic}. */
    private Object setLinkMic(ApiRequest req, State state) {
        JSONObject me = req.user();
        int on = req.intParam("ismic", 0) == 1 ? 1 : 0;
        me.put("linkmic", on);
        JSONObject told = new JSONObject(true);
        told.put("_method_", "LinkMic");
        told.put("action", 0);
        told.put("uid", me.getString("id"));
        told.put("ct", String.valueOf(on));
        req.chat.sendToRoom(me.getString("id"), told);
        JSONObject info = new JSONObject(true);
        info.put("ismic", on);
        return info;
    }

    /** Whether liveuid takes the signed-in viewer's request (code 1001 when not): {push, pull}. */
    private Object checkLinkMic(ApiRequest req, State state) {
        JSONObject me = req.user();
        JSONObject anchor = state.find("users", "id", req.param("liveuid"));
        JSONObject live = state.find("lives", "uid", req.param("liveuid"));
        if (anchor == null || anchor.getIntValue("linkmic") != 1 || live == null || live.getIntValue("islive") != 1) {
            throw ApiError.code(1001, "主播未开启连麦");
        }
        String push = "rtmp://127.0.0.1/live/" + me.getString("id") + "_" + StartServices.now(state) / 1000;
        JSONObject info = new JSONObject(true);
        info.put("push", push);
        info.put("pull", accUrl(state, push));
        return info;
    }

    /** originStreamUrl, the play address of a live on air: {accurl}; else code 1001. */
    private Object getTxLinkMicAccUrl(ApiRequest req, State state) {
        req.user();
        String url = req.param("originStreamUrl", "");
        for (JSONObject live : state.table("lives")) {
            if (live.getIntValue("islive") == 1 && url.equals(live.getString("pull"))) {
                JSONObject info = new JSONObject(true);
                info.put("accurl", accUrl(state, url));
                return info;
            }
        }
        throw ApiError.code(1001, "直播已结束");
    }

    /** The address signed for an hour: txTime (its end, hex seconds) and txSecret (md5 of the stream and txTime). */
    private static String accUrl(State state, String url) {
        String txTime = Long.toHexString(StartServices.now(state) / 1000 + 3600).toUpperCase();
        return url + "?txTime=" + txTime + "&txSecret=" + AnchorServices.md5(url.substring(url.lastIndexOf('/') + 1) + txTime);
    }
}
