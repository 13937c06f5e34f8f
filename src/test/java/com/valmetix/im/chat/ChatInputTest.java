/*
 * Checks the chat screen's other inputs for user 1007 in a conversation opened from the chat tab:
 * a voice message shows its length, the device location goes out as a message, a recording
 * released early is dropped, and voice input that recognises nothing sends nothing. Each step acts
 * on the screen, settles the program, then checks the StubServer's privateMessages table or the
 * views. The steps share one server, one chat screen and one touch start time, so they must run in
 * this order.
 */
package com.valmetix.im.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.im.R;
import com.valmetix.im.activity.ChatRoomActivity;
import com.valmetix.stubserver.StubServer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The chat's other inputs, in Gus's chat with Ava (opened from his chat tab, where her voice
 * message arrived): her voice message shows its length; his location goes as a location message;
 * a recording held under a second is dropped; voice input, whose recogniser can't be had here,
 * sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatInputTest {

    @Test
    public void voiceLocationAndVoiceInput() throws Exception {
        // reset returns the shared StubServer restored to its seeded data, with both user managers
        // signed out.
        StubServer server = ChatPrograms.reset();
        // Uid 1001 sends 1007 a type 2 message with duration 3 and a four-byte file, so the
        // conversation exists before the program starts.
        ChatPrograms.sendAs(server, "1001", "1007", new MultipartBody.Builder()
                .addFormDataPart("type", "2").addFormDataPart("duration", "3")
                .addFormDataPart("file", "voice.m4a", RequestBody.create(MediaType.parse("audio/mp4"), new byte[]{0, 0, 0, 24})));
        // startSignedIn launches once unsigned, to keep the server config, then launches again
        // signed in as 1007.
        ProgramStart program = ChatPrograms.startSignedIn("1007");
        Activity main = program.controller.get();
        // Row 0 of the chat tab is the system-message row, so 1001's conversation is at position
        // 1.
        ChatPrograms.chatTab(program).getLayoutManager().findViewByPosition(1).performClick();
        // The click only records the intent, so the chat screen is built and set up from that
        // intent here.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<ChatRoomActivity> screen = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup();
        Activity chat = screen.get();
        program.settle();
        RecyclerView messages = chat.findViewById(R.id.recyclerView);
        // A duration of 3 is shown as 3 followed by two single quotes.
        assertTrue(ProgramStart.texts(messages).contains("3''"));

        // location: the device's last known place
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        here.setTime(System.currentTimeMillis());
        // simulateLocation gives the LocationManager this place as its last known location before
        // the location button is tapped.
        shadowOf((LocationManager) chat.getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
        // Both permissions are granted before the taps that need them.
        shadowOf(program.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO);
        // btn_add opens the panel that holds btn_location.
        chat.findViewById(R.id.btn_add).performClick();
        chat.findViewById(R.id.btn_location).performClick();
        program.settle();
        // The filter is on the sender uid 1007, so 1001's voice message is not counted and exactly
        // one row is expected.
        List<JSONObject> sent = server.state().where("privateMessages", "uid", "1007");
        assertEquals(1, sent.size());
        // Type 3 is the location message, next to 2 for the voice message above.
        assertEquals(3, sent.get(0).getIntValue("type"));
        assertEquals(31.2304, sent.get(0).getDoubleValue("lat"), 1e-6);
        // The place is shown to five decimals, so 31.2304 appears as 31.23040.
        assertTrue(ProgramStart.texts(messages).toString(), ProgramStart.texts(messages).contains("31.23040, 121.47370"));

        // a recording let go at once: too short, not sent
        chat.findViewById(R.id.btn_voice).performClick();
        View record = chat.findViewById(R.id.btn_voice_record);
        long down = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Down and up events are 300 ms apart in event time, under the one-second minimum.
        record.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper();
        // The toast uses its own view, so its text is read from R.id.message.
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals("录音时间太短", ((TextView) toast.findViewById(R.id.message)).getText().toString());

        // voice input: hold, speak, let go; nothing was recognised, so the dialog is as it was
        chat.findViewById(R.id.btn_voice_record_edit).performClick();
        program.settle();
        List<View> windows = ProgramStart.windows();
        // The last window from ProgramStart.windows is the newest one, which is the voice input
        // dialog.
        View dialog = windows.get(windows.size() - 1);
        View talk = dialog.findViewById(R.id.btn_input);
        talk.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Advancing the looper 2 s between down and up simulates holding the button.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        talk.dispatchTouchEvent(MotionEvent.obtain(down, down + 2000, MotionEvent.ACTION_UP, 5, 5, 0));
        program.settle();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tip).getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.group2).getVisibility());
        // The count is still 1, so voice input added no message.
        assertEquals(1, server.state().where("privateMessages", "uid", "1007").size());
        // The chat screen is destroyed before the main screen.
        screen.pause().stop().destroy();
        program.controller.pause().stop().destroy();
    }
}
