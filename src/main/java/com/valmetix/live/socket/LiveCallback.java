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
