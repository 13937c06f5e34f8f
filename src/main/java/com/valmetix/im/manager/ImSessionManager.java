package com.valmetix.im.manager;

import android.os.Handler;
import android.os.Looper;

import com.valmetix.im.model.event.SessionUnreadCount;

import org.greenrobot.eventbus.EventBus;

/**
 * The sync of the conversation list with the message store: while a sync runs the shown unread
 * count may be stale (needsSync); when it ends the count is announced again. The count shown on
 * the tab bar is the one last set here.
 */
public class ImSessionManager {

    private static ImSessionManager instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean syncing;
    private int unreadCount;

    private ImSessionManager() {
    }

    public static synchronized ImSessionManager getInstance() {
        if (instance == null) {
            instance = new ImSessionManager();
        }
        return instance;
    }

    /**
     * Reads the signed-in user's conversations from the store and announces their unread total
     * once the main thread is free, as an answer from the server would be.
     */
    public void loadConversations() {
        main.post(() -> {
            setSyncing(true);
            setUnreadCount(ImManager.getInstance().totalUnread());
            setSyncing(false);
        });
    }

    /**
     * After a login: the new user's conversations.
     */
    public void onLogin() {
        loadConversations();
    }

    public synchronized boolean needsSync() {
        return syncing;
    }

    public synchronized void setSyncing(boolean syncing) {
        this.syncing = syncing;
    }

    public synchronized int getUnreadCount() {
        return unreadCount;
    }

    /**
     * Sets the count the tab bar shows and announces it.
     */
    public void setUnreadCount(int count) {
        synchronized (this) {
            unreadCount = Math.max(0, count);
        }
        EventBus.getDefault().post(new SessionUnreadCount(String.valueOf(Math.max(0, count))));
    }

    /**
     * After a logout: nothing is unread any more.
     */
    public void clearConversations() {
        setSyncing(false);
        setUnreadCount(0);
    }

    public void release() {
        clearConversations();
    }
}
