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

    // ---- the anchor ----

    /**
     * Puts the signed-in user on air: the title (may be empty), the cover's address, the live class
     * and its sub-class (may be empty), the room type (0 open, 1 password, 2 ticket, 3 per minute)
     * and its value (the password or the price). info[0]: the room, its push address, the chat
     * server and the anchor's chat token.
     */
    public static void createRoom(String title, String thumb, int classId, String subClass, int type, String typeVal, BaseCallback callback) {
        call("Live.createRoom", "createRoom", callback, "title", title, "thumb", thumb, "liveclassid", String.valueOf(classId),
                "sub_class", subClass, "type", String.valueOf(type), "type_val", typeVal);
    }

    /** Ends the signed-in anchor's live: it leaves the lists, and the room is told it stopped. */
    public static void stopRoom(String stream, BaseCallback callback) {
        call("Live.stopRoom", "stopRoom", callback, "stream", stream);
    }

    /** A page of the goods on sale in liveUid's room: info[0] {nums, list}. */
    public static void getGoodsList(int page, String liveUid, BaseCallback callback) {
        call("Shop.GetSale", "Shop.GetSale", callback, "liveuid", liveUid, "p", String.valueOf(page));
    }

    /** Puts one of the anchor's goods on sale in the room (sale 1) or takes it off (0). */
    public static void setGoodsSale(String goodsId, int sale, BaseCallback callback) {
        call("Shop.SetSale", "Shop.SetSale", callback, "goodsid", goodsId, "issale", String.valueOf(sale));
    }

    /** The gifts a star activity may take: {id, name, image} each. */
    public static void getStarGiftList(BaseCallback callback) {
        call("Live.getStarGifts", "getStarGifts", callback);
    }

    /**
     * Starts the anchor's star activity: its prize and how many win it, its time (1, 2, 3) and the
     * gifts that take part ([{giftid, giftnum}]). info[0]: {star_liveid, starseconds}.
     */
    public static void startStarLive(String liveUid, String title, String time, String gifts, String count, BaseCallback callback) {
        call("Live.startStarLive", "startStarLive", callback, "liveuid", liveUid, "name", title,
                "nums", count, "time", time, "gifts", gifts);
    }

    /** Who joined star activity id: info[0] {in_number, list}. */
    public static void getLoginStarAnchorJoin(String id, BaseCallback callback) {
        call("Live.getStarJoin", "getLoginStarAnchorJoin", callback, "id", id);
    }

    /** Star activity id at its end: info[0] {in_number, totalcoin, giftInfo, list of winners}. */
    public static void getLoginStarAnchorEnd(String id, BaseCallback callback) {
        call("Live.getStarEnd", "getLoginStarAnchorEnd", callback, "id", id);
    }

    /** A page of the winners of the anchor's past star activities: info[0] {info}. */
    public static void getLoginStarAnchorRecord(int page, BaseCallback callback) {
        call("Live.getStarRecord", "getLoginStarAnchorRecord", callback, "p", String.valueOf(page));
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
}
