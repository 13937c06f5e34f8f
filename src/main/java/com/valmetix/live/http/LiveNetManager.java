package com.valmetix.live.http;

import com.lzy.okgo.request.PostRequest;
import com.valmetix.common.UserManager;
import com.valmetix.network.HttpClient;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.network.model.ApiResponse;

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
}
