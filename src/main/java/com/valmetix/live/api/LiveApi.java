package com.valmetix.live.api;

import com.lzy.okgo.model.HttpParams;
import com.valmetix.base.util.LogUtil;
import com.valmetix.common.UserManager;
import com.valmetix.network.HttpClient;
import com.valmetix.network.callback.BaseCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The live area's server calls. Requests are tagged by what they ask ("getLiveSdk", ...), so that
 * cancelRequest(tag) stops them when their screen goes away. Each carries the viewer's uid and
 * token; the Rx calls answer on the main thread.
 */
public class LiveApi {

    private LiveApi() {
    }

    public static void cancelRequest(String tag) {
        HttpClient.getInstance().cancelTag(tag);
    }

    public static void cancel(String tag) {
        cancelRequest(tag);
    }

    public static void logEvent(String event) {
        LogUtil.log("live event: " + event);
    }

    private static HttpParams session(String... keyValues) {
        HttpParams params = new HttpParams();
        UserManager user = UserManager.getInstance();
        params.put("uid", user.getUid());
        params.put("token", user.getToken());
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        return params;
    }

    private static void call(String service, String tag, BaseCallback callback, String... keyValues) {
        HttpClient.getInstance().newPostRequest(service, tag).params(session(keyValues)).execute(callback);
    }

    // ---- the room ----

    /**
     * Enters a room: info[0] has the chat server and token, the viewer's rights in the room, the
     * pull addresses and the room's state.
     */
    public static void enterRoom(String liveUid, String stream, BaseCallback callback) {
        call("Live.enterRoom", "enterRoom", callback, "liveuid", liveUid, "stream", stream);
    }

    /** One minute of a timed room; code 1008 when the coins don't cover it. */
    public static void timeCharge(String liveUid, String stream, BaseCallback callback) {
        call("Live.timeCharge", "timeCharge", callback, "liveuid", liveUid, "stream", stream);
    }

    /** Pays for the room again after a recharge; code 1008 as timeCharge. */
    public static void roomCharge(String liveUid, String stream, BaseCallback callback) {
        call("Live.roomCharge", "roomCharge", callback, "liveuid", liveUid, "stream", stream);
    }

    /** The raw answer; data.code 0 may speak, 1001..1005 muted (for how long). */
    public static Observable<String> getShutStatus(String liveUid) {
        return HttpClient.getInstance().post("Live.getShutStatus", session("liveuid", liveUid))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** info[0]: {userlist: the viewers, top givers first; vir_nums: how many watch}. */
    public static Observable<String[]> getUserList(String liveUid, String stream) {
        return HttpClient.getInstance().postForArray("Live.getUserList", session("liveuid", liveUid, "stream", stream));
    }

    /** info[0]: {vir_nums}. */
    public static Observable<String[]> getVirNums(String liveUid, String stream) {
        return HttpClient.getInstance().postForArray("Live.getVirNums", session("liveuid", liveUid, "stream", stream));
    }

    /** The room's notices, one text each. */
    public static Observable<String[]> getNotices(String liveUid) {
        return HttpClient.getInstance().postForArray("Live.getNotices", session("liveuid", liveUid));
    }

    /** After the live of this stream: info[0] {votes, length, nums}. */
    public static void getLiveEndInfo(String stream, BaseCallback callback) {
        call("Live.getLiveEndInfo", "getLiveEndInfo", callback, "stream", stream);
    }

    // ---- gifts, rankings, guards, red packs ----

    /** info[0]: {giftlist: the gifts, coin: the viewer's coins}. */
    public static void getGiftList(String liveUid, BaseCallback callback) {
        call("Live.getGiftList", "getGiftList", callback, "liveuid", liveUid);
    }

    /** info[0]: {coin}, the viewer's coins. */
    public static void getCoin(BaseCallback callback) {
        call("User.getBalance", "getCoin", callback);
    }

    public static void getCoinBalance(BaseCallback callback) {
        getCoin(callback);
    }

    /** The gifts the viewer holds, each with nums. */
    public static void getBackpackGift(BaseCallback callback) {
        call("Backpack.getBackpackGift", "Backpack.getBackpackGift", callback);
    }

    /**
     * count of a gift to the anchor (from the backpack when backpack): info[0] {coin, level,
     * gifttoken}, the token to send to the room; code 1001 when the coins don't cover it.
     */
    public static void sendGift(String liveUid, String stream, int giftId, String count, BaseCallback callback, boolean backpack) {
        call("Live.sendGift", "sendGift", callback, "liveuid", liveUid, "stream", stream,
                "giftid", String.valueOf(giftId), "giftcount", count, "ispack", backpack ? "1" : "0");
    }

    public static void sendGift(String liveUid, String stream, int giftId, String count, BaseCallback callback) {
        sendGift(liveUid, stream, giftId, count, callback, false);
    }

    /** info[0]: {level, total} of the room's gift prize pool. */
    public static void getGiftPrizePool(String liveUid, String stream, BaseCallback callback) {
        call("Live.getGiftPrizePool", "getLiveGiftPrizePool", callback, "liveuid", liveUid, "stream", stream);
    }

    /** Who gave the anchor most in the period (""/total, day, week, month), most first. */
    public static void getAnchorConsumeList(String liveUid, String dateType, BaseCallback callback) {
        call("Leaderboard.anchorConsumeList", "Leaderboard.anchorConsumeList", callback, "liveuid", liveUid, "type", dateType);
    }

    /** info[0]: the viewer's place (no) and coins in that ranking. */
    public static void getUserConsumeInfo(String liveUid, String dateType, BaseCallback callback) {
        call("Leaderboard.getUserConsumeInfo", "Leaderboard.getUserConsumeInfo", callback, "liveuid", liveUid, "type", dateType);
    }

    /** info[0]: {list: the guard levels, privilege: their rights, coin: the viewer's coins}. */
    public static void getGuardBuyList(BaseCallback callback) {
        call("Guard.getGuardBuyList", "getGuardBuyList", callback);
    }

    /** Buys a guard level of the anchor; code 1001 when the coins don't cover it. */
    public static void buyGuard(String liveUid, String stream, String guardId, BaseCallback callback) {
        call("Guard.buyGuard", "buyGuard", callback, "liveuid", liveUid, "stream", stream, "guardid", guardId);
    }

    /** A page of a user's guards. */
    public static void getGuardList(String liveUid, int page, BaseCallback callback) {
        call("Guard.getGuardList", "getGuardList", callback, "liveuid", liveUid, "p", String.valueOf(page));
    }

    public static void requestGuardList(String liveUid, int page, BaseCallback callback) {
        getGuardList(liveUid, page, callback);
    }

    /** The red packs of the live of this stream. */
    public static void getRedPackList(String stream, BaseCallback callback) {
        call("Red.getRedList", "getRedPackList", callback, "stream", stream);
    }

    /** Robs red pack id: info[0] {win: the coins won, 0 none left, msg}. */
    public static void robRedPack(String stream, int id, BaseCallback callback) {
        call("Red.robRed", "robRedPack", callback, "stream", stream, "redid", String.valueOf(id));
    }

    /** info[0]: {total, nums, robbed: the shares robbed, list: who robbed them and won what}. */
    public static void getRedPackResult(String stream, int id, BaseCallback callback) {
        call("Red.getRedRobList", "getRedPackResult", callback, "stream", stream, "redid", String.valueOf(id));
    }

    /** sendType 1 lucky (random shares), 0 equal shares; code 1001 when the coins don't cover it. */
    public static void sendRedPack(String stream, String coin, String count, String title, int sendType, int ifWall, BaseCallback callback) {
        call("Red.sendRed", "sendRedPack", callback, "stream", stream, "coin", coin, "nums", count, "des", title,
                "type", String.valueOf(sendType), "type_grant", String.valueOf(ifWall));
    }
}
