package com.valmetix.common.analytics;

import com.lzy.okgo.model.HttpParams;
import com.valmetix.common.UserManager;
import com.valmetix.common.callback.FileCallback2;
import com.valmetix.network.HttpClient;

import io.reactivex.Observable;

/**
 * The follow button of the rankings under the name those lists use: the same follow as
 * common.http.Analytics.
 */
public class Analytics {

    private Analytics() {
    }

    public static void report(String touid, FileCallback2<Integer> callback) {
        com.valmetix.common.http.Analytics.follow(touid, callback);
    }

    /** After a paid recharge: the server's answer with the user's balance now (for the log). */
    public static Observable<String> report() {
        HttpParams params = new HttpParams();
        params.put("uid", UserManager.getInstance().getUid());
        params.put("token", UserManager.getInstance().getToken());
        return HttpClient.getInstance().post("User.getBalance", params);
    }
}
