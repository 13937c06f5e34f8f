/*
 * Tests the room's activities sheet, which opens from the bottom bar's activities button and holds
 * a draw box entry and a star entry. Server-side steps, such as the anchor opening a box or
 * starting a star, are direct calls made with the anchor's credentials, while the viewer acts
 * through the sheet. Time passing is simulated by moving the stub server's "now" setting. Taps are
 * spaced by pause because of the click guard.
 */
package com.valmetix.live.ui.activity;

import static com.valmetix.live.ui.activity.LiveRoomTestSupport.RoomMember;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.call;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.openFromHomeList;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.waitUntil;
import static com.valmetix.live.ui.activity.RoomCardTest.tapOnTop;
import static com.valmetix.live.ui.activity.RoomCardTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.app.ScreenTaps;
import com.valmetix.live.R;
import com.valmetix.live.bean.StarStatus;
import com.valmetix.live.ui.views.LiveDrawBoxEntryView;
import com.valmetix.live.ui.views.LoginStarEntryView;
import com.valmetix.stubserver.State;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The room's activities sheet: a viewer fills a draw box with gifts for coins, the anchor opens
 * it, and the viewer's records show what the anchor got; a star activity the anchor started takes
 * the viewer's gifts until its time is up, then shows its winners, drawn from the gifts sent; one
 * begun while the viewer is in the room shows running on the sheet opened afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomActivitiesTest {

    private final ProgramStart program = LiveRoomTestSupport.viewer();
    /**
     * Anchor 1002's key/value credentials, to which concat appends each call's own parameters.
     */
    private final String[] anchor = {"uid", "1002", "token", "token-1002"};

    @Test
    public void aViewerFillsADrawBoxThatTheAnchorOpens() throws Exception {
        Activity room = openFromHomeList(program, "Any% tonight");
        View entry = openActivity(room, LiveDrawBoxEntryView.class);
        // The star entry shares the sheet with the draw box entry, even though no star is running.
        assertNotNull("the star activity, not started", find(topWindow(), LoginStarEntryView.class));
        ScreenTaps.tap(program, entry);
        View sheet = topWindow();
        // Box one is chosen, given a description and put in; its state label then changes.
        ScreenTaps.tap(program, sheet.findViewById(R.id.iv_box_one));
        ((EditText) sheet.findViewById(R.id.et_des)).setText("open me");
        ScreenTaps.tap(program, sheet.findViewById(R.id.tv_put_box));
        assertEquals("更改", ((android.widget.TextView) sheet.findViewById(R.id.tv_box_one_state)).getText().toString());
        // After tv_tease, the server holds the box and the viewer has paid 10 coins (5000 to
        // 4990).
        ScreenTaps.tap(program, sheet.findViewById(R.id.tv_tease));
        State state = program.server.state();
        JSONObject box = state.table("drawBoxes").get(0);
        assertEquals(4990, state.find("users", "id", "1007").getIntValue("coin"));
        // The box is not yet open for the live, as the topmost window shows.
        assertTrue("the live's boxes", top().contains("主播还未开启盒子"));

        long votes = state.find("users", "id", "1002").getLongValue("votes");
        // The anchor opens the first stored box by its id, with type "1".
        JSONObject found = call(program.server, "Live.openBox", concat(anchor, "showid", "1700000300", "boxid", box.getString("id"), "type", "1"));
        assertEquals("open me", found.getString("des"));
        // The anchor's votes grow by the same 10 that the viewer paid.
        assertEquals("ten roses' coins", votes + 10, state.find("users", "id", "1002").getLongValue("votes"));
        // The records list shows the anchor, the room and the x10 got.
        tapOnTop(program, "记录");
        assertTrue(top().toString(), top().containsAll(List.of("在主播: Ben(ID: 1002)直播间", "获得", "x10")));
    }

    @Test
    public void aStarActivityRunsToItsWinners() throws Exception {
        // A star with one prize (nums 1), lasting time "1", on gift 2 x1, started before the
        // viewer enters.
        JSONObject star = call(program.server, "Live.startStarLive", concat(anchor, "name", "Signed photo", "nums", "1",
                "time", "1", "gifts", "[{\"giftid\":\"2\",\"giftnum\":\"1\"}]"));
        // Emi (1005) sends one star gift before the viewer.
        call(program.server, "Live.sendStarGift", "uid", "1005", "token", "token-1005", "liveuid", "1002",
                "starid", star.getString("star_liveid"), "giftid", "2", "giftnum", "1");
        Activity room = openFromHomeList(program, "Any% tonight");
        ScreenTaps.tap(program, openActivity(room, LoginStarEntryView.class));
        assertTrue(top().containsAll(List.of("Signed photo x1", "x 1", "10Diamonds")));
        try (RoomMember other = new RoomMember(program.server, "1002", "1002")) {
            // Each tap looks up "赠送" on whatever window is topmost at that moment.
            tapOnTop(program, "赠送");
            tapOnTop(program, "赠送");
            // The anchor, as a member of its own room, hears the viewer's SendGift for gift 2.
            assertEquals("the room sees the gift", "2", other.next("SendGift").getJSONObject("ct").getJSONObject("gift").getString("giftId"));
        }
        assertEquals(4980, program.server.state().find("users", "id", "1007").getIntValue("coin"));

        // Moving the server clock 181 seconds ends a 180 second activity without waiting: 180 + 1
        // past its end.
        JSONObject settings = program.server.state().settings();
        settings.put("now", settings.getLongValue("now") + 181); // the three minutes are up
        // Going back closes the sheet, so reopening it shows the activity after its end.
        room.onBackPressed();
        ScreenTaps.tap(program, openActivity(room, LoginStarEntryView.class));
        List<String> winners = top();
        assertTrue(winners.toString(), winners.containsAll(List.of("Gus", "获得:Signed photo", "ID: 1007")));
        // The one prize goes to Gus (1007), not to Emi, who also sent a gift.
        assertTrue(!winners.contains("Emi"));
    }

    @Test
    public void aStarBegunWhileInTheRoomShowsOnTheSheetLaterOpened() throws Exception {
        Activity room = openFromHomeList(program, "Evening songs");
        // Registered before the chat message so the post is not missed; unregistered in finally so
        // it does not outlive the test.
        StarHeard heard = new StarHeard();
        EventBus.getDefault().register(heard);
        try (RoomMember host = new RoomMember(program.server, "1001", "1001")) {
            JSONObject star = call(program.server, "Live.startStarLive", "uid", "1001", "token", "token-1001", "name", "Signed photo",
                    "nums", "1", "time", "1", "gifts", "[{\"giftid\":\"2\",\"giftnum\":\"1\"}]");
            // The host tells the room of the star over chat, with 180 seconds and activitytype
            // "1".
            host.send(new JSONObject().fluentPut("_method_", "Staractivity").fluentPut("star_liveid", star.getString("star_liveid"))
                    .fluentPut("liveuid", "1001").fluentPut("starseconds", 180).fluentPut("activitytype", "1"));
            // Waits until the room has posted a StarStatus, so the sheet is opened after the room
            // knows of the star.
            waitUntil("the room hears the star", () -> heard.star != null);
            ScreenTaps.tap(program, openActivity(room, LoginStarEntryView.class));
            assertTrue(top().toString(), top().containsAll(List.of("Signed photo x1", "赠送")));
            tapOnTop(program, "赠送");
            tapOnTop(program, "赠送");
            // The gift reaches the host's chat connection as a SendGift for gift 2.
            assertEquals("the star gift", "2", host.next("SendGift").getJSONObject("ct").getJSONObject("gift").getString("giftId"));
        } finally {
            EventBus.getDefault().unregister(heard);
        }
    }

    /** The star status the room posts when the chat tells of a star activity. */
    public static final class StarHeard {
        /**
         * Written by the subscriber and read by waitUntil's polling, so it is volatile to make the
         * write seen.
         */
        volatile StarStatus star;

        @Subscribe
        public void onStar(StarStatus status) {
            star = status;
        }
    }

    /** The bottom bar's activities, and the entry of this kind on the sheet. */
    private View openActivity(Activity room, Class<? extends View> kind) throws InterruptedException {
        // Pausing before the tap keeps it from being swallowed after an earlier one, and pausing
        // after keeps the caller's next tap from being swallowed.
        pause();
        room.findViewById(R.id.bottom_container).findViewById(R.id.iv_active).performClick();
        program.settle();
        View view = find(topWindow(), kind);
        assertNotNull(kind.getSimpleName() + " on the sheet", view);
        pause();
        return view;
    }

    /** Taps closer than half a second (real time) count once (ClickGuard). */
    private static void pause() throws InterruptedException {
        // 550 ms, just over the half second.
        Thread.sleep(550);
    }

    private static View topWindow() {
        List<View> windows = ProgramStart.windows();
        // The last window in the list is the topmost.
        return windows.get(windows.size() - 1);
    }

    /**
     * Depth-first and pre-order: returns the first view of that class, root included, or null.
     */
    private static View find(View root, Class<? extends View> kind) {
        if (kind.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), kind);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String[] concat(String[] a, String... b) {
        // For example, the four anchor entries plus ten more give fourteen, still alternating keys
        // and values.
        String[] all = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }
}
