/*
 * Entry runs in stages: enterRoom sends the room check, ask branches on the room type, pay charges
 * a paid room, and enter hands off to the listener. Each stage starts from a server reply or a
 * dialog tap, so enter is reached only after the check, the password or the payment succeeds.
 * Errors end the flow with a toast or a dialog, and the listener is never called.
 */
package com.valmetix.live.share;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.DialogUtil;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.login.LoginHelper;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.R;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.network.HttpClient;
import com.valmetix.network.callback.BaseCallback;

/**
 * Takes the viewer into a room: asks the server whether the room is on air and of what type (0
 * open, 1 password, 2 paid, 3 paid by the minute, with the type's value: the price), asks the
 * viewer for the password (which the server checks) or to accept the price (a paid room is paid
 * here), then hands the room with its type and value to the listener, which opens the room's screen.
 */
public class LiveEntryHelper {

    public interface OnEntryListener {
        void onEnter(LiveRoomBean room, int liveType, int liveTypeVal);
    }

    /**
     * The room check is sent under this tag, and release cancels that tag.
     */
    private static final String TAG = "checkLive";

    private final Context context;
    private final OnEntryListener listener;

    public LiveEntryHelper(Context context, OnEntryListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void enterRoom(final LiveRoomBean room) {
        // A null room or one without an anchor uid sends no request and calls no listener.
        if (room == null || TextUtils.isEmpty(room.getUid())) {
            return;
        }
        UserManager user = UserManager.getInstance();
        // A null stream is sent as an empty string, so the request always carries the parameter.
        HttpClient.getInstance().newPostRequest("Live.checkLive", TAG)
                .params("uid", user.getUid())
                .params("token", user.getToken())
                .params("liveuid", room.getUid())
                .params("stream", room.getStream() == null ? "" : room.getStream())
                .execute(new BaseCallback() {
                    @Override
                    public void handleBusinessError(int code, String msg, String[] info) {
                        // A nonzero code, or a success reply with no info, shows the server's
                        // message and stops there.
                        if (code != 0 || info == null || info.length == 0) {
                            ToastUtil.showToast(msg);
                            return;
                        }
                        // info[0] is a JSON object whose type picks the branch in ask; type_val
                        // stays a string until ask parses it.
                        JSONObject obj = JSON.parseObject(info[0]);
                        ask(room, obj.getIntValue("type"), obj.getString("type_val"));
                    }
                });
    }

    private void ask(LiveRoomBean room, int type, String typeVal) {
        if (type == 1) {
            DialogUtil.showInputDialog(context, ResourceUtils.getString(R.string.live_input_password),
                    DialogUtil.INPUT_TYPE_NUMBER_PASSWORD, (dialog, content) -> {
                        // An empty password shows the error and returns without dismissing, so the
                        // viewer can type again.
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.showToast(ResourceUtils.getString(R.string.live_password_error));
                            return;
                        }
                        LiveApi.checkPassword(room.getUid(), room.getStream(), content, new BaseCallback() {
                            @Override
                            public void handleBusinessError(int code, String msg, String[] info) {
                                if (code != 0) {
                                    // Code 1007 shows the app's own wrong password text; any other
                                    // failure shows the server's message.
                                    ToastUtil.showToast(code == 1007 ? ResourceUtils.getString(R.string.live_password_error) : msg);
                                    return;
                                }
                                // The dialog is dismissed only once the server accepts the
                                // password.
                                dialog.dismiss();
                                enter(room, type, 0);
                            }
                        });
                    });
        } else if (type == 2 || type == 3) {
            // isDigitsOnly is true for an empty string, so the isEmpty check is what turns "" into
            // 0. "20" gives 20, while "1.5" or null gives 0.
            int price = TextUtils.isDigitsOnly(typeVal) && !TextUtils.isEmpty(typeVal) ? Integer.parseInt(typeVal) : 0;
            String tip = ResourceUtils.getString(type == 2 ? R.string.live_room_pay_tip : R.string.live_room_time_tip);
            // The tip gets the price and the coin name, for example 20 and the coin name for a
            // room that costs 20.
            DialogUtil.showSimpleDialog(context, String.format(tip, price, UserManager.getInstance().getCoinName()),
                    (Dialog dialog, String content) -> {
                        // A paid room (2) is charged before entry, while a per-minute room (3)
                        // enters at once with its price and is not charged here.
                        if (type == 2) {
                            pay(room, price);
                        } else {
                            enter(room, type, price);
                        }
                    });
        } else {
            // Type 0 and any other unknown type enter with value 0 and no dialog.
            enter(room, type, 0);
        }
    }

    /** A paid room takes its price before the viewer is in; too few coins offer a recharge. */
    private void pay(LiveRoomBean room, int price) {
        LiveApi.roomCharge(room.getUid(), room.getStream(), new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                if (code == 0) {
                    // The type is passed as 2 because only paid rooms reach pay.
                    enter(room, 2, price);
                } else if (code == 1008) {
                    // Code 1008 offers a recharge screen instead of a toast, and the viewer does
                    // not enter.
                    DialogUtil.showSimpleDialog(context, ResourceUtils.getString(R.string.live_coin_not_enough),
                            (dialog, content) -> LoginHelper.openRecharge(context));
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    private void enter(LiveRoomBean room, int type, int typeVal) {
        listener.onEnter(room, type, typeVal);
    }

    /**
     * Cancels only requests tagged checkLive. The listener is kept, and an open dialog stays open.
     */
    public void release() {
        HttpClient.getInstance().cancelTag(TAG);
    }
}
