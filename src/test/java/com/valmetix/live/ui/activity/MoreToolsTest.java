/*
 * Covers the "more" menu and the related-rooms panel of a viewer's portrait room. Sharing is
 * checked through the intent the app starts, and the private letter through its dialog fragment.
 * The related-room switch is followed through the price dialog into the next room's screen.
 */
package com.valmetix.live.ui.activity;

import static com.valmetix.live.ui.activity.LiveRoomTestSupport.openFromHomeList;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.startedScreen;
import static com.valmetix.live.ui.activity.RoomCardTest.tapOnTop;
import static com.valmetix.live.ui.activity.RoomCardTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.valmetix.app.ProgramStart;
import com.valmetix.im.dialog.ChatRoomDialog;
import com.valmetix.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The portrait room's "more" tools: sharing the room, a private letter to the anchor; and the
 * related rooms of the top bar, which take the viewer into another room of the class and back.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreToolsTest {

    /**
     * Each test starts from a reset server, signed in as viewer 1007.
     */
    private final ProgramStart program = LiveRoomTestSupport.viewer();

    @Test
    public void shareAndWriteToTheAnchor() throws Exception {
        Activity room = openFromHomeList(program, "Evening songs");
        room.findViewById(R.id.iv_more).performClick();
        program.settle();
        tapOnTop(program, "分享");
        // Picks the share type by its string resource, so the test follows whatever text the
        // resource holds.
        tapOnTop(program, room.getString(com.valmetix.social.R.string.share_type_wx));
        // The started activity's intent wraps the send intent in EXTRA_INTENT, as a chooser does.
        Intent send = shadowOf(program.app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text links to the room by roomnum 1001 on the server's base URL.
        assertEquals("Live now " + program.server.baseUrl() + "/share?roomnum=1001", send.getStringExtra(Intent.EXTRA_TEXT));

        room.findViewById(R.id.iv_more).performClick();
        program.settle();
        tapOnTop(program, "私信");
        // The letter opens a ChatRoomDialog tagged with its simple class name, and it shows the
        // anchor Ava.
        assertNotNull(((FragmentActivity) room).getSupportFragmentManager().findFragmentByTag(ChatRoomDialog.class.getSimpleName()));
        assertTrue(top().contains("Ava"));
    }

    @Test
    public void relatedRoomsSwitchTheRoom() throws Exception {
        Activity room = openFromHomeList(program, "Evening songs");
        room.findViewById(R.id.btn_relative).performClick();
        program.settle();
        assertTrue(top().containsAll(java.util.List.of("Guitar requests", "Dev")));
        tapOnTop(program, "Guitar requests");
        // "Guitar requests" is a paid room, so its price dialog has to be confirmed before the
        // switch happens.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick(); // the room's price
        program.settle();
        // The room screen is taken from the program's controller, because that activity is the one
        // that asked for the next screen.
        Activity next = startedScreen(program, program.controller.get());
        // The new screen has to receive the live bean of anchor 1004.
        assertEquals("1004", ((com.valmetix.live.bean.LiveRoomBean) next.getIntent().getParcelableExtra("liveBean")).getUid());
        next.findViewById(R.id.btn_relative).performClick();
        program.settle();
        // Inside the new room, the related panel offers a way back to the previous room.
        assertTrue("back to the room before", top().contains("返回上一个直播间"));
    }
}
