package com.valmetix.im.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.common.BaseApplication;
import com.valmetix.im.model.ChatMessage;
import com.valmetix.im.model.Conversation;
import com.valmetix.im.model.event.SessionInfo;
import com.valmetix.im.model.event.SessionUnreadCount;

import org.greenrobot.eventbus.EventBus;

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
 * server only knows profiles; the conversation list merges them with what is kept here.
 * <p>
 * Changes are announced on EventBus: SessionUnreadCount (the total unread, as text) and
 * SessionInfo (one conversation's last message, time and unread count).
 */
public class ImManager {

    private static final String PREFS = "im_conversations";

    private static ImManager instance;

    private String uid;
    /**
     * peer uid -> conversation, most recent first.
     */
    private final Map<String, Session> sessions = new LinkedHashMap<>();

    private static final class Session {
        int unread;
        final List<ChatMessage> messages = new ArrayList<>();

        ChatMessage last() {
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
     * Opens the store of this user (its conversations as last kept) and announces its unread
     * total.
     */
    public synchronized void login(String uid) {
        this.uid = uid;
        sessions.clear();
        load();
        postUnread();
    }

    public synchronized void logout() {
        uid = null;
        sessions.clear();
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
            ChatMessage last = s == null ? null : s.last();
            if (last != null) {
                c.setHasConversation(true);
                c.setLastMessage(last.getContent());
                c.setLastTime(formatTime(last.getTime()));
                c.setLastTimeMillis(last.getTime());
                c.setUnReadCount(s.unread);
            }
            list.add(c);
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getLastTimeMillis(), a.getLastTimeMillis()));
        return list;
    }

    public synchronized void markConversationRead(String peerUid, boolean announce) {
        Session s = sessions.get(peerUid);
        if (s == null || s.unread == 0) {
            return;
        }
        s.unread = 0;
        save();
        if (announce) {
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
    public synchronized List<ChatMessage> getMessages(String peerUid) {
        Session s = sessions.get(peerUid);
        return s == null ? new ArrayList<>() : new ArrayList<>(s.messages);
    }

    /**
     * Keeps a message the signed-in user sent to a peer.
     */
    public void sendMessage(String peerUid, String content) {
        addMessage(new ChatMessage(getUid(), peerUid, content, System.currentTimeMillis()), peerUid, false);
    }

    /**
     * Keeps a message a peer sent to the signed-in user; it counts as unread.
     */
    public void receiveMessage(String peerUid, String content, long time) {
        addMessage(new ChatMessage(peerUid, getUid(), content, time), peerUid, true);
    }

    private void addMessage(ChatMessage message, String peerUid, boolean incoming) {
        SessionInfo info;
        synchronized (this) {
            if (uid == null) {
                return;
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
            info = new SessionInfo();
            info.setUid(peerUid);
            info.setLastMessage(message.getContent());
            info.setLastTime(formatTime(message.getTime()));
            info.setUnReadCount(s.unread);
        }
        EventBus.getDefault().post(info);
        postUnread();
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
            List<ChatMessage> messages = JSON.parseArray(o.getString("messages"), ChatMessage.class);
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
