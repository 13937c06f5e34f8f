/*
 * Drives the anchor's star activity through its whole life under Robolectric, checking both the
 * panel and the stub server's state. A viewer RoomMember in the anchor's room receives what the
 * room is told, while the test fills in the setup form, starts the activity, injects a gift record
 * and moves the main looper's clock past the end. The panel closes on start and on confirm, so
 * each later phase taps btn_star again before `panel` can find views in the dialog tagged PANEL.
 */
package com.valmetix.live.ui.activity;

import static com.valmetix.live.ui.activity.LiveRoomTestSupport.RoomMember;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.app.ScreenTaps;
import com.valmetix.live.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The anchor's star activity on air: set up with its prize, winners, four gifts and time, it starts
 * on the server and the room is told; the panel then shows who joined and the time left, and at its
 * end the winners; once they are seen, a new one can be set up.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorStarTest {

    private static final String PANEL = "LoginStarAnchorActiveDialog";
    private final ProgramStart program = AnchorTestSupport.anchor();

    @Test
    public void setUpRunAndEndAStarActivity() throws Exception {
        LiveAnchorActivity anchor = AnchorTestSupport.goLive(program);
        // Member 1005 (shown below as Emi) sits in room 1007, the anchor's own room; the try block
        // closes it once the test ends.
        try (RoomMember viewer = new RoomMember(program.server, "1005", "1007")) {
            ScreenTaps.tap(program, anchor.findViewById(R.id.btn_star));
            ((EditText) panel(anchor, R.id.et_gift_des)).setText("Signed photo");
            ((EditText) panel(anchor, R.id.et_num)).setText("1");
            // The three arrays run in step: index i pairs a gift field, its count field and the
            // gift name picked for it.
            int[] gifts = {R.id.tv_one_gift_des, R.id.tv_two_gift_des, R.id.tv_three_gift_des, R.id.tv_four_gift_des};
            int[] nums = {R.id.et_one_gift_num, R.id.et_two_gift_num, R.id.et_three_gift_num, R.id.et_four_gift_num};
            String[] names = {"Rose", "Heart", "Rocket", "Castle"};
            for (int i = 0; i < 4; i++) {
                ScreenTaps.tap(program, panel(anchor, gifts[i]));
                ScreenTaps.tap(program, AnchorTestSupport.inDialog(anchor, "GiftSelectDialog", names[i]));
                ScreenTaps.tap(program, AnchorTestSupport.dialogView(anchor, "GiftSelectDialog", R.id.tv_confirm));
                // The name chosen in GiftSelectDialog must be written back into the field that
                // opened it.
                assertEquals(names[i], ((TextView) panel(anchor, gifts[i])).getText().toString());
                ((EditText) panel(anchor, nums[i])).setText(String.valueOf(i + 1));
            }
            ScreenTaps.tap(program, panel(anchor, R.id.tv_start));
            JSONObject started = viewer.next("Staractivity");
            assertEquals("1", started.getString("activitytype"));
            // The test types no length, so this 180 is what the panel sends on its own; the
            // idleFor below uses the same figure.
            assertEquals(180, started.getIntValue("starseconds"));
            // star_liveid in the room message is the key of the stored starLives row.
            JSONObject star = program.server.state().find("starLives", "id", started.getString("star_liveid"));
            assertEquals("Signed photo", star.getString("name"));
            for (int i = 0; i < 4; i++) {
                JSONObject gift = star.getJSONArray("gifts").getJSONObject(i);
                // The four gifts picked in order have ids 1 to 4, and count i + 1 was typed into
                // each.
                assertEquals(String.valueOf(i + 1), gift.getString("giftid"));
                assertEquals(String.valueOf(i + 1), gift.getString("giftnum"));
            }
            // Once started, the panel is gone, so the next phase must reopen it.
            assertNull("the panel closed", anchor.getSupportFragmentManager().findFragmentByTag(PANEL));

            // giftid 2 is the second chosen gift, as checked above, and its time equals the
            // activity's start, so 1005 counts as joined with 10 coins.
            program.server.state().table("giftRecords").add(new JSONObject().fluentPut("uid", "1005").fluentPut("touid", "1007")
                    .fluentPut("giftid", "2").fluentPut("coins", 10).fluentPut("time", star.getLongValue("start"))); // a star gift sent
            ScreenTaps.tap(program, anchor.findViewById(R.id.btn_star));
            assertEquals("参与人数：1人", text(panel(anchor, R.id.tv_join_num)));
            View joined = AnchorTestSupport.dialog(anchor, PANEL).getDialog().getWindow().getDecorView();
            waitUntil("who joined", () -> AnchorTestSupport.shows(joined, "Emi(ID:1005)"));
            // Seconds have passed since the start, so 180 s left becomes 02:5x; for example 175 s
            // shows 02:55.
            assertTrue(text(panel(anchor, R.id.tv_time)).startsWith("剩余时间: 02:5"));

            AnchorTestSupport.dialog(anchor, PANEL).dismiss();
            // Running the looper 180 s ahead fires the activity's timers past its end, with the
            // panel closed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180));
            ScreenTaps.tap(program, anchor.findViewById(R.id.btn_star));
            // The ended panel shows the bare count, unlike the running panel's longer text.
            assertEquals("1", text(panel(anchor, R.id.tv_join_num)));
            // The reward text is built from the 10 coins of the injected record.
            assertEquals("10猩豆", text(panel(anchor, R.id.tv_reward_gift)));
            View end = AnchorTestSupport.dialog(anchor, PANEL).getDialog().getWindow().getDecorView();
            waitUntil("the winner", () -> AnchorTestSupport.shows(end, "Emi"));
            ScreenTaps.tap(program, panel(anchor, R.id.tv_confirm));
            assertNull(anchor.getSupportFragmentManager().findFragmentByTag(PANEL));
            ScreenTaps.tap(program, anchor.findViewById(R.id.btn_star));
            // A visible start button means the setup form is back for a new activity.
            assertEquals(View.VISIBLE, panel(anchor, R.id.tv_start).getVisibility());
        }
    }

    /**
     * Fails through assertNotNull when no dialog is shown under PANEL.
     */
    private static View panel(LiveAnchorActivity anchor, int id) {
        return AnchorTestSupport.dialogView(anchor, PANEL, id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
