/*
 * Wraps a socket.io client that uses only the websocket transport and a fresh manager per
 * instance. connect registers the handlers, then connects: each connect emits the join payload,
 * and the server's ack either enables chat ("ok") or is passed to onError. Each "broadcast" text
 * is posted to the main thread and parsed by dispatch, which turns each known "_method_" into
 * beans for one or more LiveCallback methods. Every callback runs through onMain, which drops the
 * work once release has cleared callback. After release the socket is null, so connect and send do
 * nothing from then on.
 */
package com.valmetix.live.socket;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.util.LogUtil;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.live.R;
import com.valmetix.live.bean.BannerGiftMessage;
import com.valmetix.live.bean.ChatMessage;
import com.valmetix.live.bean.GiftReceiveBean;
import com.valmetix.live.bean.GuardInfo;
import com.valmetix.live.bean.LiveGuardBean;
import com.valmetix.live.bean.ScreenGiftMessage;
import com.valmetix.live.bean.UserChatBean;

import java.net.URISyntaxException;
import java.util.Collections;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * The room's chat connection: a socket.io client on the chatserver that enterRoom names. After
 * connecting it joins the room ("conn": token, uid, room, stream); the server answers "ok" and from
 * then on relays the room's messages as "broadcast" events, one JSON object each with its
 * "_method_". They reach the LiveCallback on the main thread (a gift, SendGift, with the gift its
 * token stood for; its combo's end, GiftEndNotice; a gift told to every room, Giftsystem; a
 * guard bought, BuyGuard; a red pack sent, SendRed; a step of a link mic, LinkMic, to a
 * LiveCallback.LinkMicCallback).
 * send / sendAsync put a message in the room.
 */
public class ChatClient {

    /**
     * EVENT_MESSAGE names both the incoming room messages and the outgoing ones in send, so one
     * event carries traffic in both directions.
     */
    static final String EVENT_JOIN = "conn";
    static final String EVENT_MESSAGE = "broadcast";

    /**
     * Socket listeners run on the socket's own thread; every callback is re-posted here so views
     * are touched only on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LiveCallback callback;
    private LiveCallback.ChatCallback chatCallback;
    private LiveCallback.GiftCallback giftCallback;
    private LiveCallback.RoomEventCallback roomEventCallback;
    /**
     * Null when the URL could not be parsed or after release; every method that uses it checks
     * first.
     */
    private Socket socket;

    /**
     * A bad URL is logged instead of thrown, leaving socket null so connect and send quietly do
     * nothing.
     */
    public ChatClient(String url, LiveCallback callback) {
        this.callback = callback;
        IO.Options options = new IO.Options();
        // forceNew gives this client its own manager rather than sharing one with another socket
        // to the same server.
        options.forceNew = true;
        options.transports = new String[]{"websocket"};
        try {
            socket = IO.socket(url, options);
        } catch (URISyntaxException | RuntimeException e) {
            LogUtil.log("chat server " + url + ": " + e);
        }
    }

    public void setChatCallback(LiveCallback.ChatCallback chatCallback) {
        this.chatCallback = chatCallback;
    }

    public void setGiftCallback(LiveCallback.GiftCallback giftCallback) {
        this.giftCallback = giftCallback;
    }

    public void setRoomEventCallback(LiveCallback.RoomEventCallback roomEventCallback) {
        this.roomEventCallback = roomEventCallback;
    }

    /**
     * Connects and joins room roomUid with the chat token of enterRoom; onToggle(true) once the
     * server took it, onRefresh() when the connection is lost.
     */
    public void connect(String token, String uid, String roomUid, String stream) {
        if (socket == null) {
            return;
        }
        // The join payload is built once and captured by the connect handler, so every connect,
        // including a reconnect, rejoins with the same token, uid, room and stream.
        JSONObject join = new JSONObject();
        join.put("token", token);
        join.put("uid", uid);
        join.put("roomnum", roomUid);
        join.put("stream", stream);
        socket.on(Socket.EVENT_CONNECT, args -> socket.emit(EVENT_JOIN, new Object[]{join.toJSONString()},
                ack -> onMain(() -> {
                    // The ack's first argument is compared as text; an empty ack or any other
                    // value goes to onError, with "" when there are no arguments.
                    if (ack.length > 0 && "ok".equals(String.valueOf(ack[0]))) {
                        callback.onToggle(true);
                        if (chatCallback != null) {
                            chatCallback.onChatEnable();
                        }
                    } else {
                        callback.onError(ack.length > 0 ? String.valueOf(ack[0]) : "");
                    }
                })));
        // Only the text is captured here; parsing waits for the main thread. A missing or null
        // argument is dropped.
        socket.on(EVENT_MESSAGE, args -> {
            if (args.length > 0 && args[0] != null) {
                String text = String.valueOf(args[0]);
                onMain(() -> dispatch(text));
            }
        });
        // release removes this handler before disconnecting, so onRefresh reports only a
        // connection lost without release.
        socket.on(Socket.EVENT_DISCONNECT, args -> onMain(() -> callback.onRefresh()));
        // The handlers are registered before connecting so the first connect event is not missed.
        socket.connect();
    }

    public void send(ParamsBuilder params) {
        // Null params or no socket sends nothing; the message goes out as the builder's JSON text.
        if (socket != null && params != null) {
            socket.emit(EVENT_MESSAGE, params.toString());
        }
    }

    /** The socket sends from its own thread, so this is send. */
    public void sendAsync(ParamsBuilder params) {
        // The emit itself is queued by the socket, so the same call serves the async name.
        send(params);
    }

    public void close() {
        release();
    }

    public void disconnect() {
        release();
    }

    /** Leaves the room and closes the connection; nothing more reaches the callbacks. */
    public void release() {
        if (socket != null) {
            // Handlers come off before the disconnect so the disconnect handler cannot fire
            // onRefresh for this requested close.
            socket.off();
            socket.disconnect();
            socket = null;
        }
        // Queued dispatches are discarded; any already running finds callback null through
        // onMain's check.
        mainHandler.removeCallbacksAndMessages(null);
        callback = null;
        chatCallback = null;
        giftCallback = null;
        roomEventCallback = null;
    }

    /**
     * The null check runs when the post executes, not when it is queued, so work queued before
     * release is still dropped.
     */
    private void onMain(Runnable action) {
        mainHandler.post(() -> {
            if (callback != null) {
                action.run();
            }
        });
    }

    /** One message of the room, by its "_method_". */
    void dispatch(String text) {
        JSONObject msg;
        try {
            msg = JSON.parseObject(text);
        } catch (RuntimeException e) {
            LogUtil.log("chat message not JSON: " + text);
            return;
        }
        if (msg == null) {
            return;
        }
        String method = msg.getString("_method_");
        if (method == null) {
            return;
        }
        switch (method) {
            case "SendMsg":
                // The line type depends on heart: heart 3 gives type 4, heart 0 or absent gives
                // type 0.
                callback.onAnchorInfo(chatLine(msg, msg.getIntValue("heart") > 0 ? 4 : 0));
                break;
            case "SystemNot":
                callback.onAnchorInfo(chatLine(msg, 1));
                break;
            case "enterRoom":
                // The entering user is read from the "ct" object; without it nothing is sent. The
                // user reaches onRoomInfo as a type 3 line with the enter text and onItemList as a
                // one-element list.
                GuardInfo user = msg.getObject("ct", GuardInfo.class);
                if (user == null) {
                    return;
                }
                ChatMessage line = new ChatMessage();
                line.setType(3);
                line.setId(user.getId());
                line.setUserNiceName(user.getUserNiceName());
                line.setLevel(user.getLevel());
                line.setVipType(user.getVipType());
                line.setGuardType(user.getGuardType());
                line.setContent(ResourceUtils.getString(R.string.live_enter_room));
                callback.onRoomInfo(new UserChatBean(user, line));
                callback.onItemList(Collections.singletonList(user));
                break;
            case "ShutUpUser":
                callback.onAnchorInfo(chatLine(msg, 1));
                // Besides the system line, the target uid and the "ct" text go to onPairResult.
                callback.onPairResult(msg.getString("touid"), msg.getString("ct"));
                break;
            case "KickUser":
                callback.onAnchorInfo(chatLine(msg, 1));
                // Only the target uid reaches onTipShown, after the system line.
                callback.onTipShown(msg.getString("touid"));
                break;
            case "setAdmin":
                callback.onAnchorInfo(chatLine(msg, 1));
                // action is read as an int, 0 when absent.
                callback.onStatusChange(msg.getString("touid"), msg.getIntValue("action"));
                break;
            case "PrivacySetting":
                callback.onNameChange(msg.getString("privacy_status"));
                break;
            case "Staractivity":
                // "1" is compared as a string; any other activitytype, including a missing one,
                // sends activitySwitch to onMessage instead.
                if ("1".equals(msg.getString("activitytype"))) {
                    callback.onCountChange(msg.getIntValue("star_liveid"), msg.getIntValue("starseconds"));
                } else {
                    callback.onMessage(msg.getString("activitySwitch"));
                }
                break;
            case "StartEndLive":
                // Only action 18 calls onUpdate; every other action is ignored.
                if (msg.getIntValue("action") == 18) {
                    callback.onUpdate();
                }
                break;
            case "SendGift":
                // Needs "ct" with its nested gift bean, else the message is dropped. The gift's
                // chat line is type 2, with the gift icon as its content and the gift count, and
                // is attached to the gift before onRankUpdate.
                GiftReceiveBean received = msg.getObject("ct", GiftReceiveBean.class);
                if (received == null || received.getLiveReceiveGiftBean() == null) {
                    return;
                }
                BannerGiftMessage gift = received.getLiveReceiveGiftBean();
                ChatMessage giftLine = chatLine(msg, 2);
                giftLine.setContent(gift.getGiftIcon());
                giftLine.setGiftNum(gift.getGiftCount());
                gift.setLiveChatBean(giftLine);
                callback.onRankUpdate(gift, msg.getIntValue("msgtype"));
                break;
            case "GiftEndNotice":
                // Built from flat fields only, unlike SendGift; a missing number reads as 0 and a
                // missing text as null.
                BannerGiftMessage end = new BannerGiftMessage();
                end.setUserNiceName(msg.getString("sendname"));
                end.setGiftName(msg.getString("giftname"));
                end.setGiftIcon(msg.getString("giftimg"));
                end.setGiftCount(msg.getIntValue("giftnums"));
                end.setComboshowNum(msg.getIntValue("comboshow_num"));
                end.setComboscreenNum(msg.getIntValue("comboscreen_num"));
                ChatMessage endLine = new ChatMessage();
                endLine.setType(2);
                endLine.setId(msg.getString("senduid"));
                endLine.setUserNiceName(end.getUserNiceName());
                endLine.setContent(end.getGiftIcon());
                endLine.setGiftNum(end.getGiftCount());
                endLine.setGuardType(msg.getIntValue("guard_type"));
                endLine.setVipType(msg.getIntValue("vip_type"));
                end.setLiveChatBean(endLine);
                callback.onRankInfo(end);
                break;
            case "Giftsystem":
                // Every field is copied into the notice as read; only allscreen_time is read as a
                // number.
                ScreenGiftMessage notice = new ScreenGiftMessage();
                notice.setSendUid(msg.getString("senduid"));
                notice.setSendUserName(msg.getString("sendname"));
                notice.setReceiveUid(msg.getString("touid"));
                notice.setReceiveUserName(msg.getString("toname"));
                notice.setRoomNum(msg.getString("roomnum"));
                notice.setGiftImg(msg.getString("giftimg"));
                notice.setGiftName(msg.getString("giftname"));
                notice.setGiftNum(msg.getString("giftnums"));
                notice.setGiftBackground(msg.getString("giftbg"));
                notice.setAllscreenTime(msg.getIntValue("allscreen_time"));
                callback.onGiftInfo(notice);
                break;
            case "BuyGuard":
                // The guard's votes and duration are kept as text; the count and type are ints.
                LiveGuardBean guard = new LiveGuardBean();
                guard.setUid(msg.getString("uid"));
                guard.setUserName(msg.getString("uname"));
                guard.setVotes(msg.getString("votestotal"));
                guard.setGuardNum(msg.getIntValue("guard_nums"));
                guard.setGuardType(msg.getIntValue("guard_type"));
                guard.setDuration(msg.getString("guard_time"));
                callback.onLiveInfo(guard);
                break;
            case "SendRed":
                // A red pack is shown as a type 5 chat line.
                callback.onAnchorUpdate(chatLine(msg, 5));
                break;
            case "LinkMic":
                // Delivered only when the main callback also implements LinkMicCallback; otherwise
                // the message is dropped.
                if (callback instanceof LiveCallback.LinkMicCallback) {
                    ((LiveCallback.LinkMicCallback) callback).onLinkMic(msg.getIntValue("action"), msg.getString("uid"),
                            msg.getString("uname"), msg.getString("touid"), msg.getString("ct"));
                }
                break;
            case "stopLive":
                // The room-event callback is optional; onWait is always called.
                if (roomEventCallback != null) {
                    roomEventCallback.onRoomClosed(msg.getString("ct"));
                }
                callback.onWait();
                break;
            default:
                break;
        }
    }

    /** A chat line from a SendMsg / SystemNot message (the fields LiveMessageSender writes). */
    private static ChatMessage chatLine(JSONObject msg, int type) {
        ChatMessage line = new ChatMessage();
        line.setType(type);
        line.setId(msg.getString("uid"));
        line.setUserNiceName(msg.getString("uname"));
        line.setContent(msg.getString("ct"));
        line.setLevel(msg.getIntValue("level"));
        line.setLiangName(msg.getString("liangname"));
        line.setVipType(msg.getIntValue("vip_type"));
        line.setGuardType(msg.getIntValue("guard_type"));
        String guardThumb = msg.getString("guard_thumb");
        // An empty thumb is stored as null, so a null check alone tells whether the line has one.
        line.setGuardThumb(TextUtils.isEmpty(guardThumb) ? null : guardThumb);
        line.setHeart(msg.getIntValue("heart"));
        line.setAnchor(msg.getIntValue("isAnchor") == 1);
        // Only usertype exactly 40 sets the manager flag; each other flag needs exactly 1.
        line.setManager(msg.getIntValue("usertype") == 40);
        line.setTest(msg.getIntValue("isinner_tester") == 1);
        line.setSuper(msg.getIntValue("issuper") == 1);
        return line;
    }
}
