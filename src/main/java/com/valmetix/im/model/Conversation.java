package com.valmetix.im.model;

import android.os.Parcel;

import com.alibaba.fastjson.annotation.JSONField;
import com.valmetix.common.model.UserBean;

/**
 * One row of the conversation list: the peer's profile as the server sends it (a UserBean plus
 * isattent) and what the local message store knows about the chat with them (last message and
 * its time, unread count, whether any message was exchanged). The anchor row of a live room is
 * pinned first.
 */
public class Conversation extends UserBean {

    private int attent;
    private String lastMessage;
    private int unReadCount;
    private String lastTime;
    private long lastTimeMillis;
    private boolean anchorItem;
    private boolean hasConversation;

    public Conversation() {
    }

    /**
     * 1 when the signed-in user follows this peer.
     */
    @JSONField(name = "isattent")
    public int getAttent() {
        return attent;
    }

    @JSONField(name = "isattent")
    public void setAttent(int attent) {
        this.attent = attent;
    }

    @JSONField(serialize = false, deserialize = false)
    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    @JSONField(serialize = false, deserialize = false)
    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    /**
     * The last message's time as the list shows it.
     */
    @JSONField(serialize = false, deserialize = false)
    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    @JSONField(serialize = false, deserialize = false)
    public long getLastTimeMillis() {
        return lastTimeMillis;
    }

    public void setLastTimeMillis(long lastTimeMillis) {
        this.lastTimeMillis = lastTimeMillis;
    }

    @JSONField(serialize = false, deserialize = false)
    public boolean isAnchorItem() {
        return anchorItem;
    }

    public void setAnchorItem(boolean anchorItem) {
        this.anchorItem = anchorItem;
    }

    /**
     * True when a message was exchanged with this peer (not only a profile from the server).
     */
    @JSONField(serialize = false, deserialize = false)
    public boolean isHasConversation() {
        return hasConversation;
    }

    public void setHasConversation(boolean hasConversation) {
        this.hasConversation = hasConversation;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(attent);
    }

    protected Conversation(Parcel in) {
        super(in);
        attent = in.readInt();
    }

    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new Conversation(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new Conversation[size];
        }
    };
}
