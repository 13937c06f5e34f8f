package com.valmetix.live.callback;

/**
 * Hears the countdown of one red pack of the list (the one with getRedPackId) until it can be
 * robbed: onCountDown with the seconds left, 0 when it can.
 */
public interface RedPackCallback {

    int getRedPackId();

    void onCountDown(int count);
}
