package com.valmetix.im.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.im.R;
import com.valmetix.im.activity.ChatRoomActivity;
import com.valmetix.im.activity.SystemMessageActivity;
import com.valmetix.im.manager.ImManager;
import com.valmetix.stubserver.StubServer;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The chat tab of a signed-in user (Gus, 1007) as the program shows it from its start: the
 * conversations others started (sent from their devices through the stand-in), newest first with
 * their unread counts, one arriving while the tab is open, one swiped away; the system-message
 * row with the server's latest message and its red point, which opens the system messages;
 * nothing but that row while private messages are switched off; the unread count kept from an
 * earlier start on the tab at once; and a new sender's messages of one pick-up in one row.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatListTest {

    private ProgramStart program;
    private StubServer server;

    @Before
    public void setUp() {
        server = ChatPrograms.reset();
    }

    @After
    public void tearDown() {
        program.controller.pause().stop().destroy();
    }

    @Test
    public void conversationsArriveWithTheirUnreadCountsAndSwipeAway() throws Exception {
        sendText("1001", "Are you on tonight?");
        sendText("1002", "Thanks for the follow");
        program = ChatPrograms.startSignedIn("1007");
        RecyclerView list = ChatPrograms.chatTab(program);
        assertEquals("Ben", text(list, 1, R.id.name));
        assertEquals("Thanks for the follow", text(list, 1, R.id.msg));
        assertEquals("1", text(list, 1, R.id.red_point));
        assertEquals("Ava", text(list, 2, R.id.name));
        assertEquals("2", ImManager.getInstance().getUnreadCount());

        // a message while the tab is open: picked up a few seconds later, on top
        sendText("1003", "Hi from Chloe");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        program.settle();
        assertEquals("Chloe", text(list, 1, R.id.name));
        assertEquals("1", text(list, 1, R.id.red_point));

        // Ava's conversation swiped away: gone from the list, the store and the unread total
        swipeLeft(list, list.getLayoutManager().findViewByPosition(3));
        assertTrue(ProgramStart.texts(list).toString(), !ProgramStart.texts(list).contains("Ava"));
        assertEquals("1003,1002", ImManager.getInstance().getConversationUids());
        assertEquals("2", ImManager.getInstance().getUnreadCount());
    }

    @Test
    public void systemMessagesShowUnderTheirRow() throws Exception {
        program = ChatPrograms.startSignedIn("1007");
        RecyclerView list = ChatPrograms.chatTab(program);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Your sign-in bonus is waiting.", text(list, 0, R.id.msg));
        assertEquals(View.VISIBLE, row.findViewById(R.id.red_point).getVisibility());

        // one more from the platform: the row shows it at the next pick-up
        JSONObject notice = new JSONObject(true);
        notice.put("id", "3");
        notice.put("touid", "");
        notice.put("content", "Maintenance tonight");
        notice.put("time", 1700390000);
        server.state().table("systemMessages").add(notice);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        program.settle();
        assertEquals("Maintenance tonight", text(list, 0, R.id.msg));

        // the row opens them all, newest first; the red point goes
        row.performClick();
        Intent intent = shadowOf(program.controller.get()).getNextStartedActivity();
        Activity messages = Robolectric.buildActivity(SystemMessageActivity.class, intent).setup().get();
        program.settle();
        List<String> shown = ProgramStart.texts(messages.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.indexOf("Maintenance tonight") < shown.indexOf("Welcome to Valmetix live!"));
        assertTrue(shown.contains("Your sign-in bonus is waiting."));
        assertEquals(View.INVISIBLE, row.findViewById(R.id.red_point).getVisibility());
    }

    @Test
    public void privateMessagesSwitchedOffShowNoConversations() throws Exception {
        server.state().settings().getJSONObject("config").put("private_letter_switch", 0);
        sendText("1001", "Are you on tonight?");
        program = ChatPrograms.startSignedIn("1007");
        RecyclerView list = ChatPrograms.chatTab(program);
        assertEquals("1", ImManager.getInstance().getUnreadCount());
        List<String> shown = ProgramStart.texts(list);
        assertTrue(shown.toString(), shown.contains("系统消息") && !shown.contains("Ava"));
    }

    @Test
    public void keptUnreadMessagesShowOnTheTabAtStart() throws Exception {
        sendText("1001", "Are you on tonight?");
        sendText("1001", "The stream starts at eight");
        program = ChatPrograms.startSignedIn("1007");
        program.controller.pause().stop().destroy();

        // started again: nothing new to pick up, the two kept messages count at once
        ShadowLog.clear();
        program = new ProgramStart();
        program.signIn("1007");
        Activity main = program.launch();
        assertEquals("2", ChatPrograms.badge(main));
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertTrue(item.msg, !String.valueOf(item.msg).contains("NullPointerException")
                    && !(item.throwable instanceof NullPointerException));
        }

        // Ava's conversation read: the count goes
        RecyclerView list = ChatPrograms.chatTab(program);
        list.getLayoutManager().findViewByPosition(1).performClick();
        ActivityController<ChatRoomActivity> chat = Robolectric.buildActivity(ChatRoomActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        program.settle();
        assertEquals("0", ChatPrograms.badge(main));
        chat.pause().stop().destroy();
    }

    @Test
    public void aNewSenderIsListedOnceWithItsLastMessage() throws Exception {
        sendText("1001", "Are you on tonight?");
        program = ChatPrograms.startSignedIn("1007");
        RecyclerView list = ChatPrograms.chatTab(program);

        // one pick-up: two from Dev (not listed yet), one more from Ava
        sendText("1004", "Dev says hi from the next room");
        sendText("1004", "Dev again: want to do a PK later?");
        sendText("1001", "The stream starts at eight");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        program.settle();
        List<String> shown = ProgramStart.texts(list);
        assertEquals(shown.toString(), 1, Collections.frequency(shown, "Dev"));
        assertEquals(shown.toString(), 1, Collections.frequency(shown, "Ava"));
        assertEquals("Dev", text(list, 1, R.id.name));
        assertEquals("Dev again: want to do a PK later?", text(list, 1, R.id.msg));
        assertEquals("2", text(list, 1, R.id.red_point));
        assertEquals("2", text(list, 2, R.id.red_point));
    }

    private void sendText(String uid, String text) throws Exception {
        ChatPrograms.sendAs(server, uid, "1007", new MultipartBody.Builder()
                .addFormDataPart("type", "0").addFormDataPart("content", text));
    }

    /** A finger drawn from the row's right edge to the left, then the row's swipe-out. */
    private void swipeLeft(RecyclerView list, View row) {
        long down = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        float x = row.getRight() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            x -= row.getWidth() / 10f;
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        program.settle();
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }
}
