package com.valmetix.live.ui.activity;

import static com.valmetix.live.ui.activity.LiveRoomTestSupport.RoomMember;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.danmaku;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.openFromHomeList;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.toastText;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.im.model.event.SessionUnreadCount;
import com.valmetix.live.R;
import com.valmetix.live.ui.dialog.LiveChatInputDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.plugins.RxJavaPlugins;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Chat in a room: what the viewer types in the bottom bar reaches the others in the room (and
 * comes back to the viewer's own chat), what another member says shows in the viewer's chat and
 * its danmaku, and so does another viewer coming in (the count grows); a tap on the room lights it;
 * a
 * fourth message within 3 s is held back with the code's notice; a viewer below the room's speaking
 * level is refused with the code's notice, one at it speaks. The input takes 30 characters;
 * tapping it opens the chat input dialog, which sends too; the private messages' unread count shows
 * on the bar. A VIP whose level icon can't be loaded comes in without stopping the app.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomChatTest {

    private final ProgramStart program = LiveRoomTestSupport.viewer();

    @Test
    public void chatBothWaysAndTheFourthMessageHeldBack() throws Exception {
        program.server.state().table("roomAdmins").add(new JSONObject().fluentPut("liveuid", "1001").fluentPut("uid", "1007"));
        program.server.state().settings().put("speakLimit", 8); // Gus's own level
        try (RoomMember anchor = new RoomMember(program.server, "1001", "1001")) {
            Activity room = openFromHomeList(program, "Evening songs");
            EditText input = room.findViewById(R.id.et_content);

            send(input, "hello all");
            JSONObject said = anchor.next("SendMsg");
            assertNotNull("the anchor hears the viewer", said);
            assertEquals("hello all", said.getString("ct"));
            assertEquals("an admin of the room speaks as its manager", 40, said.getIntValue("usertype"));
            assertEquals("Gus", said.getString("uname"));
            waitUntil("the viewer's own line", () -> shows(room, "Gus：hello all"));

            JSONObject reply = new JSONObject();
            reply.put("_method_", "SendMsg");
            reply.put("action", 0);
            reply.put("msgtype", 2);
            reply.put("uid", "1001");
            reply.put("uname", "Ava");
            reply.put("level", 3);
            reply.put("isAnchor", 1);
            reply.put("ct", "welcome Gus");
            anchor.send(reply);
            assertEquals("welcome Gus", anchor.next("SendMsg").getString("ct")); // its own, back
            waitUntil("the anchor's line", () -> shows(room, "Ava：welcome Gus"));
            waitUntil("and its danmaku", () -> danmaku(room.getWindow().getDecorView(), "welcome Gus"));

            try (RoomMember other = new RoomMember(program.server, "1003", "1001")) {
                waitUntil("another viewer comes in", () -> shows(room, "Chloe 进入了直播间")
                        && ProgramStart.texts(room.getWindow().getDecorView()).contains("322"));
            }
            room.findViewById(R.id.root).performClick(); // a tap on the room lights it
            JSONObject light = anchor.next("SendMsg");
            assertEquals("点亮了", light.getString("ct"));
            assertTrue(light.getIntValue("heart") > 0);
            waitUntil("the light's line", () -> shows(room, "Gus：点亮了"));

            send(input, "two");
            send(input, "three");
            send(input, "four");
            assertEquals("弹幕发送频繁, 休息一下吧", toastText());
            assertEquals("two", anchor.next("SendMsg").getString("ct"));
            assertEquals("three", anchor.next("SendMsg").getString("ct"));
            assertNull("the fourth is not sent", anchor.next("SendMsg", 2000));
        }
    }

    @Test
    public void aViewerBelowTheSpeakingLevelIsRefused() throws Exception {
        program.server.state().settings().put("speakLimit", 10); // Gus is level 8
        try (RoomMember anchor = new RoomMember(program.server, "1001", "1001")) {
            Activity room = openFromHomeList(program, "Evening songs");
            send(room.findViewById(R.id.et_content), "hi from Gus");
            assertEquals("等级达到10级才能发言", toastText());
            assertNull("nothing is sent", anchor.next("SendMsg", 2000));
        }
    }

    @Test
    public void aSuperAdminsChatCarriesTheSuperFlag() throws Exception {
        program.server.state().find("users", "id", "1007").put("issuper", 1);
        try (RoomMember anchor = new RoomMember(program.server, "1001", "1001")) {
            Activity room = openFromHomeList(program, "Evening songs");
            send(room.findViewById(R.id.et_content), "hello");
            JSONObject said = anchor.next("SendMsg");
            assertEquals("hello", said.getString("ct"));
            assertEquals("enterRoom's issuper goes out with the line", 1, said.getIntValue("issuper"));
        }
    }

    @Test
    public void inputDialogLengthLimitAndUnreadBadge() throws Exception {
        try (RoomMember anchor = new RoomMember(program.server, "1001", "1001")) {
            Activity room = openFromHomeList(program, "Evening songs");
            EditText input = room.findViewById(R.id.et_content);
            input.setText("0123456789012345678901234567890123456789");
            assertEquals(30, input.getText().length());
            assertEquals("最多只能输入30个字", toastText());

            input.performClick();
            program.settle();
            DialogFragment dialog = (DialogFragment) ((FragmentActivity) room).getSupportFragmentManager()
                    .findFragmentByTag(LiveChatInputDialog.class.getSimpleName());
            EditText dialogInput = dialog.getDialog().findViewById(R.id.input);
            dialogInput.setText("from the dialog");
            dialog.getDialog().findViewById(R.id.btn_send).performClick();
            assertEquals("from the dialog", anchor.next("SendMsg").getString("ct"));

            TextView unread = room.findViewById(R.id.tv_msg_num);
            assertEquals(View.GONE, unread.getVisibility());
            EventBus.getDefault().post(new SessionUnreadCount("1")); // a private message came in
            waitUntil("the unread badge", () -> unread.getVisibility() == View.VISIBLE);
            assertEquals("1", unread.getText().toString());
        }
    }

    @Test
    public void aVipComesInWhoseLevelIconIsGone() throws Exception {
        program.server.state().find("users", "id", "1003").put("vip_type", 1);
        program.server.state().find("levels", "levelid", 1).put("thumb", "/level/gone.gif"); // Chloe's, not to be had
        List<Throwable> unhandled = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(unhandled::add); // on a phone: the app stops
        try (RoomMember anchor = new RoomMember(program.server, "1001", "1001")) {
            Activity room = openFromHomeList(program, "Evening songs");
            try (RoomMember other = new RoomMember(program.server, "1003", "1001")) {
                waitUntil("Chloe comes in", () -> ProgramStart.texts(room.getWindow().getDecorView()).contains("322"));
                program.settle();
            }
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals(new ArrayList<Throwable>(), unhandled);
    }

    private static void send(EditText input, String text) {
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /** A chat line shows this (its badges come first). */
    private static boolean shows(Activity room, String line) {
        for (String text : ProgramStart.texts(room.getWindow().getDecorView())) {
            if (text.contains(line)) {
                return true;
            }
        }
        return false;
    }
}
