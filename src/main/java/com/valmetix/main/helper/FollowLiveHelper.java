package com.valmetix.main.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.common.UserManager;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.network.HttpClient;
import com.valmetix.network.callback.BaseCallback;

/**
 * Takes the viewer from a room in a list into the room: asks the server whether the room is still
 * on air and what kind it is (open, password, paid), then opens the audience screen with the
 * room, its type and the type's value. Lists, the main screen and pushes enter rooms through it.
 */
public class FollowLiveHelper {

    private static final String TAG = "checkLive";
    /**
     * The audience screen (XQLiveActivity1.launch takes the same extras). Named, not linked: the
     * room screen is the live area's.
     */
    static final String AUDIENCE_SCREEN = "com.valmetix.live.ui.activity.XQLiveActivity1";

    private final Context context;

    public FollowLiveHelper(Context context) {
        this.context = context;
    }

    public void show(LiveRoomBean room) {
        enterRoom(room);
    }

    public void enterLiveRoom(LiveRoomBean room) {
        enterRoom(room);
    }

    public void enterRoom(final LiveRoomBean room) {
        if (room == null || TextUtils.isEmpty(room.getUid())) {
            return;
        }
        UserManager user = UserManager.getInstance();
        HttpClient.getInstance().newPostRequest("Live.checkLive", TAG)
                .params("uid", user.getUid())
                .params("token", user.getToken())
                .params("liveuid", room.getUid())
                .params("stream", room.getStream() == null ? "" : room.getStream())
                .execute(new BaseCallback() {
                    @Override
                    public void handleBusinessError(int code, String msg, String[] info) {
                        if (code != 0 || info == null || info.length == 0) {
                            ToastUtil.showToast2(msg);
                            return;
                        }
                        JSONObject obj = JSON.parseObject(info[0]);
                        open(room, obj.getIntValue("type"), obj.getIntValue("type_val"));
                    }
                });
    }

    private void open(LiveRoomBean room, int type, int typeVal) {
        Intent intent = new Intent().setClassName(context, AUDIENCE_SCREEN);
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            ToastUtil.showToastRes(com.valmetix.main.R.string.main_live_room_unavailable);
            return;
        }
        intent.putExtra("liveBean", room);
        intent.putExtra("liveType", type);
        intent.putExtra("liveTypeVal", typeVal);
        intent.putExtra("liveKey", "");
        intent.putExtra("livePosition", 0);
        context.startActivity(intent);
    }

    public void release() {
        HttpClient.getInstance().cancelTag(TAG);
    }
}
