/*
 * Checks the draw box feature for an anchor on air. The viewer's fill and record calls go straight
 * to the StubServer through call, while the anchor's taps go through the room's dialogs. The box
 * the viewer fills appears in the anchor's list, opening it marks the viewer's record as guessed,
 * and turning boxes off makes further fills fail and removes the box from the room.
 */
package com.valmetix.live.ui.activity;

import static com.valmetix.live.ui.activity.LiveRoomTestSupport.call;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.app.ScreenTaps;
import com.valmetix.live.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The anchor on air opens the draw-box list from the room, sees the box a viewer filled, opens it
 * and the viewer's record shows what was in it; with the switch off, viewers can't fill boxes.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorDrawBoxTest {

    private final ProgramStart program = AnchorTestSupport.anchor();
    /**
     * These are the viewer's request fields as alternating name and value pairs, sent as uid 1005
     * in room 1007.
     */
    private final String[] viewer = {"uid", "1005", "token", "token-1005", "liveuid", "1007"};

    @Test
    public void theAnchorOpensAViewersBoxThenTurnsBoxesOff() throws Exception {
        LiveAnchorActivity anchor = AnchorTestSupport.goLive(program);
        // The live's starttime is used as the showid for the box calls.
        String showId = program.server.state().find("lives", "uid", "1007").getString("starttime");
        // Code 0 means the fill was accepted while boxes are on.
        assertEquals(0, fill(showId).getIntValue("code"));

        assertTrue(anchor.findViewById(R.id.iv_draw_box).isShown());
        Thread.sleep(550); // the room's buttons let one tap through each half second
        ScreenTaps.tap(program, anchor.findViewById(R.id.iv_draw_box));
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // waitUntil polls until the list shows a count of one participant and the viewer's name.
        waitUntil("the viewer's box", () -> ProgramStart.texts(list).containsAll(List.of("参与人数: 1人", "Emi")));
        ScreenTaps.tap(program, list.findViewById(R.id.iv_open_box));
        // In the gift dialog, only the first of the three boxes holds anything.
        ScreenTaps.tap(program, AnchorTestSupport.dialogView(anchor, "BoxGiftSelectDialog", R.id.iv_box_one));
        View opened = AnchorTestSupport.dialog(anchor, "BoxGiftSelectDialog").getDialog().getWindow().getDecorView();
        assertTrue(ProgramStart.texts(opened).toString(), ProgramStart.texts(opened).containsAll(List.of("for you", "Rose", "10")));
        // ismine 1 returns the viewer's own box records, and the first one is the box just opened.
        JSONObject record = call(program.server, "Live.getBoxRecords", "uid", "1005", "token", "token-1005", "ismine", "1")
                .getJSONArray("list").getJSONObject(0);
        assertEquals("1", record.getString("isguess"));
        assertEquals("for you", record.getString("guess_desc"));

        ScreenTaps.tap(program, list.findViewById(R.id.iv_toggle));
        assertFalse(list.findViewById(R.id.iv_toggle).isSelected());
        // With the toggle off, the same fill returns code 1004 instead of 0.
        assertEquals(1004, fill(showId).getIntValue("code"));
        JSONObject room = call(program.server, "Live.enterRoom", "uid", "1005", "token", "token-1005", "liveuid", "1007");
        assertFalse("the room lists no draw box", room.getJSONArray("activity_daily").getJSONObject(0).getBooleanValue("isopen"));
    }

    /** The viewer fills the first box with ten roses. */
    private JSONObject fill(String showId) throws Exception {
        // copyOf adds 8 empty slots after the 6 viewer fields, and arraycopy fills them. This
        // gives 14 entries, or 7 name and value pairs.
        String[] box = java.util.Arrays.copyOf(viewer, viewer.length + 8);
        // box_one holds gift id 1 with the note "for you", and the other two boxes are empty.
        System.arraycopy(new String[]{"showid", showId, "box_one", "{\"gifts\":[\"1\"],\"desc\":\"for you\"}",
                "box_two", "{\"gifts\":[],\"desc\":\"\"}", "box_three", "{\"gifts\":[],\"desc\":\"\"}"}, 0, box, viewer.length, 8);
        return call(program.server, "Live.submitDrawBox", box);
    }
}
