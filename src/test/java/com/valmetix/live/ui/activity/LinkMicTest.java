/*
 * Drives link-mic flows in Robolectric, with the app as viewer or anchor and RoomMember sockets
 * playing the other side of the room. A test sends a LinkMic broadcast built by step(), and next()
 * pumps the main looper while it waits for a message with a given action, so the app's socket
 * traffic and its screen move forward together. Server state changes go through call() to HTTP
 * services. Screen changes are awaited with waitUntil, or with the looper's idleFor when a timer
 * has to run out.
 */
package com.valmetix.live.ui.activity;

import static com.valmetix.live.ui.activity.LiveRoomTestSupport.RoomMember;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.call;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.toastText;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.app.ScreenTaps;
import com.valmetix.live.R;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Link mic: a viewer asks from the room's activities sheet (refused while the anchor's switch is
 * off; unanswered, the wait ends), the anchor accepts, the viewer pushes and the anchor plays it, then one side closes it;
 * the anchor turns the switch on from the function menu, is asked, refuses a second viewer as busy,
 * plays the accepted one and closes the link; the live's end closes it too.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkMicTest {

    @Test
    public void aViewerLinksWithTheAnchor() throws Exception {
        ProgramStart program = LiveRoomTestSupport.viewer();
        Activity room = LiveRoomTestSupport.openFromHomeList(program, "Evening songs");
        // Ava joins as uid 1001 in room 1001, the room that "Evening songs" opens, so she hears
        // the viewer's requests as that room's anchor.
        try (RoomMember ava = new RoomMember(program.server, "1001", "1001")) {
            tapLinkMicEntry(program, room);
            // The first request is made before the anchor's switch is set, so the app shows the
            // refusal toast and sends nothing.
            assertEquals("主播未开启连麦", toastText());

            // Sets ismic for uid 1001 through the server's own service, so the app sees the switch
            // as on when it next checks.
            call(program.server, "Live.setLinkMic", "uid", "1001", "token", "token-1001", "ismic", "1");
            tapLinkMicEntry(program, room);
            // The request reaches the room as action 1 and carries the signed-in viewer's name.
            assertEquals("Gus", next(ava, 1).getString("uname"));
            // Moves the main looper clock past the app's own wait constant without any answer, so
            // the timeout branch fires its toast and an action 5 message from 1007.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LiveAudienceActivity1.LINK_MIC_WAIT_MS));
            assertEquals("主播无响应", toastText());
            assertEquals("1007", next(ava, 5).getString("uid"));

            tapLinkMicEntry(program, room);
            // Takes this new request off Ava's queue so that the next read waits for what follows
            // her answer.
            next(ava, 1);
            // Ava accepts with action 2 from 1001 to 1007.
            ava.send(step(2, "1001", "1007", ""));
            waitUntil("the viewer pushes", () -> room.findViewById(R.id.camera_preview) != null);
            assertEquals("主播接受了你的连麦申请", toastText());
            // The ct of action 6 is the address the viewer announces to the room. The regex below
            // expects stream 1007_ followed by digits, a txTime and a 32-character txSecret.
            String pull = next(ava, 6).getString("ct");
            assertTrue("the player asks its low-latency address", program.server.calls().contains("Live.getTxLinkMicAccUrl"));
            assertTrue(pull, pull.matches("rtmp://127\\.0\\.0\\.1/live/1007_\\d+\\?txTime=\\w+&txSecret=\\w{32}"));

            ScreenTaps.tap(program, room.findViewById(R.id.btn_close_link_mic));
            // Closing from the viewer's side reaches the room as action 7 with the viewer's uid.
            assertEquals("the room is told", "1007", next(ava, 7).getString("uid"));
            assertNull("the push ended", room.findViewById(R.id.camera_preview));
        }
    }

    @Test
    public void theAnchorPlaysALinkedViewer() throws Exception {
        ProgramStart program = AnchorTestSupport.anchor();
        LiveAnchorActivity anchor = AnchorTestSupport.goLive(program);
        // Emi (1005) and Finn (1006) both join the anchor's room 1007, so two viewers can ask at
        // the same time.
        try (RoomMember emi = new RoomMember(program.server, "1005", "1007");
             RoomMember finn = new RoomMember(program.server, "1006", "1007")) {
            ScreenTaps.tap(program, anchor.findViewById(R.id.btn_function));
            ScreenTaps.tap(program, AnchorTestSupport.inDialog(anchor, "LiveFunctionDialog", "连麦"));
            // Turning the switch on from the function menu reaches the room as action 0 with ct
            // "1".
            assertEquals("the room is told", "1", next(emi, 0).getString("ct"));
            // The record from checkLinkMic supplies the "pull" address that Emi later announces
            // with action 6.
            JSONObject where = call(program.server, "Live.checkLinkMic", "uid", "1005", "token", "token-1005", "liveuid", "1007");

            emi.send(step(1, "1005", "1007", ""));
            waitUntil("the anchor is asked", () -> topTexts().contains("Emi申请与你连麦"));
            finn.send(step(1, "1006", "1007", ""));
            // Finn asks while Emi's request is still waiting on screen, and the answer is an
            // action 4 addressed to 1006.
            assertEquals("1006", next(finn, 4).getString("touid"));
            // Accepting the dialog on the top window answers Emi with action 2.
            ScreenTaps.tap(program, ScreenTaps.find(top(), "确定"));
            assertEquals("1005", next(emi, 2).getString("touid"));
            emi.send(step(6, "1005", "1007", where.getString("pull")));
            // Waits until the holder exists and its loading view is no longer visible, which is
            // taken as the viewer's stream playing.
            waitUntil("the anchor plays the viewer", () -> anchor.linkMicPlayHolder != null
                    && anchor.linkMicPlayHolder.getRootView().findViewById(R.id.loading).getVisibility() != View.VISIBLE);

            ScreenTaps.tap(program, anchor.findViewById(R.id.btn_close_link_mic));
            // Closing from the anchor's side sends action 7 addressed to the linked viewer.
            assertEquals("1005", next(emi, 7).getString("touid"));
            assertNull(anchor.linkMicPlayHolder);
        }
    }

    @Test
    public void theLinkEndsWithTheLive() throws Exception {
        ProgramStart program = AnchorTestSupport.anchor();
        LiveAnchorActivity anchor = AnchorTestSupport.goLive(program);
        try (RoomMember emi = new RoomMember(program.server, "1005", "1007")) {
            emi.send(step(1, "1005", "1007", ""));
            waitUntil("the anchor is asked", () -> topTexts().contains("Emi申请与你连麦"));
            ScreenTaps.tap(program, ScreenTaps.find(top(), "确定"));
            // Here any rtmp address will do, because the test only waits for the play holder to
            // exist.
            emi.send(step(6, "1005", "1007", "rtmp://127.0.0.1/live/1005"));
            waitUntil("the anchor plays the viewer", () -> anchor.linkMicPlayHolder != null);

            // Ends the anchor's live on the server, so the app's end handling has to tear down the
            // link by itself.
            call(program.server, "Live.stopRoom", "uid", "1007", "token", "token-1007");
            waitUntil("the end screen", () -> ProgramStart.texts(anchor.getWindow().getDecorView()).contains("直播已结束"));
            assertNull("the viewer's stream is no longer played", anchor.linkMicPlayHolder);
        }
    }

    /** The bottom bar's activities, then the sheet's link-mic entry. */
    private static void tapLinkMicEntry(ProgramStart program, Activity room) throws InterruptedException {
        Thread.sleep(550); // taps closer than half a second count once (ClickGuard)
        // Clicks the bottom bar's activities button, then settles so that the sheet's window
        // exists before top() is searched.
        room.findViewById(R.id.bottom_container).findViewById(R.id.iv_active).performClick();
        program.settle();
        // The entry is found by its icon resource, not by its text.
        View entry = linkMicIcon(top());
        assertNotNull("the sheet's link-mic entry", entry);
        ScreenTaps.tap(program, entry);
    }

    /**
     * Depth-first search for the first ImageView whose drawable Robolectric records as created
     * from icon_link_mic. Returns null when no such view exists.
     */
    private static View linkMicIcon(View view) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == R.drawable.icon_link_mic) {
            return view;
        }
        // The instanceof test in the loop condition makes a view that is not a group end the
        // search at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = linkMicIcon(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The last entry of ProgramStart.windows() is taken as the window on top, for example the
     * sheet or dialog opened over the room.
     */
    private static View top() {
        List<View> windows = ProgramStart.windows();
        return windows.get(windows.size() - 1);
    }

    private static List<String> topTexts() {
        return ProgramStart.texts(top());
    }

    /** A LinkMic message as the app sends it. */
    private static JSONObject step(int action, String uid, String toUid, String content) {
        JSONObject message = new JSONObject();
        message.put("_method_", "LinkMic");
        message.put("action", action);
        message.put("uid", uid);
        message.put("uname", Map.of("1001", "Ava", "1005", "Emi", "1006", "Finn").get(uid));
        message.put("touid", toUid);
        message.put("ct", content);
        return message;
    }

    /** The room's next LinkMic message with this action (others skipped), while the app runs (at most 10 s). */
    private static JSONObject next(RoomMember member, int action) throws InterruptedException {
        // Up to 500 rounds, each running the main looper and then waiting up to 20 ms, which gives
        // roughly ten seconds. Messages with other actions are taken off the queue and lost.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            JSONObject message = member.next("LinkMic", 20);
            if (message != null && message.getIntValue("action") == action) {
                return message;
            }
        }
        throw new AssertionError("no LinkMic action " + action);
    }
}
