/*
 * Opens rooms as the signed-in viewer 1007 and checks the screen against the stub server.
 * RoomMember clients joined before the tap receive the room's chat messages, which lets the test
 * see what the anchor hears. Both stream tests share `assertEntered`, which polls the screen's
 * texts, waits for the loading view to go, scans the anchor's enterRoom messages for 1007, and
 * checks that Live.checkLive was called. The password test instead answers the prompt dialog twice
 * and reads the launched screen's intent.
 */
package com.valmetix.live.ui.activity;

import static com.valmetix.live.ui.activity.LiveRoomTestSupport.RoomMember;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.openFromHomeList;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.startedScreen;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.tapRoom;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.toastText;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.R;
import com.valmetix.stubserver.StubServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A signed-in viewer taps a room on the home list: the room's screen opens (a portrait stream in
 * LiveAudienceActivity1, a PC stream in XQLiveActivity1) with the anchor, the viewer count the
 * stand-in computed, the top viewers and the stream playing, and the viewer has joined the room's
 * chat (the anchor, already there, is told); leaving the screen leaves the room. A password room
 * asks for its password first, which the server checks; the viewer's app gets no hash of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class EnterRoomTest {

    private final ProgramStart program = LiveRoomTestSupport.viewer();

    @Test
    public void portraitRoomFromTheHomeList() throws Exception {
        // Member 1003 is already in room 1001 when the viewer enters, so the anchor's messages can
        // hold another enterRoom before the viewer's own.
        try (RoomMember anchor = new RoomMember(program.server, "1001", "1001");
             RoomMember viewer = new RoomMember(program.server, "1003", "1001")) {
            Activity room = openFromHomeList(program, "Evening songs");
            assertTrue(room instanceof LiveAudienceActivity1);
            assertEntered(room, anchor, "Ava", "322");
            RecyclerView topViewers = room.findViewById(R.id.user_recyclerView);
            assertEquals(2, topViewers.getAdapter().getItemCount());

            // Destroying the screen must take 1007 out of the room; waitUntil polls the server's
            // roomViewers table until no row for 1007 remains.
            LiveRoomTestSupport.lastScreen.pause().stop().destroy(); // leaving: out of the room's chat
            waitUntil("left", () -> program.server.state().where("roomViewers", "uid", "1007").isEmpty());
        }
    }

    @Test
    public void pcRoomFromTheHomeList() throws Exception {
        try (RoomMember anchor = new RoomMember(program.server, "1002", "1002")) {
            // This home-list room carries a PC stream, so it opens XQLiveActivity1 rather than the
            // portrait screen.
            Activity room = openFromHomeList(program, "Any% tonight");
            assertTrue(room instanceof XQLiveActivity1);
            assertEntered(room, anchor, "Ben", "211");
        }
    }

    @Test
    public void passwordRoomAsksForItsPassword() throws Exception {
        Activity main = program.launch();
        tapRoom(main, "New routine");
        program.settle();
        // The prompt is the latest dialog shown after the tap.
        Dialog ask = ShadowDialog.getLatestDialog();
        EditText password = ask.findViewById(com.valmetix.common.R.id.input);
        // A wrong password: the server rejects it, the toast below appears, and the prompt stays
        // open for another try.
        password.setText("0000");
        ask.findViewById(com.valmetix.common.R.id.btn_confirm).performClick();
        program.settle(); // the server checks the password
        assertEquals("密码错误", toastText());
        assertTrue("still asking", ask.isShowing());
        // The password the server accepts for this room.
        password.setText("1234");
        ask.findViewById(com.valmetix.common.R.id.btn_confirm).performClick();
        program.settle();
        // `startedScreen` returns the activity launched from main after the accepted password.
        Activity room = startedScreen(program, main);
        assertTrue(room instanceof LiveAudienceActivity1);
        waitUntil("the anchor", () -> ProgramStart.texts(room.getWindow().getDecorView()).contains("Chloe"));
        LiveRoomBean bean = room.getIntent().getParcelableExtra("liveBean");
        assertEquals("the home list hands the viewer no hash of the password", "", bean.getTypeVal());
    }

    private void assertEntered(Activity room, RoomMember anchor, String name, String viewers) throws Exception {
        View screen = room.getWindow().getDecorView();
        waitUntil("the anchor and the viewer count", () -> {
            List<String> texts = ProgramStart.texts(screen);
            return texts.contains(name) && texts.contains(viewers);
        });
        View loading = screen.findViewById(R.id.loading);
        waitUntil("the stream plays", () -> loading.getVisibility() != View.VISIBLE);
        JSONObject entered;
        // Skips enterRoom messages for other users, such as member 1003; a null means no more
        // arrived, and the test fails on the assert instead of a NullPointerException.
        do {
            entered = anchor.next("enterRoom");
            assertNotNull("the anchor hears the viewer enter", entered);
        } while (!"1007".equals(entered.getJSONObject("ct").getString("id")));
        assertEquals("Gus", entered.getJSONObject("ct").getString("user_nicename"));
        // calls() lists the API methods the server received.
        assertTrue(program.server.calls().contains("Live.checkLive"));
    }
}
