package com.valmetix.live.ui.activity;

import static com.valmetix.live.ui.activity.LiveRoomTestSupport.call;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.find;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.openFromHomeList;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.live.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Private chat inside a room: the bottom bar's message button opens the chat list over the room,
 * with the room's anchor pinned on top and the viewer's conversations under it (with their
 * unread count); a tap on the anchor opens the chat with the anchor, and what is sent there is
 * kept by the server for the anchor.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomPrivateChatTest {

    private final ProgramStart program = LiveRoomTestSupport.viewer();

    @Test
    public void chatListOverTheRoomPinsTheAnchorAndWritesToIt() throws Exception {
        call(program.server, "Message.sendPrivate", "uid", "1001", "token", "token-1001", "touid", "1007",
                "type", "0", "content", "See you in my room");
        Activity room = openFromHomeList(program, "Any% tonight");

        room.findViewById(R.id.iv_avatar).performClick();
        program.settle();
        waitUntil("the chat list over the room", () -> find(last(), "快来和主播聊聊吧") != null);
        View list = last();
        waitUntil("the viewer's conversation", () -> find(list, "See you in my room") != null);

        View row = find(list, "快来和主播聊聊吧");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        program.settle();
        View chat = last();
        ((TextView) chat.findViewById(com.valmetix.im.R.id.edit)).setText("Good luck on the run");
        chat.findViewById(com.valmetix.im.R.id.btn_send).performClick();
        program.settle();
        JSONObject sent = program.server.state().find("privateMessages", "content", "Good luck on the run");
        assertNotNull(sent);
        assertEquals("1002", sent.getString("touid"));
        assertEquals("1007", sent.getString("uid"));
    }

    private static View last() {
        List<View> windows = ProgramStart.windows();
        return windows.get(windows.size() - 1);
    }
}
