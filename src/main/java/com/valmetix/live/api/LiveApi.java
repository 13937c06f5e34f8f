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

    /** Checks a password room's password for this live before entering it; code 1007 when it is wrong. */
    public static void checkPassword(String liveUid, String stream, String password, BaseCallback callback) {
        call("Live.checkLive", "checkLive", callback, "liveuid", liveUid, "stream", stream, "pwd", password);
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

    // ---- the profile card, admins, mutes, kicks, reports, related rooms, room manage ----

    /**
     * A user as the room shows them: info[0] {profile, fans, isattention, action: what the viewer
     * may do to them (30 report, 40 mute and kick, 501/502 the anchor's menu with set or cancel
     * admin, 60 close the live and ban)}.
     */
    public static void getUserInfo(String toUid, String liveUid, BaseCallback callback) {
        call("Live.getPop", "getLiveUser", callback, "touid", toUid, "liveuid", liveUid);
    }

    /** Sends touid out of the anchor's live; they can't come back into it. */
    public static void kickUser(String liveUid, String toUid, BaseCallback callback) {
        call("Live.kicking", "kickUser", callback, "liveuid", liveUid, "touid", toUid);
    }

    /** Makes touid an admin of the anchor's room, or no longer one: info[0] {isadmin}. */
    public static void checkAdmin(String liveUid, String toUid, BaseCallback callback) {
        call("Live.setAdmin", "setAdmin", callback, "liveuid", liveUid, "touid", toUid);
    }

    /** The admins of the anchor's room. */
    public static void getAdminList(String liveUid, BaseCallback callback) {
        call("Live.getAdminList", "getAdminList", callback, "liveuid", liveUid);
    }

    /** Closes the anchor's live (type 0 or 1), or closes it and bans the account (2): info[0] {msg}. */
    public static void closeLiveByType(String liveUid, int type, BaseCallback callback) {
        call("Live.superStopRoom", "superStopRoom", callback, "liveuid", liveUid, "type", String.valueOf(type));
    }

    /** Mutes touid in the anchor's room for a "day", "week" or "month". */
    public static void setShutUp(String liveUid, String stream, int type, String toUid, String time, BaseCallback callback) {
        call("Live.setShutUp", "setShutUp", callback, "liveuid", liveUid, "stream", stream,
                "type", String.valueOf(type), "touid", toUid, "time", time);
    }

    /** Reports a user for what label says (type: 2 avatar, 3 name, 4 chat, 5 signature). */
    public static void reportUser(String toUid, String label, String type, BaseCallback callback) {
        call("Live.reportUser", "reportUser", callback, "touid", toUid, "content", label, "type", type);
    }

    /** The reasons a live or a user may be reported for: [{id, name}]. */
    public static void getReportClass(BaseCallback callback) {
        call("Live.getReportClass", "getReportClass", callback);
    }

    /** Reports touid (an anchor's live) with the reason and the reporter's own words. */
    public static void setReport(String toUid, String content, BaseCallback callback) {
        call("Live.setReport", "setReport", callback, "touid", toUid, "content", content);
    }

    /** Other rooms on air of the same class: [{uid, title, thumb, stream, live_sub_class, userInfo}]. */
    public static void getRelatedLiveList(String liveClassId, String subClass, String liveUid, BaseCallback callback) {
        call("Home.getChildTagsSidebar", "Home.getChildTagsSidebar", callback, "liveclassid", liveClassId,
                "sub_class", subClass == null ? "" : subClass, "liveuid", liveUid);
    }

    /** The rooms the signed-in user is an admin of: [{uid, user_nicename, avatar}]. */
    public static void getMyAdminRoomList(int page, BaseCallback callback) {
        call("Live.getMyAdminRoomList", "getMyAdminRoomList", callback, "p", String.valueOf(page));
    }

    /** The users muted in the anchor's room, a page at a time. */
    public static void getShutUpList(String liveUid, int page, BaseCallback callback) {
        call("Livemanage.getShutList", "getShutList", callback, "liveuid", liveUid, "p", String.valueOf(page));
    }

    /** Lifts touid's mute in the anchor's room. */
    public static void cancelShutUp(String liveUid, String toUid, BaseCallback callback) {
        call("Livemanage.cancelShut", "cancelShut", callback, "liveuid", liveUid, "touid", toUid);
    }

    /** The room's black list: the users sent out of the anchor's lives, a page at a time. */
    public static void getBlackList(String liveUid, int page, BaseCallback callback) {
        call("Livemanage.getBlackList", "getBlackList", callback, "liveuid", liveUid, "p", String.valueOf(page));
    }

    /** Takes touid off the room's black list: they may come into the anchor's live again. */
    public static void cancelBlack(String liveUid, String toUid, BaseCallback callback) {
        call("Livemanage.cancelBlack", "cancelBlack", callback, "liveuid", liveUid, "touid", toUid);
    }

    // ---- draw boxes ----

    /** The gifts a draw box may hold: [{id (the slot), num, gift {icon, name, price}}]. */
    public static Observable<String[]> getBoxGifts() {
        return HttpClient.getInstance().postForArray("Live.getBoxGifts", session());
    }

    /**
     * Fills the viewer's draw boxes (box_one, box_two, box_three: {gifts: slot ids, desc}) for the
     * anchor liveUid's live of showid; the gifts' coins are taken (1001 when short).
     */
    public static Observable<String[]> submitDrawBox(HttpParams params, String liveUid) {
        HttpParams all = session("liveuid", liveUid);
        all.put(params);
        return HttpClient.getInstance().postForArray("Live.submitDrawBox", all);
    }

    /** {list}: the viewer's draw boxes for the anchor userId in the live showId, a page at a time. */
    public static Observable<String> getBoxList(int page, String showId, String userId) {
        return first(HttpClient.getInstance().postForArray("Live.getBoxList",
                session("p", String.valueOf(page), "showid", showId, "liveuid", userId)));
    }

    /** {list}: the draw boxes the viewer filled (isMine), or those filled for them as an anchor. */
    public static Observable<String> getBoxRecords(int page, boolean isMine) {
        return first(HttpClient.getInstance().postForArray("Live.getBoxRecords",
                session("p", String.valueOf(page), "ismine", isMine ? "1" : "0")));
    }

    /** {list, count: how many viewers}: the draw boxes filled in the signed-in anchor's live showId, a page at a time. */
    public static Observable<String> getDrawBoxList(int page, String showId) {
        return first(HttpClient.getInstance().postForArray("Live.getAnchorBoxList",
                session("p", String.valueOf(page), "showid", showId)));
    }

    /** "true" while the signed-in anchor lets viewers fill draw boxes. */
    public static Observable<String> getDrawBoxSwitch() {
        return first(HttpClient.getInstance().postForArray("Live.getBoxSwitch", session()));
    }

    /** Lets viewers fill the signed-in anchor's draw boxes ("1") or not ("0"): "true" once kept. */
    public static Observable<String> setDrawBoxSwitch(String isOpen) {
        return first(HttpClient.getInstance().postForArray("Live.setBoxSwitch", session("isopen", isOpen)));
    }

    /** The anchor opens box type ("1".."3") of a viewer's draw box: [{gift {icon, name}, num, des}]. */
    public static Observable<String[]> openAnchorBox(String showId, String boxId, String type) {
        return HttpClient.getInstance().postForArray("Live.openBox", session("showid", showId, "boxid", boxId, "type", type));
    }

    private static Observable<String> first(Observable<String[]> info) {
        return info.map(array -> array.length > 0 ? array[0] : "{}");
    }

    // ---- link mic ----

    /** The signed-in anchor takes link-mic requests (on) or not; the server tells the room. info[0]: {ismic}. */
    public static void setLinkMic(boolean on, BaseCallback callback) {
        call("Live.setLinkMic", "setLinkMic", callback, "ismic", on ? "1" : "0");
    }

    /**
     * Whether the anchor liveUid takes link-mic requests (code 1001 when not). info[0]: {push, pull}:
     * where the viewer would push, and the low-latency address the anchor plays that from.
     */
    public static void checkLinkMic(String liveUid, BaseCallback callback) {
        call("Live.checkLinkMic", "checkLinkMic", callback, "liveuid", liveUid);
    }

    /** The low-latency address of a live's play address: info[0] {accurl}. */
    public static void getTxLinkMicAccUrl(String originStreamUrl, BaseCallback callback) {
        call("Live.getTxLinkMicAccUrl", "getTxLinkMicAccUrl", callback, "originStreamUrl", originStreamUrl);
    }

    // ---- recordings ----

    /** The recorded lives of uid, newest first: [{id, title, date_endtime, nums, url}]. */
    public static void getLiveRecord(String uid, int page, BaseCallback callback) {
        call("Live.getLiveRecord", "getLiveRecord", callback, "touid", uid, "p", String.valueOf(page));
    }

    // ---- the luck pan ----

    /** The luck pan: info[0] {list: its prizes, coin1, coin10, coin100: the price of 1, 10, 100 turns}. */
    public static void getLuckPanInfo(String liveUid, BaseCallback callback) {
        call("Live.getLuckPanInfo", "getLuckPanInfo", callback, "liveuid", liveUid);
    }

    /** times turns for their coins (1001 when short): info[0] {list: the prizes won, coin: left}. */
    public static void turnLuckPan(String liveUid, String stream, int times, BaseCallback callback) {
        call("Live.turnLuckPan", "turnLuckPan", callback, "liveuid", liveUid, "stream", stream, "times", String.valueOf(times));
    }

    /** The viewer's luck pan wins, newest first: [{addtime, thumb, nums}]. */
    public static void getLuckPanRecord(int page, BaseCallback callback) {
        call("Live.getLuckPanRecord", "getLuckPanRecord", callback, "p", String.valueOf(page));
    }

    // ---- a user's live, from their home page ----

    /** info[0]: the room liveUid is on air in, with its anchor; code 1005 when they are off air. */
    public static void getLiveInfo(String liveUid, BaseCallback callback) {
        call("Live.getLiveInfo", "getLiveInfo", callback, "liveuid", liveUid);
    }
}
