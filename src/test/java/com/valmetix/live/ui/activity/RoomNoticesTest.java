/*
 * Opens anchor 1002's PC room as viewer 1007 and plays socket messages from a RoomMember connected
 * as that anchor, checking the room after each one: the quality switch, privacy on then off, a
 * mute, then a kick. The kick comes last because it finishes the room. The mute's shutUps row is
 * added to the server before the message is sent. Each effect is awaited with waitUntil because
 * the messages are handled asynchronously.
 */
package com.valmetix.live.ui.activity;

import static com.valmetix.live.ui.activity.LiveRoomTestSupport.RoomMember;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.openFromHomeList;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.toastText;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * In the PC room: the stream quality the viewer picks plays; what the room is told about the
 * viewer and the live takes effect: privacy hides the stream, a mute shows its notice and closes
 * the input (the server's mute status), a kick sends the viewer out.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomNoticesTest {

    private final ProgramStart program = LiveRoomTestSupport.viewer();

    @Test
    public void qualityPrivacyMuteAndKick() throws Exception {
        try (RoomMember anchor = new RoomMember(program.server, "1002", "1002")) {
            Activity room = openFromHomeList(program, "Any% tonight");
            TextView quality = room.findViewById(R.id.tv_cover_quality);
            // The room starts on 高清; picking rb_standard must show the 已切换到标清 toast and relabel
            // the cover as 标清.
            assertEquals("高清", quality.getText().toString());
            quality.performClick();
            room.findViewById(R.id.rb_standard).performClick();
            waitUntil("switched", () -> "已切换到标清".equals(toastText()));
            assertEquals("标清", quality.getText().toString());

            // privacy_status 1 must hide videoGroup and show the privacy tag, and 0 must bring the
            // video back.
            anchor.send(message("PrivacySetting", "privacy_status", "1"));
            View video = room.findViewById(R.id.videoGroup);
            waitUntil("the stream hidden", () -> video.getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, room.findViewById(R.id.tv_privacyTag).getVisibility());
            anchor.send(message("PrivacySetting", "privacy_status", "0"));
            waitUntil("the stream back", () -> video.getVisibility() == View.VISIBLE);

            JSONObject mute = new JSONObject();
            mute.put("liveuid", "1002");
            mute.put("touid", "1007");
            mute.put("type", "day");
            // The row is put in shutUps before ShutUpUser is sent, so the server already holds
            // 1007's day mute when the room looks up its mute status.
            program.server.state().table("shutUps").add(mute);
            anchor.send(message("ShutUpUser", "touid", "1007", "ct", "Gus被禁言1天"));
            EditText input = room.findViewById(R.id.et_content);
            waitUntil("the input closed", () -> !input.isEnabled());
            // The two texts differ: the dialog shows the full ct "Gus被禁言1天", while the input's
            // hint shows only "被禁言1天".
            assertEquals("被禁言1天", input.getHint().toString());
            assertEquals("Gus被禁言1天", ((TextView) ShadowDialog.getLatestDialog().findViewById(com.valmetix.common.R.id.content)).getText().toString());

            anchor.send(message("KickUser", "touid", "1007", "ct", "Gus被踢出了直播间"));
            waitUntil("sent out", room::isFinishing);
            assertEquals("你已被踢出直播间", toastText());
        }
    }

    /**
     * Builds a socket message with _method_ naming the handler, followed by name, value pairs; a
     * trailing name without a value is dropped.
     */
    private static JSONObject message(String method, String... fields) {
        JSONObject message = new JSONObject();
        message.put("_method_", method);
        for (int i = 0; i + 1 < fields.length; i += 2) {
            message.put(fields[i], fields[i + 1]);
        }
        return message;
    }
}
