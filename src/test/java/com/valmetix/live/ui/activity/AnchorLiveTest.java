/*
 * Robolectric tests of the anchor screen from the ready panel to the end of a live, and of such a
 * room from a viewer's side. They check the fake server's state (the lives and users rows, the
 * settings and the call log) and the messages a RoomMember chat client sends or receives. The room
 * type picked on the ready panel reaches Live.createRoom as type and type_val: Public is 0,
 * Password is 1, and Timed is 3 with the price, such as 20. Time moves in two ways: the server's
 * clock moves by raising the settings' now in seconds, and the app's timers move by idling the
 * main looper.
 */
package com.valmetix.live.ui.activity;

import static com.valmetix.live.ui.activity.LiveRoomTestSupport.RoomMember;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.call;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.app.ScreenTaps;
import com.valmetix.live.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The anchor's live from the start button: a title and a timed room at the price picked; the server
 * puts the room on air and its chat takes the anchor in; a viewer comes in and chats, and the
 * anchor sees both; the anchor's own line from its bar reaches the viewer whatever the speaking
 * level; the viewer's minute costs the price; the end, confirmed, stops the room on the server, the
 * viewer is told and the anchor gets the live's figures. Without a title the live starts all the
 * same, and a second tap on start opens no second room; a password room asks for its password.
 * Such a room seen by a viewer: on the home tab, its price asked, the chat, the minute charged, the
 * end screen, then gone from the home tab. A price the config lists twice is checked once.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorLiveTest {

    private final ProgramStart program = AnchorTestSupport.anchor();

    @Test
    public void timedLiveWithAViewerThenTheEnd() throws Exception {
        LiveAnchorActivity anchor = AnchorTestSupport.openAnchor(program);
        ((EditText) anchor.findViewById(R.id.edit_title)).setText("Late jam");
        // Picking a room type takes three dialogs in turn: the type, then the price list for
        // Timed, then its confirm button. The button text then shows type and price together.
        ScreenTaps.tap(program, anchor.findViewById(R.id.btn_room_type));
        ScreenTaps.tap(program, AnchorTestSupport.inDialog(anchor, "RoomTypeDialog", "Timed"));
        ScreenTaps.tap(program, AnchorTestSupport.inDialog(anchor, "TimeSelectDialog", "20/Diamonds"));
        ScreenTaps.tap(program, AnchorTestSupport.dialogView(anchor, "TimeSelectDialog", R.id.btn_confirm));
        assertEquals("Timed 20/Diamonds", ((TextView) anchor.findViewById(R.id.btn_room_type)).getText().toString());

        // Start sends Live.createRoom with the title and room type; the row found by uid 1007
        // holds them as title, type 3 and type_val "20".
        ScreenTaps.tap(program, anchor.findViewById(R.id.btn_start_live));
        JSONObject live = program.server.state().find("lives", "uid", "1007");
        assertEquals(1, live.getIntValue("islive"));
        assertEquals("Late jam", live.getString("title"));
        assertEquals(3, live.getIntValue("type"));
        assertEquals("20", live.getString("type_val"));
        assertTrue(anchor.pusher.isPushing());
        assertEquals(View.VISIBLE, anchor.findViewById(R.id.live_time).getVisibility());

        // The viewer joins as user 1005 only once the room is on air, and the anchor's screen
        // shows its entry notice.
        try (RoomMember viewer = new RoomMember(program.server, "1005", "1007")) {
            View screen = anchor.getWindow().getDecorView();
            waitUntil("the viewer comes in", () -> AnchorTestSupport.shows(screen, "Emi 进入了直播间"));
            // A chat line is built as the chat server carries it: _method_ SendMsg, the sender's
            // uid and name, and the text in ct. The anchor shows it as the name, a full-width
            // colon, then the text.
            JSONObject line = new JSONObject();
            line.put("_method_", "SendMsg");
            line.put("uid", "1005");
            line.put("uname", "Emi");
            line.put("ct", "hi Gus");
            viewer.send(line);
            waitUntil("the viewer's line", () -> AnchorTestSupport.shows(screen, "Emi：hi Gus"));

            // One minute charged to the viewer at the room's price of 20 leaves the viewer with 60
            // coin; that charge becomes the votes the end screen shows.
            call(program.server, "Live.timeCharge", "uid", "1005", "token", "token-1005", "liveuid", "1007");
            assertEquals(60, program.server.state().find("users", "id", "1005").getIntValue("coin"));

            JSONObject settings = program.server.state().settings();
            settings.put("now", settings.getLongValue("now") + 3600); // an hour on air
            ScreenTaps.tap(program, anchor.findViewById(R.id.btn_live_end));
            // The end button asks first; the latest dialog is that confirm, and only its confirm
            // button stops the room.
            Dialog confirm = ShadowDialog.getLatestDialog();
            ScreenTaps.tap(program, confirm.findViewById(com.valmetix.common.R.id.btn_confirm));
            assertNotNull("the viewer is told", viewer.next("stopLive"));
            assertEquals(0, live.getIntValue("islive"));
            assertFalse(anchor.pusher.isPushing());
            waitUntil("the end screen", () -> ProgramStart.texts(screen).contains("直播已结束"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // it asks for the figures then
            // The figures for this run are votes 20 from the one charged minute, one watcher, and
            // a duration of an hour from the moved clock; the pattern leaves the seconds free.
            waitUntil("the live's figures", () -> "20".equals(((TextView) screen.findViewById(R.id.votes)).getText().toString()));
            assertEquals("1", ((TextView) screen.findViewById(R.id.watch_num)).getText().toString());
            assertTrue(((TextView) screen.findViewById(R.id.duration)).getText().toString().matches("01:00:\\d\\d"));
            ScreenTaps.tap(program, screen.findViewById(R.id.btn_back));
            // Back on the end screen finishes the anchor activity.
            assertTrue(anchor.isFinishing());
        }
    }

    @Test
    public void withoutATitleTheLiveStartsAllTheSame() throws Exception {
        LiveAnchorActivity anchor = AnchorTestSupport.openAnchor(program);
        assertEquals("Public", ((TextView) anchor.findViewById(R.id.btn_room_type)).getText().toString());
        ScreenTaps.tap(program, anchor.findViewById(R.id.btn_start_live));
        JSONObject live = program.server.state().find("lives", "uid", "1007");
        assertEquals(1, live.getIntValue("islive"));
        // A missing title is stored as an empty string and the default Public room as type 0; the
        // ready panel is hidden once the room is on air.
        assertEquals("", live.getString("title"));
        assertEquals(0, live.getIntValue("type"));
        assertEquals(View.GONE, anchor.findViewById(R.id.group_ready).getVisibility());
    }

    @Test
    public void aSecondTapOnStartOpensNoSecondRoom() throws Exception {
        LiveAnchorActivity anchor = AnchorTestSupport.openAnchor(program);
        // The first start goes straight through performClick and the second through ScreenTaps;
        // the server's call log must show Live.createRoom only once.
        anchor.findViewById(R.id.btn_start_live).performClick();
        ScreenTaps.tap(program, anchor.findViewById(R.id.btn_start_live));
        assertEquals(1, Collections.frequency(program.server.calls(), "Live.createRoom"));
    }

    @Test
    public void theAnchorsLinesReachTheViewerAboveTheSpeakingLevel() throws Exception {
        program.server.state().settings().put("speakLimit", 20); // above the anchor's level 8
        LiveAnchorActivity anchor = AnchorTestSupport.goLive(program);
        try (RoomMember viewer = new RoomMember(program.server, "1005", "1007")) {
            ScreenTaps.tap(program, anchor.findViewById(R.id.btn_chat));
            EditText input = (EditText) AnchorTestSupport.dialogView(anchor, "LiveChatInputDialog", R.id.input);
            input.setText("welcome everyone");
            ScreenTaps.tap(program, AnchorTestSupport.dialogView(anchor, "LiveChatInputDialog", R.id.btn_send));
            // The viewer receives the anchor's line marked isAnchor 1, even though the speaking
            // level limit is above the anchor's level.
            JSONObject line = viewer.next("SendMsg");
            assertEquals("welcome everyone", line.getString("ct"));
            assertEquals(1, line.getIntValue("isAnchor"));
            waitUntil("the anchor's own line", () -> AnchorTestSupport.shows(anchor.getWindow().getDecorView(), "Gus：welcome everyone"));

            ScreenTaps.tap(program, anchor.findViewById(R.id.btn_chat));
            // Send is tapped with an empty input; next with a 1000 wait returns null when no
            // SendMsg arrives in that time.
            ScreenTaps.tap(program, AnchorTestSupport.dialogView(anchor, "LiveChatInputDialog", R.id.btn_send));
            assertNull("an empty line is not sent", viewer.next("SendMsg", 1000));
        }
    }

    /** Another anchor's timed room, opened as the anchor's screen opens it, seen from the home tab. */
    @Test
    public void aViewerFindsTheRoomOnTheHomeTabUntilItEnds() throws Exception {
        // The room is made for user 1006 with the same call the anchor screen sends: class 2,
        // Timed (type 3) at 20 a minute.
        call(program.server, "Live.createRoom", "uid", "1006", "token", "token-1006", "title", "Back on air",
                "liveclassid", "2", "type", "3", "type_val", "20");
        // User 1006 joins its own room's chat so that the viewer's line can be read back from it;
        // the block closes that connection before the home tab is checked.
        try (RoomMember anchor = new RoomMember(program.server, "1006", "1006")) {
            Activity main = program.launch();
            LiveRoomTestSupport.tapRoom(main, "Back on air");
            // The timed room asks the viewer to accept its price before entering, so settle lets
            // that dialog show; its text carries the price 20.
            program.settle();
            Dialog ask = ShadowDialog.getLatestDialog();
            assertEquals("这是计时房间，每分钟收取20Diamonds",
                    ((TextView) ask.findViewById(com.valmetix.common.R.id.content)).getText().toString());
            ScreenTaps.tap(program, ask.findViewById(com.valmetix.common.R.id.btn_confirm));
            Activity room = LiveRoomTestSupport.startedScreen(program, main);
            EditText input = room.findViewById(R.id.et_content);
            input.setText("hello Finn");
            input.onEditorAction(EditorInfo.IME_ACTION_SEND);
            assertEquals("hello Finn", anchor.next("SendMsg").getString("ct"));
            // Sixty seconds of main looper time let the room's minute timer fire once; settle then
            // lets the charge call finish before viewer 1007's coin is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            program.settle();
            assertEquals(4980, program.server.state().find("users", "id", "1007").getIntValue("coin"));

            // Stopping the room on the server reaches the open room screen, which switches to the
            // end screen.
            call(program.server, "Live.stopRoom", "uid", "1006", "token", "token-1006");
            View screen = room.getWindow().getDecorView();
            waitUntil("the end screen", () -> ProgramStart.texts(screen).contains("直播已结束"));
        }
        // A fresh launch of the home tab no longer lists the stopped room.
        assertFalse(ProgramStart.texts(program.launch().getWindow().getDecorView()).contains("Back on air"));
    }

    @Test
    public void aPasswordRoomAsksForItsPassword() throws Exception {
        LiveAnchorActivity anchor = AnchorTestSupport.openAnchor(program);
        ScreenTaps.tap(program, anchor.findViewById(R.id.btn_room_type));
        ScreenTaps.tap(program, AnchorTestSupport.inDialog(anchor, "RoomTypeDialog", "Password"));
        Dialog ask = ShadowDialog.getLatestDialog();
        // Confirm with an empty input is refused with a toast and the dialog stays open; once 1234
        // is typed, confirm closes it.
        ask.findViewById(com.valmetix.common.R.id.btn_confirm).performClick();
        assertEquals("密码不能为空", LiveRoomTestSupport.toastText());
        ((EditText) ask.findViewById(com.valmetix.common.R.id.input)).setText("1234");
        ask.findViewById(com.valmetix.common.R.id.btn_confirm).performClick();
        assertFalse(ask.isShowing());
        ScreenTaps.tap(program, anchor.findViewById(R.id.btn_start_live));
        JSONObject live = program.server.state().find("lives", "uid", "1007");
        // A password room is type 1, and its type_val is not the typed password.
        assertEquals(1, live.getIntValue("type"));
        assertEquals("81aaec388138a8a2b5d0e79943c660c6", live.getString("type_val")); // what Live.checkLive compares a viewer's password with
    }

    @Test
    public void aPriceListedTwiceIsCheckedOnce() throws Exception {
        // With prices 10, 20, 10, the two 10 rows are the case where both could look checked.
        program.server.state().settings().getJSONObject("config").put("live_time_coin", Arrays.asList("10", "20", "10"));
        LiveAnchorActivity anchor = AnchorTestSupport.openAnchor(program);
        ScreenTaps.tap(program, anchor.findViewById(R.id.btn_room_type));
        ScreenTaps.tap(program, AnchorTestSupport.inDialog(anchor, "RoomTypeDialog", "Timed"));
        ScreenTaps.tap(program, AnchorTestSupport.dialogView(anchor, "TimeSelectDialog", R.id.btn_confirm)); // the first 10
        ScreenTaps.tap(program, anchor.findViewById(R.id.btn_room_type)); // again, 10 now the room's price
        ScreenTaps.tap(program, AnchorTestSupport.inDialog(anchor, "RoomTypeDialog", "Timed"));
        RecyclerView prices = (RecyclerView) AnchorTestSupport.dialogView(anchor, "TimeSelectDialog", R.id.recyclerView);
        // A row counts as checked when its text uses colorPrimaryMain; with 10 as the room's
        // price, only one of the two 10 rows may count.
        int checked = 0;
        for (int i = 0; i < prices.getChildCount(); i++) {
            if (((TextView) prices.getChildAt(i)).getCurrentTextColor() == ContextCompat.getColor(anchor, R.color.colorPrimaryMain)) {
                checked++;
            }
        }
        assertEquals(1, checked);
    }
}
