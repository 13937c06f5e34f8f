/*
 * Drives the PC room's player controls with the anchor as a RoomMember on the chat server. A chat
 * message from the anchor has to show as danmaku over the stream. The test then toggles danmaku
 * and pause, and simulates full screen by setting the landscape qualifiers and passing the new
 * configuration to the activity by hand. In landscape it sends chat from the overlay input and
 * picks a quality, then back has to restore portrait without closing the room.
 */
package com.valmetix.live.ui.activity;

import static com.valmetix.live.ui.activity.LiveRoomTestSupport.RoomMember;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.danmaku;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.openFromHomeList;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.toastText;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.live.R;
import com.valmetix.live.ui.views.QualitySelectDialog;

import master.flame.danmaku.ui.widget.DanmakuView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The PC room's player: the chat runs over the stream as danmaku; its controls: danmaku on and off, pause, full screen; in full screen the
 * landscape controls take over (their own chat input and the quality picker dialog), and back
 * returns to portrait.
 */
@RunWith(RobolectricTestRunner.class)
public class PcRoomControlsTest {

    private final ProgramStart program = LiveRoomTestSupport.viewer();

    @Test
    public void portraitAndLandscapeControls() throws Exception {
        // The anchor joins as 1002 in room 1002, the room that "Any% tonight" opens, so its chat
        // reaches the viewer's player.
        try (RoomMember anchor = new RoomMember(program.server, "1002", "1002")) {
            Activity room = openFromHomeList(program, "Any% tonight");
            JSONObject cheer = new JSONObject();
            cheer.put("_method_", "SendMsg");
            cheer.put("uname", "Ben");
            cheer.put("ct", "go go go");
            anchor.send(cheer);
            // The server also echoes the anchor's own message back to it. Reading that echo here
            // leaves the later next("SendMsg") to return the viewer's message.
            anchor.next("SendMsg"); // its own, back
            View player = room.findViewById(R.id.videoGroup);
            waitUntil("the chat on the stream", () -> danmaku(player, "go go go"));
            DanmakuView danmaku = room.findViewById(R.id.videoGroup).findViewById(R.id.danMuView);
            View danmuButton = room.findViewById(R.id.ivDanMu);
            // Danmaku starts on, with its button selected and its view shown.
            assertTrue(danmuButton.isSelected() && danmaku.isShown());
            danmuButton.performClick();
            assertFalse(danmaku.isShown());
            View pause = room.findViewById(R.id.iv_pause);
            pause.performClick();
            assertTrue("paused", pause.isSelected());
            // The second click resumes playback, so the rest of the test runs with the player
            // going.
            pause.performClick();

            room.findViewById(R.id.ivSwitchOrientation).performClick();
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, room.getRequestedOrientation());
            // The requested orientation does not reconfigure the activity by itself here, so the
            // test sets the landscape qualifiers and delivers the configuration itself.
            RuntimeEnvironment.setQualifiers("+land");
            Configuration landscape = new Configuration(room.getResources().getConfiguration());
            landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
            room.onConfigurationChanged(landscape);
            // In landscape the rlControl overlay shows and the portrait top info bar is hidden.
            assertEquals(View.VISIBLE, room.findViewById(R.id.rlControl).getVisibility());
            assertEquals(View.GONE, room.findViewById(R.id.top_info_container).getVisibility());

            EditText input = room.findViewById(R.id.rlControl).findViewById(R.id.et_content);
            input.setText("full screen hello");
            // The keyboard's send action on the overlay input sends the text to the room, and the
            // anchor reads it back.
            input.onEditorAction(EditorInfo.IME_ACTION_SEND);
            assertEquals("full screen hello", anchor.next("SendMsg").getString("ct"));

            TextView quality = room.findViewById(R.id.rlControl).findViewById(R.id.tv_cover_quality);
            // The quality label starts at the default, and the picker offers standard but hides
            // the flow option.
            assertEquals("高清", quality.getText().toString());
            quality.performClick();
            program.settle();
            DialogFragment picker = (DialogFragment) ((FragmentActivity) room).getSupportFragmentManager()
                    .findFragmentByTag(QualitySelectDialog.class.getSimpleName());
            View standard = picker.getDialog().findViewById(R.id.rb_standard);
            assertEquals(View.VISIBLE, standard.getVisibility());
            assertEquals(View.GONE, picker.getDialog().findViewById(R.id.rb_flow).getVisibility());
            standard.performClick();
            // Switching quality is confirmed by a toast, possibly after asynchronous work, so the
            // test waits for it.
            waitUntil("switched", () -> "已切换到标清".equals(toastText()));

            room.onBackPressed();
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, room.getRequestedOrientation());
            // Back in landscape only returns to portrait and leaves the room open.
            assertFalse(room.isFinishing());
        }
    }
}
