package com.valmetix.im.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.common.BaseApplication;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.PrefsStore;
import com.valmetix.im.R;
import com.valmetix.im.model.Conversation;
import com.valmetix.im.model.ImMessage;
import com.valmetix.im.model.event.SessionBean;
import com.valmetix.im.model.event.SessionInfo;
import com.valmetix.im.model.event.SessionUnreadCount;
import com.valmetix.network.HttpClient;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.network.model.ApiResponse;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The private-message store of the signed-in user: one conversation per peer (its messages and
 * unread count), kept in the app's preferences under the user's id so it survives restarts. The
 * conversation list merges the server's profiles with what is kept here.
 * <p>
 * Messages travel through the server: a sent one goes up with "Message.sendPrivate" (an image or
 * a voice recording as its file) and is kept once the server took it; the messages others sent
 * are picked up with "Message.getPrivate" at login and every few seconds while signed in, which
 * also tells of new system messages.
 * <p>
 * Changes are announced on EventBus: SessionUnreadCount (the total unread, as text),
 * SessionInfo (one conversation's last message, time and unread count, once for each pick-up
 * or sent message that changed it) and SessionBean (a new system message).
 */
public class ImManager {

    private static final String PREFS = "im_conversations";
    private static final String TAG = "ImManager";
    private static final long PULL_INTERVAL = 3000;

    private static ImManager instance;

    private String uid;
    /**
     * peer uid -> conversation, most recent first.
     */
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable pullTask = this::pull;

    private static final class Session {
        int unread;
        final List<ImMessage> messages = new ArrayList<>();

        ImMessage last() {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    private ImManager() {
    }

    public static synchronized ImManager getInstance() {
        if (instance == null) {
            instance = new ImManager();
        }
        return instance;
    }

    // ---- session ----

    /**
     * Opens the store of this user (its conversations as last kept), announces its unread total
     * and picks up what was sent to the user meanwhile.
     */
    public void login(String uid) {
        synchronized (this) {
            this.uid = uid;
            sessions.clear();
            load();
        }
        // announced once the main thread is free, as an answer from the server would be
        handler.post(this::postUnread);
        handler.removeCallbacks(pullTask);
        handler.post(pullTask);
    }

    public void logout() {
        synchronized (this) {
            uid = null;
            sessions.clear();
        }
        handler.removeCallbacks(pullTask);
        HttpClient.getInstance().cancelTag(TAG);
        postUnread();
    }

    /**
     * The signed-in user of the store, "" when nobody is.
     */
    public synchronized String getUid() {
        return uid == null ? "" : uid;
    }

    // ---- conversations ----

    /**
     * Unread messages over all conversations, as text ("0" when none).
     */
    public synchronized String getUnreadCount() {
        return String.valueOf(totalUnread());
    }

    public synchronized int totalUnread() {
        int total = 0;
        for (Session s : sessions.values()) {
            total += s.unread;
        }
        return total;
    }

    /**
     * The peers of the kept conversations, most recent first, comma-joined ("7,3,5"); "" when
     * none.
     */
    public synchronized String getConversationUids() {
        return TextUtils.join(",", sessions.keySet());
    }

    /**
     * Fills the server's profiles with what the store knows (last message and time, unread
     * count) and orders them most recent first; profiles without a conversation keep their
     * place after those with one.
     */
    public synchronized List<Conversation> getConversationList(List<Conversation> profiles) {
        List<Conversation> list = new ArrayList<>();
        if (profiles == null) {
            return list;
        }
        for (Conversation c : profiles) {
            if (c == null) {
                continue;
            }
            Session s = sessions.get(c.getId());
            ImMessage last = s == null ? null : s.last();
            if (last != null) {
                c.setHasConversation(true);
                c.setLastMessage(summary(last));
                c.setLastTime(formatTime(last.getTime()));
                c.setLastTimeMillis(last.getTime());
                c.setUnReadCount(s.unread);
            }
            list.add(c);
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getLastTimeMillis(), a.getLastTimeMillis()));
        return list;
    }

    /**
     * announce: tell the list (the conversation, now without unread) and the badges (the total).
     */
    public void markConversationRead(String peerUid, boolean announce) {
        SessionInfo info;
        synchronized (this) {
            Session s = sessions.get(peerUid);
            if (s == null || s.unread == 0) {
                return;
            }
            s.unread = 0;
            save();
            info = sessionInfo(peerUid, s);
        }
        if (announce) {
            EventBus.getDefault().post(info);
            postUnread();
        }
    }

    public synchronized void markAllConversationsRead() {
        for (Session s : sessions.values()) {
            s.unread = 0;
        }
        save();
        postUnread();
    }

    public synchronized void removeConversation(String peerUid) {
        if (sessions.remove(peerUid) != null) {
            save();
            postUnread();
        }
    }

    // ---- messages ----

    /**
     * The messages exchanged with a peer, oldest first.
     */
    public synchronized List<ImMessage> getMessages(String peerUid) {
        Session s = sessions.get(peerUid);
        return s == null ? new ArrayList<>() : new ArrayList<>(s.messages);
    }

    /**
     * Sends a text to a peer; blank text is not sent.
     */
    public void sendMessage(String peerUid, String content) {
        if (content == null || content.trim().isEmpty()) {
            return;
        }
        ImMessage message = new ImMessage(getUid(), peerUid, ImMessage.TYPE_TEXT);
        message.setContent(content.trim());
        send(message, null);
    }

    public void sendImage(String peerUid, File image) {
        ImMessage message = new ImMessage(getUid(), peerUid, ImMessage.TYPE_IMAGE);
        message.setLocalPath(image.getAbsolutePath());
        send(message, image);
    }

    /**
     * A recording of `seconds` seconds.
     */
    public void sendVoice(String peerUid, File voice, int seconds) {
        ImMessage message = new ImMessage(getUid(), peerUid, ImMessage.TYPE_VOICE);
        message.setLocalPath(voice.getAbsolutePath());
        message.setDuration(seconds);
        send(message, voice);
    }

    public void sendLocation(String peerUid, double latitude, double longitude, String address) {
        ImMessage message = new ImMessage(getUid(), peerUid, ImMessage.TYPE_LOCATION);
        message.setLatitude(latitude);
        message.setLongitude(longitude);
        message.setContent(address);
        send(message, null);
    }

    /**
     * Hands the message to the server; once it took it (its time and file address set) it is
     * kept in the conversation. A refusal is shown and nothing is kept.
     */
    private void send(ImMessage message, File file) {
        String me = getUid();
        if (me.isEmpty()) {
            return;
        }
        PostRequest<ApiResponse> request = HttpClient.getInstance().newPostRequest("Message.sendPrivate", TAG)
                .params("uid", me)
                .params("token", UserManager.getInstance().getToken())
                .params("touid", message.getToUid())
                .params("type", message.getType());
        if (message.getContent() != null) {
            request.params("content", message.getContent());
        }
        if (message.getType() == ImMessage.TYPE_VOICE) {
            request.params("duration", message.getDuration());
        } else if (message.getType() == ImMessage.TYPE_LOCATION) {
            request.params("lat", message.getLatitude());
            request.params("lng", message.getLongitude());
        }
        if (file != null) {
            request.params("file", file);
        }
        request.execute(new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                if (code != 0 || info == null || info.length == 0) {
                    ToastUtil.showToast(TextUtils.isEmpty(msg) ? StringUtils.getString(R.string.im_msg_send_failed) : msg);
                    return;
                }
                JSONObject sent = JSON.parseObject(info[0]);
                message.setUrl(sent.getString("url"));
                message.setTime(sent.getLongValue("addtime") * 1000);
                if (me.equals(getUid())) {
                    addMessage(message, message.getToUid(), false);
                }
            }
        });
    }

    /**
     * Picks up the messages sent to the signed-in user since the last time, then comes again
     * after a while.
     */
    private void pull() {
        handler.removeCallbacks(pullTask);
        String me = getUid();
        if (me.isEmpty()) {
            return;
        }
        HttpClient.getInstance().newPostRequest("Message.getPrivate", TAG)
                .params("uid", me)
                .params("token", UserManager.getInstance().getToken())
                .execute(new BaseCallback() {
                    @Override
                    public void handleBusinessError(int code, String msg, String[] info) {
                        if (code == 0 && info != null && info.length > 0 && me.equals(getUid())) {
                            JSONObject answer = JSON.parseObject(info[0]);
                            JSONArray list = answer.getJSONArray("list");
                            Map<String, SessionInfo> changed = new LinkedHashMap<>();
                            for (int i = 0; list != null && i < list.size(); i++) {
                                JSONObject o = list.getJSONObject(i);
                                ImMessage message = o.toJavaObject(ImMessage.class);
                                message.setTime(o.getLongValue("addtime") * 1000);
                                SessionInfo state = store(message, message.getFromUid(), true);
                                if (state != null) {
                                    changed.remove(state.getUid());
                                    changed.put(state.getUid(), state);
                                }
                            }
                            // each conversation once, as the whole pick-up left it, in the
                            // order of their last messages
                            for (SessionInfo state : changed.values()) {
                                EventBus.getDefault().post(state);
                            }
                            if (!changed.isEmpty()) {
                                postUnread();
                            }
                            if (answer.getIntValue("system") > 0) {
                                PrefsStore.getInstance().putBoolean("hasSystemMsg", true);
                                EventBus.getDefault().post(new SessionBean());
                            }
                        }
                        next();
                    }

                    @Override
                    public void onError(Response<ApiResponse> response) {
                        next();
                    }

                    private void next() {
                        if (me.equals(getUid())) {
                            handler.postDelayed(pullTask, PULL_INTERVAL);
                        }
                    }
                });
    }

    /**
     * What the conversation list shows of a message: its text, or its kind.
     */
    public static String summary(ImMessage message) {
        switch (message.getType()) {
            case ImMessage.TYPE_IMAGE:
                return StringUtils.getString(R.string.im_type_image);
            case ImMessage.TYPE_VOICE:
                return StringUtils.getString(R.string.im_type_voide);
            case ImMessage.TYPE_LOCATION:
                return StringUtils.getString(R.string.im_type_location);
            default:
                return message.getContent();
        }
    }

    private void addMessage(ImMessage message, String peerUid, boolean incoming) {
        SessionInfo info = store(message, peerUid, incoming);
        if (info != null) {
            EventBus.getDefault().post(info);
            postUnread();
        }
    }

    /**
     * Keeps the message in its conversation, now the most recent; the conversation's state after
     * it, null when nobody is signed in.
     */
    private SessionInfo store(ImMessage message, String peerUid, boolean incoming) {
        synchronized (this) {
            if (uid == null) {
                return null;
            }
            Session s = sessions.remove(peerUid);
            if (s == null) {
                s = new Session();
            }
            s.messages.add(message);
            if (incoming) {
                s.unread++;
            }
            // most recent first
            Map<String, Session> rest = new LinkedHashMap<>(sessions);
            sessions.clear();
            sessions.put(peerUid, s);
            sessions.putAll(rest);
            save();
            return sessionInfo(peerUid, s);
        }
    }

    private static SessionInfo sessionInfo(String peerUid, Session s) {
        SessionInfo info = new SessionInfo();
        info.setUid(peerUid);
        info.setLastMessage(summary(s.last()));
        info.setLastTime(formatTime(s.last().getTime()));
        info.setUnReadCount(s.unread);
        return info;
    }

    // ---- storage ----

    private SharedPreferences prefs() {
        Context app = BaseApplication.instance;
        return app == null ? null : app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void load() {
        SharedPreferences prefs = prefs();
        if (prefs == null || uid == null) {
            return;
        }
        String json = prefs.getString(uid, null);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        JSONArray array = JSON.parseArray(json);
        for (int i = 0; i < array.size(); i++) {
            JSONObject o = array.getJSONObject(i);
            Session s = new Session();
            s.unread = o.getIntValue("unread");
            List<ImMessage> messages = JSON.parseArray(o.getString("messages"), ImMessage.class);
            if (messages != null) {
                s.messages.addAll(messages);
            }
            sessions.put(o.getString("peer"), s);
        }
    }

    private void save() {
        SharedPreferences prefs = prefs();
        if (prefs == null || uid == null) {
            return;
        }
        JSONArray array = new JSONArray();
        for (Map.Entry<String, Session> e : sessions.entrySet()) {
            JSONObject o = new JSONObject();
            o.put("peer", e.getKey());
            o.put("unread", e.getValue().unread);
            o.put("messages", e.getValue().messages);
            array.add(o);
        }
        prefs.edit().putString(uid, array.toJSONString()).apply();
    }

    private void postUnread() {
        EventBus.getDefault().post(new SessionUnreadCount(getUnreadCount()));
    }

    private static String formatTime(long millis) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
