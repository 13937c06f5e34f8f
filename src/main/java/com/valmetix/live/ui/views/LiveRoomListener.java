/*
 * Declares the callbacks through which live-room events reach a listener: coded messages, gift
 * counts with combo data, seat, room, user and pair events, the end of the live, room refresh,
 * notices and banners.
 */
package com.valmetix.live.ui.views;

import com.valmetix.common.model.GiftBean;

public interface LiveRoomListener {
    void onCodeMessage(int code, String msg);

    void onGiftCount(int giftCount, String gifId, int combo, int comboId);

    void onMessage(int code, String msg, String type);

    void onSeatEvent(GiftBean bean, int seat, int status);

    void onRoomEvent(String roomId, int status1, int status2, String msg);

    void onUserEvent(String event, String msg, int status);

    void onPairEvent(String type, String stream);

    void onLiveEnd();

    void onRoomRefresh();

    void onNotice(String msg);

    void onBanner(String msg);
}
