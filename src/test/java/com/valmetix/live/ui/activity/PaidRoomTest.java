/*
 * Checks that a paid room charges its ticket once per live. The test sets the viewer's coins
 * directly in server state and enters "Dumplings" through confirm(). It then compares the viewer's
 * coin and the anchor's votes after each entry: refused at 10 coins, charged at 100, and free on
 * the second entry.
 */
package com.valmetix.live.ui.activity;

import static com.valmetix.live.ui.activity.LiveRoomTestSupport.startedScreen;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.tapRoom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A paid room from the home list: with too few coins the viewer stays out and is offered the
 * charge dialog; with enough, the price goes from the viewer to the anchor once, and coming back
 * into the same live costs nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class PaidRoomTest {

    /**
     * Each test starts from a reset server, signed in as viewer 1007.
     */
    private final ProgramStart program = LiveRoomTestSupport.viewer();

    @Test
    public void theTicketIsPaidOnceALive() throws Exception {
        JSONObject viewer = program.server.state().find("users", "id", "1007");
        JSONObject anchor = program.server.state().find("users", "id", "1005");
        long votes = anchor.getLongValue("votes");
        // 10 coins is below the 15 the room asks for, so the first entry has to fail.
        viewer.put("coin", 10);
        AppCompatActivity main = (AppCompatActivity) program.launch();
        // Drains the screens that the launch itself started, so the later null check only sees
        // what the tap started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue; // what the start asked for
        }

        confirm(main);
        Dialog shortOfCoins = ShadowDialog.getLatestDialog();
        assertEquals("余额不足，是否去充值？", ((TextView) shortOfCoins.findViewById(R.id.content)).getText().toString());
        assertNull("still out of the room", shadowOf(main).getNextStartedActivity());
        // Accepting the short-of-coins dialog opens the PayDialog fragment, and the balance stays
        // at 10.
        shortOfCoins.findViewById(R.id.btn_confirm).performClick();
        program.settle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("PayDialog") != null);
        assertEquals(10, viewer.getLongValue("coin"));

        viewer.put("coin", 100);
        confirm(main);
        assertTrue(startedScreen(program, main) instanceof LiveAudienceActivity1);
        // 100 - 15 = 85 for the viewer, and the anchor's votes grow by the same 15.
        assertEquals(85, viewer.getLongValue("coin"));
        assertEquals(votes + 15, anchor.getLongValue("votes"));
        // Takes the room through its whole life, so the next entry starts a fresh screen as a real
        // exit and return would.
        LiveRoomTestSupport.lastScreen.pause().stop().destroy();

        confirm(main);
        assertTrue(startedScreen(program, main) instanceof LiveAudienceActivity1);
        // The second entry into the same live leaves both balances where the first entry put them.
        assertEquals(85, viewer.getLongValue("coin"));
        assertEquals(votes + 15, anchor.getLongValue("votes"));
        LiveRoomTestSupport.lastScreen.pause().stop().destroy();
    }

    /** Taps the paid room on the home list and accepts its price. */
    private void confirm(AppCompatActivity main) {
        // Needs the home list on screen, and expects the price dialog for 15 Diamonds before the
        // entry.
        tapRoom(main, "Dumplings");
        program.settle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("这是付费房间，进入需支付15Diamonds", ((TextView) ask.findViewById(R.id.content)).getText().toString());
        ask.findViewById(R.id.btn_confirm).performClick();
        program.settle();
    }
}
