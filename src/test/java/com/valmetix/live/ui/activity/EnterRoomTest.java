package com.valmetix.live.ui.activity;

import static com.valmetix.live.ui.activity.LiveRoomTestSupport.RoomMember;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.openFromHomeList;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.common.UserManager;
import com.valmetix.live.R;
import com.valmetix.stubserver.StubServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A signed-in viewer taps a room on the home list: the room's screen opens (a portrait stream in
 * LiveAudienceActivity1, a PC stream in XQLiveActivity1) with the anchor, the viewer count the
 * stand-in computed and the stream playing, and the viewer has joined the room's chat (the anchor,
 * already there, is told).
 */
@RunWith(RobolectricTestRunner.class)
public class EnterRoomTest {

    private final ProgramStart program = new ProgramStart();

    @Before
    public void setUp() {
        program.server.reset();
        UserManager.getInstance().logout();
        program.signIn("1007");
    }

    @Test
    public void portraitRoomFromTheHomeList() throws Exception {
        try (RoomMember anchor = new RoomMember(program.server, "1001", "1001")) {
            Activity room = openFromHomeList(program, "Evening songs");
            assertTrue(room instanceof LiveAudienceActivity1);
            assertEntered(room, anchor, "Ava", "321");
        }
    }

    @Test
    public void pcRoomFromTheHomeList() throws Exception {
        try (RoomMember anchor = new RoomMember(program.server, "1002", "1002")) {
            Activity room = openFromHomeList(program, "Any% tonight");
            assertTrue(room instanceof XQLiveActivity1);
            assertEntered(room, anchor, "Ben", "211");
        }
    }

    private void assertEntered(Activity room, RoomMember anchor, String name, String viewers) throws Exception {
        View screen = room.getWindow().getDecorView();
        waitUntil("the anchor and the viewer count", () -> {
            List<String> texts = ProgramStart.texts(screen);
            return texts.contains(name) && texts.contains(viewers);
        });
        View loading = screen.findViewById(R.id.loading);
        waitUntil("the stream plays", () -> loading.getVisibility() != View.VISIBLE);
        JSONObject entered = anchor.next("enterRoom");
        assertNotNull("the anchor hears the viewer enter", entered);
        assertEquals("1007", entered.getJSONObject("ct").getString("id"));
        assertEquals("Gus", entered.getJSONObject("ct").getString("user_nicename"));
        assertTrue(program.server.calls().contains("Live.checkLive"));
    }
}
