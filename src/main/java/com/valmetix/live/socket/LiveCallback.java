package com.valmetix.live.socket;

import com.valmetix.common.model.UserBean;
import com.valmetix.live.bean.ChatMessage;
import com.valmetix.live.bean.BannerGiftMessage;
import com.valmetix.live.bean.GuardInfo;
import com.valmetix.live.bean.LiveEvent;
import com.valmetix.live.bean.LiveGuardBean;
import com.valmetix.live.bean.RoomNoticeBean;
import com.valmetix.live.bean.ScreenGiftMessage;
import com.valmetix.live.bean.UserChatBean;

import java.util.List;

/**
 * Every method here is abstract, so an implementer must give a body for each one, even one it
 * ignores. The nested interfaces are separate types. Implementing this one does not oblige a class
 * to implement them.
 */
public interface LiveCallback {
    void onUserInfo(UserBean userBean);

    void onUserList(RoomNoticeBean roomNoticeBean);

    /**
     * count and total arrive in one call, so a handler gets both values together.
     */
    void onCountChange(int count, int total);

    void onAnchorInfo(ChatMessage chatMessage);

    void onAnchorUpdate(ChatMessage chatMessage);

    void onRoomInfo(UserChatBean userChatBean);

    void onGiftInfo(ScreenGiftMessage screenGiftMessage);

    void onRankInfo(BannerGiftMessage bannerGiftMessage);

    void onRankUpdate(BannerGiftMessage bannerGiftMessage, int position);

    void onLiveInfo(LiveGuardBean liveGuardBean);

    void onItemList(List<GuardInfo> list);

    void onSeatInfo(LiveEvent liveEvent);

    void onTimedEvent(String eventId, String content, int seconds);

    void onPairResult(String key, String value);

    void onHostChange(String hostId);

    void onNameChange(String name);

    void onMessage(String message);

    void onTipShown(String tip);

    void onToggle(boolean enabled);

    void onError(String error);

    void onRefresh();

    void onCodeResult(int code);

    void onUpdate();

    void onStatusChange(String status, int code);

    void onLiveStart();

    void onWait();

    void onLiveStop();

    /**
     * Nested interfaces are implicitly public and static, so they can be implemented without any
     * LiveCallback instance.
     */
    public interface RoomEventCallback {
        void onUserEvent(UserBean userBean, String event);

        void onPause();

        void onResume();

        void onProgress(long current, long total);

        void onFinish();

        void onNotice(String notice);

        void onKicked();

        void onRoomClosed(String reason);
    }

    public interface ChatCallback {
        void onChatReply(String uid, String content);

        void onChatUser(UserBean userBean, String content);

        void onChatEnable();

        void onClear();

        void onChatLoad();

        void onChatRefresh();

        void onChatEnd();
    }

    /**
     * Declares no methods, so implementing it adds no obligations. It works only as a type.
     */
    public interface EmptyCallback {
    }

    /**
     * A LinkMic message of the room, a step of a link between a viewer and the anchor: its action
     * (below), who sent it (uid, uname), to whom (toUid) and its content. ChatClient hands it to
     * its LiveCallback when that is one of these.
     */
    public interface LinkMicCallback {
        /** The anchor's switch, told to the room by the server: content "1" on, "0" off. */
        int SWITCH = 0;
        /** A viewer asks the anchor to link. */
        int APPLY = 1;
        int ACCEPT = 2;
        int REFUSE = 3;
        /** The anchor is asked by, or linked with, another viewer. */
        int BUSY = 4;
        /** The viewer stopped waiting for the anchor's answer. */
        int GIVE_UP = 5;
        /** The viewer pushes: content is the address the anchor plays it from. */
        int PUSHING = 6;
        /** Either side ended the link. */
        int CLOSE = 7;

        void onLinkMic(int action, String uid, String uname, String toUid, String content);
    }

    public interface GiftCallback {
        void onGiftNotice(String title, String content);

        void onGiftResult(String code, String message);

        void onGiftSend(String uid, String name, String content);

        void onGiftUser(UserBean userBean);

        void onGiftClear();

        void onGiftHide();

        void onGiftShow();

        void onGiftTip(String tip);

        void onGiftEnd();
    }
}
