package com.valmetix.common.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.common.UserManager;
import com.valmetix.common.callback.FileCallback2;
import com.valmetix.common.model.event.FollowEvent;
import com.valmetix.network.HttpClient;
import com.valmetix.network.callback.BaseCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * Following users. A follow toggles: following someone
 * already followed unfollows them. The new state is posted as FollowEvent, so every list showing
 * that user updates, and handed to the callback (1 followed, 0 not).
 */
public class Analytics {

    private static final String TAG = "setAttention";

    private Analytics() {
    }

    /**
     * Follows (or unfollows) a user; callback may be null.
     */
    public static void follow(final String touid, final FileCallback2<Integer> callback) {
        UserManager user = UserManager.getInstance();
        if (TextUtils.isEmpty(touid)) {
            return;
        }
        HttpClient.getInstance().newPostRequest("User.setAttent", TAG)
                .params("uid", user.getUid())
                .params("token", user.getToken())
                .params("touid", touid)
                .execute(new BaseCallback() {
                    @Override
                    public void handleBusinessError(int code, String msg, String[] info) {
                        if (code != 0 || info == null || info.length == 0) {
                            ToastUtil.showToast(msg);
                            return;
                        }
                        int attention = JSON.parseObject(info[0]).getIntValue("isattent");
                        EventBus.getDefault().post(new FollowEvent(touid, attention));
                        if (callback != null) {
                            callback.onResult(attention);
                        }
                    }
                });
    }

    public static void setAttention(String touid, FileCallback2<Integer> callback) {
        follow(touid, callback);
    }

    /**
     * The signed-in user's coin balance: info[0] is {"coin": "..."}.
     */
    public static void getBalance(BaseCallback callback) {
        UserManager user = UserManager.getInstance();
        HttpClient.getInstance().newPostRequest("User.getBalance", "getBalance")
                .params("uid", user.getUid())
                .params("token", user.getToken())
                .execute(callback);
    }

    /**
     * A page of the signed-in user's goods whose name holds keyword (all when empty); the tag is
     * the service name.
     */
    public static void getGoodsList(int page, String keyword, BaseCallback callback) {
        UserManager user = UserManager.getInstance();
        HttpClient.getInstance().newPostRequest("Shop.GetGoodsList", "Shop.GetGoodsList")
                .params("uid", user.getUid())
                .params("token", user.getToken())
                .params("p", page)
                .params("keywords", keyword == null ? "" : keyword)
                .execute(callback);
    }

    public static void cancel(String tag) {
        HttpClient.getInstance().cancelTag(tag);
    }
}
