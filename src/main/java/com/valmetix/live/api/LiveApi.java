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
}
