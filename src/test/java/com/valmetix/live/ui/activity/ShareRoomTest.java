/*
 * Opens anchor 1002's PC room as the viewer, taps the share icon and picks WeChat on the sheet,
 * which is the newest window. It then checks that the first activity started is a chooser whose
 * wrapped send intent carries the room link, built from the server's base URL and roomnum 1002.
 */
package com.valmetix.live.ui.activity;

import static com.valmetix.live.ui.activity.LiveRoomTestSupport.openFromHomeList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valmetix.app.ProgramStart;
import com.valmetix.app.ScreenTaps;
import com.valmetix.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A viewer shares the PC room to WeChat: the share sheet gets the config's room link with the anchor's id. */
@RunWith(RobolectricTestRunner.class)
public class ShareRoomTest {

    private final ProgramStart program = LiveRoomTestSupport.viewer();

    @Test
    public void shareTheRoom() throws Exception {
        Activity room = openFromHomeList(program, "Any% tonight");
        room.findViewById(R.id.ivShare).performClick();
        program.settle();
        // The sheet is the topmost window, so the last entry of ProgramStart.windows() is taken.
        View sheet = ProgramStart.windows().get(ProgramStart.windows().size() - 1);
        ScreenTaps.tap(program, ScreenTaps.find(sheet, room.getString(com.valmetix.social.R.string.share_type_wx)));
        Intent chooser = shadowOf(program.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text must match exactly: "Live now ", the server's base URL, then
        // /share?roomnum=1002.
        assertEquals("Live now " + program.server.baseUrl() + "/share?roomnum=1002", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
