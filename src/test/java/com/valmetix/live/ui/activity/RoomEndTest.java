/*
 * Drives a viewer's room through the end of a live. A RoomMember connected as anchor 1001 receives
 * the stop message that the server sends after Live.stopRoom. The room's decor view is polled
 * until the end screen's text appears. The duration, watch count, votes and anchor name are then
 * read from its views and checked against the server's lives row. The member stays open for the
 * whole test through try-with-resources, and the back button is tapped last because it finishes
 * the room.
 */
package com.valmetix.live.ui.activity;

import static com.valmetix.live.ui.activity.LiveRoomTestSupport.RoomMember;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.call;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.openFromHomeList;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.valmetix.app.ProgramStart;
import com.valmetix.live.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The anchor stops the live: the stand-in tells the room (stop-live), the viewer's room gives way
 * to the end screen with the figures of that live (getLiveEndInfo), and its back button leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomEndTest {

    private final ProgramStart program = LiveRoomTestSupport.viewer();

    @Test
    public void stopLiveShowsTheEndScreen() throws Exception {
        try (RoomMember anchor = new RoomMember(program.server, "1001", "1001")) {
            Activity room = openFromHomeList(program, "Evening songs");
            // Waiting for "321" shows the room has loaded its data, so the stop arrives in an open
            // room.
            waitUntil("in the room", () -> ProgramStart.texts(room.getWindow().getDecorView()).contains("321"));

            call(program.server, "Live.stopRoom", "uid", "1001", "token", "token-1001");
            // next waits on the anchor's connection for a stopLive message, and a non-null result
            // shows the server sent the stop before the UI is checked.
            assertNotNull(anchor.next("stopLive"));
            View screen = room.getWindow().getDecorView();
            waitUntil("the end screen", () -> ProgramStart.texts(screen).contains("直播已结束"));
            // The end figures are asked for only once the end screen shows, so the main looper is
            // advanced a second to let that request run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // it asks for the figures then
            TextView length = screen.findViewById(R.id.duration);
            // The expected length is endtime minus 1700000000; an endtime of 1700003725, for
            // example, gives 3725 seconds.
            long seconds = program.server.state().find("lives", "uid", "1001").getLongValue("endtime") - 1700000000L;
            // For 3725 seconds: 3725 / 3600 = 1, 3725 / 60 % 60 = 2 and 3725 % 60 = 5, which
            // formats as 01:02:05.
            String lasted = String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
            waitUntil("the live's figures", () -> lasted.equals(length.getText().toString()));
            assertEquals("1", ((TextView) screen.findViewById(R.id.watch_num)).getText().toString());
            assertEquals("0", ((TextView) screen.findViewById(R.id.votes)).getText().toString());
            assertTrue(ProgramStart.texts(screen).contains("Ava"));
            // islive 0 in the server's row shows that the stop call changed the live itself, not
            // only the screen.
            assertEquals(0, program.server.state().find("lives", "uid", "1001").getIntValue("islive"));

            screen.findViewById(R.id.btn_back).performClick();
            assertTrue(room.isFinishing());
        }
    }
}
