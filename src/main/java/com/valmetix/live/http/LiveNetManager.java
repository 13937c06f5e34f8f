package com.valmetix.live.http;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.valmetix.common.UserManager;
import com.valmetix.network.HttpClient;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.network.model.ApiResponse;

import java.util.Arrays;

import io.reactivex.Observable;

/**
 * Server calls of the live screens, each with the signed-in user's uid and token and tagged so
 * that cancel(tag) stops it.
 */
public class LiveNetManager {

    private LiveNetManager() {
    }

    private static PostRequest<ApiResponse> request(String service, String tag) {
        UserManager user = UserManager.getInstance();
        return HttpClient.getInstance().newPostRequest(service, tag)
                .params("uid", user.getUid())
                .params("token", user.getToken());
    }

    public static void cancel(String tag) {
        HttpClient.getInstance().cancelTag(tag);
    }

    // ---- impressions ----

    /**
     * Every impression label; check 1 on those the signed-in user gave touid.
     */
    public static void getAllImpress(String touid, BaseCallback callback) {
        request("User.getUserLabel", "getAllImpress").params("touid", touid).execute(callback);
    }

    /**
     * The signed-in user's labels for touid, their ids comma-joined ("1,3"), in place of the
     * earlier ones.
     */
    public static void setImpress(String touid, String labelIds, BaseCallback callback) {
        request("User.setUserLabel", "setImpress").params("touid", touid).params("labels", labelIds).execute(callback);
    }

    /**
     * The labels the signed-in user was given, each with nums, how many times.
     */
    public static void getMyImpress(BaseCallback callback) {
        request("User.getMyLabel", "getMyImpress").execute(callback);
    }

    // ---- the star activity ----

    private static HttpParams session(String... keyValues) {
        HttpParams params = new HttpParams();
        params.put("uid", UserManager.getInstance().getUid());
        params.put("token", UserManager.getInstance().getToken());
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        return params;
    }

    /**
     * The star activity starLiveId of the anchor's live: "[]" when there is none; else {name and
     * num of the prize, avatar, seconds left, sendgift_info: the gifts that take part}.
     */
    public static Observable<String> getLoginStarInfo(String liveUid, String starLiveId) {
        return HttpClient.getInstance().postForArray("Live.getStarInfo", session("liveuid", liveUid, "starid", starLiveId))
                .map(info -> info.length > 0 ? info[0] : "[]");
    }

    /** The activity's time is up: its winners are drawn. */
    public static Observable<String[]> finishLoginStar(String starLiveId) {
        return HttpClient.getInstance().postForArray("Live.finishStar", session("starid", starLiveId));
    }

    /** The activity's winners, a JSON array of StarAwardRecord. */
    public static Observable<String> getLoginStarResult(String liveUid, String starLiveId) {
        return HttpClient.getInstance().postForArray("Live.getStarResult", session("liveuid", liveUid, "starid", starLiveId))
                .map(Arrays::toString);
    }

    /** Sends giftNum of the activity's gift giftId to the anchor: [{gifttoken}]; 1001 when the coins fall short. */
    public static Observable<String[]> sendLoginStarGift(String liveUid, String starLiveId, String giftId, String giftNum) {
        return HttpClient.getInstance().postForArray("Live.sendStarGift",
                session("liveuid", liveUid, "starid", starLiveId, "giftid", giftId, "giftnum", giftNum));
    }
}
