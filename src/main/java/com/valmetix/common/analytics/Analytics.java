package com.valmetix.common.analytics;

import com.valmetix.common.callback.FileCallback2;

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
}
