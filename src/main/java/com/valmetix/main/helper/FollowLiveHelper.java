package com.valmetix.main.helper;

import android.content.Context;

import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.share.LiveEntryHelper;
import com.valmetix.live.ui.activity.LiveAudienceActivity1;
import com.valmetix.live.ui.activity.XQLiveActivity1;

/**
 * Takes the viewer from a room in a list into the room: LiveEntryHelper asks the server whether
 * the room is still on air and what kind it is (open, password, paid) and asks the viewer first
 * where the kind needs it; then the room's screen opens with the room, its type and the type's
 * value: a PC (landscape) stream (anyway 1) in XQLiveActivity1, the others in
 * LiveAudienceActivity1. Lists, the main screen and pushes enter rooms through it.
 */
public class FollowLiveHelper {

    private final LiveEntryHelper entryHelper;

    public FollowLiveHelper(Context context) {
        entryHelper = new LiveEntryHelper(context, (room, type, typeVal) -> {
            if (room.getAnyway() == 1) {
                XQLiveActivity1.launch(context, room, type, typeVal, "", 0);
            } else {
                LiveAudienceActivity1.launch(context, room, type, typeVal, "", 0);
            }
        });
    }

    public void show(LiveRoomBean room) {
        enterRoom(room);
    }

    public void enterLiveRoom(LiveRoomBean room) {
        enterRoom(room);
    }

    public void enterRoom(final LiveRoomBean room) {
        entryHelper.enterRoom(room);
    }

    public void release() {
        entryHelper.release();
    }
}
