/*
 * Checks how a live room handles an anchor who leaves the screen. The anchor's screen is paused
 * and resumed while a RoomMember viewer reads SystemNot and stopLive messages, and the lives table
 * in the StubServer shows whether the live has ended. A second test plays the anchor as a
 * RoomMember and checks that a viewer's room shows the AnchorDiscontinueDialog and then removes
 * it.
 */
package com.valmetix.live.ui.activity;

import static com.valmetix.live.ui.activity.LiveRoomTestSupport.RoomMember;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The anchor away from the screen on air: the room is told, and told again when the anchor is
 * back; away for 50 s, the live ends. A viewer is asked to stay while the anchor is away.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorAwayTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own program from
     * AnchorTestSupport.anchor().
     */
    private final ProgramStart program = AnchorTestSupport.anchor();

    @Test
    public void awayTooLongTheLiveEnds() throws Exception {
        AnchorTestSupport.goLive(program);
        // The viewer joins room 1007 as uid 1005, and try-with-resources closes the connection at
        // the end.
        try (RoomMember viewer = new RoomMember(program.server, "1005", "1007")) {
            LiveRoomTestSupport.lastScreen.pause();
            assertEquals("主播离开一下，精彩不中断，不要走开哦", viewer.next("SystemNot").getString("ct"));
            // Being away for 40 s is under the 50 s limit, and resuming starts the count again, so
            // the live survives a total of 60 s.
            later(40);
            LiveRoomTestSupport.lastScreen.resume();
            assertEquals("主播回来了", viewer.next("SystemNot").getString("ct"));
            later(20);
            assertEquals(1, program.server.state().find("lives", "uid", "1007").getIntValue("islive"));

            LiveRoomTestSupport.lastScreen.pause();
            // This time the anchor stays paused for the full 50 s, so stopLive arrives and islive
            // drops to 0.
            later(50);
            assertNotNull(viewer.next("stopLive"));
            assertEquals(0, program.server.state().find("lives", "uid", "1007").getIntValue("islive"));
        }
    }

    @Test
    public void aViewerIsAskedToStayWhileTheAnchorIsAway() throws Exception {
        // Uid 1001 joined in its own room sends the notices that a viewer's room receives from the
        // anchor.
        try (RoomMember anchor = new RoomMember(program.server, "1001", "1001")) {
            Activity room = LiveRoomTestSupport.openFromHomeList(program, "Evening songs");
            FragmentManager fragments = ((FragmentActivity) room).getSupportFragmentManager();
            anchor.send(notice("主播离开一下，精彩不中断，不要走开哦"));
            waitUntil("asked to stay", () -> fragments.findFragmentByTag("AnchorDiscontinueDialog") != null);
            assertTrue(AnchorTestSupport.dialog(room, "AnchorDiscontinueDialog").getDialog().isShowing());
            anchor.send(notice("主播回来了"));
            waitUntil("the anchor is back", () -> fragments.findFragmentByTag("AnchorDiscontinueDialog") == null);
        }
    }

    private static JSONObject notice(String text) {
        return new JSONObject().fluentPut("_method_", "SystemNot").fluentPut("action", 20).fluentPut("msgtype", 4)
                .fluentPut("uid", "1001").fluentPut("uname", "Ava").fluentPut("ct", text);
    }

    /**
     * idleFor moves the main looper's clock forward, so timers posted with delays up to that many
     * seconds run.
     */
    private void later(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        program.settle();
    }
}
