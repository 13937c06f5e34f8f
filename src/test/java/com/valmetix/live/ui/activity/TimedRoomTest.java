/*
 * Drives the per-minute room "Guitar requests" on the looper's clock. minute() advances the main
 * looper 60 seconds and settles, and each step is checked against the viewer's and anchor's rows
 * and the server's call log. The first test follows the coins from 15 to 5, through a refused
 * charge and a stopped minute, then resumes after a ChargeSuccessEvent. The second pauses the room
 * and checks that the Tencent player stops when a charge is refused. Both tests confirm the price
 * dialog before the room starts.
 */
package com.valmetix.live.ui.activity;

import static com.valmetix.live.ui.activity.LiveRoomTestSupport.startedScreen;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.tapRoom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tencent.rtmp.TXLivePlayer;
import com.valmetix.app.ProgramStart;
import com.valmetix.common.R;
import com.valmetix.common.model.event.ChargeSuccessEvent;
import com.valmetix.live.ui.views.VideoViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A room charged by the minute: entering asks first with its price; each minute takes the price
 * from the viewer's coins for the anchor; when the coins run short the stream stops and the code
 * asks to recharge; after a recharge the room is paid again and charges on.
 */
@RunWith(RobolectricTestRunner.class)
public class TimedRoomTest {

    private final ProgramStart program = LiveRoomTestSupport.viewer();

    @Test
    public void chargedEachMinuteUntilTheCoinsRunOut() throws Exception {
        JSONObject viewer = program.server.state().find("users", "id", "1007");
        JSONObject anchor = program.server.state().find("users", "id", "1004");
        viewer.put("coin", 15);
        // The anchor's votes are read before entering, so the first charge can be checked as an
        // increase of 10.
        long votes = anchor.getLongValue("votes");

        Activity main = program.launch();
        tapRoom(main, "Guitar requests");
        program.settle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("这是计时房间，每分钟收取10Diamonds", text(ask, R.id.content));
        ask.findViewById(R.id.btn_confirm).performClick();
        Activity room = startedScreen(program, main);
        assertTrue(room instanceof LiveAudienceActivity1);

        minute();
        // 15 - 10 = 5 after the first minute, and anchor 1004's votes rise by the same 10.
        assertEquals(5, viewer.getLongValue("coin"));
        assertEquals(votes + 10, anchor.getLongValue("votes"));

        minute(); // 5 coins left: refused, the code's path
        assertEquals(5, viewer.getLongValue("coin"));
        Dialog recharge = ShadowDialog.getLatestDialog();
        assertTrue(recharge.isShowing());
        assertEquals("余额不足，是否去充值？", text(recharge, R.id.content));
        // The number of Live.timeCharge calls so far is kept, and another minute while stopped
        // must not add one.
        int charges = count("Live.timeCharge");
        minute();
        assertEquals("no charge while stopped", charges, count("Live.timeCharge"));

        viewer.put("coin", 100); // recharged
        // The server's coin field is set first, then the event is posted by hand; the room calls
        // Live.roomCharge, which takes 10 and leaves 90.
        EventBus.getDefault().post(new ChargeSuccessEvent("100", true));
        program.settle();
        assertEquals(90, viewer.getLongValue("coin"));
        assertTrue(program.server.calls().contains("Live.roomCharge"));
        minute();
        // Charging resumes, 90 - 10 = 80, and the room stays open.
        assertEquals(80, viewer.getLongValue("coin"));
        assertFalse(room.isFinishing());
    }

    @Test
    public void streamStopsWhenTheCoinsRunOutInTheBackground() throws Exception {
        program.server.state().find("users", "id", "1007").put("coin", 5);
        Activity main = program.launch();
        tapRoom(main, "Guitar requests");
        program.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Activity room = startedScreen(program, main);
        // player is a private field of VideoViewGroup, read by reflection so the test can ask the
        // player directly whether it is playing.
        Field player = VideoViewGroup.class.getDeclaredField("player");
        player.setAccessible(true);
        TXLivePlayer stream = (TXLivePlayer) player.get(room.findViewById(com.valmetix.live.R.id.videoPlayer));
        assertTrue(stream.isPlaying());

        LiveRoomTestSupport.lastScreen.pause(); // the viewer turns to another app
        minute(); // 5 coins: refused
        assertFalse("the stream stopped", stream.isPlaying());
    }

    private void minute() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        program.settle();
    }

    /**
     * Counts how many entries in the server's call log equal service.
     */
    private int count(String service) {
        int n = 0;
        for (String call : program.server.calls()) {
            n += call.equals(service) ? 1 : 0;
        }
        return n;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
