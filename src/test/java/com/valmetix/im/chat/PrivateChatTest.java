package com.valmetix.im.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.common.UserManager;
import com.valmetix.common.model.UserBean;
import com.valmetix.im.R;
import com.valmetix.im.activity.ChatRoomActivity;
import com.valmetix.im.manager.ImManager;
import com.valmetix.stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Two users of the stand-in's data chat through the app's screens, one after the other on the
 * same device, as each signs in and the program starts: what one sends reaches the other's chat
 * tab with its unread count, the tab badge and the home page's count; opening the chat clears
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatTest {

    private ProgramStart program;
    private ActivityController<ChatRoomActivity> chatScreen;
    private StubServer server;

    @Before
    public void setUp() {
        server = ChatPrograms.reset();
    }

    @Test
    public void twoUsersExchangeTextAndAnImage() throws Exception {
        // Ava opens a chat with Gus (as his home page's private-message button does) and sends a
        // text and an image; an empty message is not sent.
        Activity main = start("1001");
        ChatRoomActivity.start(main, user("1007"), false, true);
        Activity chat = next(main);
        assertTrue(ProgramStart.texts(chat.getWindow().getDecorView()).contains("Gus"));
        chat.findViewById(R.id.btn_send).performClick();
        program.settle();
        assertEquals(0, server.state().table("privateMessages").size());
        ((TextView) chat.findViewById(R.id.edit)).setText("Hi Gus");
        chat.findViewById(R.id.btn_send).performClick();
        program.settle();
        sendImage(chat);
        List<JSONObject> sent = server.state().table("privateMessages");
        assertEquals(2, sent.size());
        assertEquals("Hi Gus", sent.get(0).getString("content"));
        String url = sent.get(1).getString("url");
        assertTrue(url, server.state().files().containsKey(url.substring(url.lastIndexOf('/') + 1)));
        RecyclerView messages = chat.findViewById(R.id.recyclerView);
        assertEquals(2, messages.getAdapter().getItemCount());
        assertTrue(ProgramStart.texts(messages).contains("Hi Gus"));
        closeChat();

        // Gus starts the app: Ava's chat with 2 unread, and the tab badge says 2.
        main = start("1007");
        RecyclerView list = ChatPrograms.chatTab(program);
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("Ava", text(row, R.id.name));
        assertEquals("[图片]", text(row, R.id.msg));
        assertEquals("2", text(row, R.id.red_point));
        assertEquals("2", ChatPrograms.badge(main));
        TextView homeBadge = main.findViewById(com.valmetix.main.R.id.tv_msg_num);
        assertEquals(View.VISIBLE, homeBadge.getVisibility());
        assertEquals("2", homeBadge.getText().toString());

        // Opening it clears the count and the badge; Gus sees both messages and answers.
        row.performClick();
        chat = next(main);
        assertTrue(ProgramStart.texts(chat.getWindow().getDecorView()).contains("Hi Gus"));
        assertEquals(View.INVISIBLE, list.getLayoutManager().findViewByPosition(1).findViewById(R.id.red_point).getVisibility());
        assertEquals("0", ChatPrograms.badge(main));
        assertEquals(View.INVISIBLE, homeBadge.getVisibility());
        ((TextView) chat.findViewById(R.id.edit)).setText("Hello Ava");
        chat.findViewById(R.id.btn_send).performClick();
        program.settle();
        closeChat();

        // Ava again: Gus's chat with 1 unread, the image opens in the zoom viewer.
        main = start("1001");
        list = ChatPrograms.chatTab(program);
        row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("Gus", text(row, R.id.name));
        assertEquals("Hello Ava", text(row, R.id.msg));
        assertEquals("1", text(row, R.id.red_point));
        row.performClick();
        chat = next(main);
        messages = chat.findViewById(R.id.recyclerView);
        assertEquals(3, messages.getAdapter().getItemCount());
        int windows = ProgramStart.windows().size();
        messages.getLayoutManager().findViewByPosition(1).findViewById(R.id.img).performClick();
        program.settle();
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        List<View> shown = ProgramStart.windows();
        assertEquals(windows + 1, shown.size());
        RecyclerView zoom = shown.get(shown.size() - 1).findViewById(R.id.recyclerView);
        assertNotNull(zoom.getAdapter());
        assertEquals(1, zoom.getAdapter().getItemCount());
    }

    @After
    public void tearDown() {
        if (chatScreen != null) {
            chatScreen.pause().stop().destroy();
        }
        program.controller.pause().stop().destroy();
    }

    /** The program started with uid signed in (the previous screen closed, its user signed out). */
    private Activity start(String uid) throws Exception {
        if (program != null) {
            program.controller.pause().stop().destroy();
            UserManager.getInstance().logout();
            ImManager.getInstance().logout();
        }
        program = new ProgramStart();
        program.signIn(uid);
        return program.launch();
    }

    /** The screen the app asked for, opened. */
    private Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        chatScreen = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup();
        program.settle();
        return chatScreen.get();
    }

    /** Back from the chat: it closes. */
    private void closeChat() {
        chatScreen.get().onBackPressed();
        chatScreen.pause().stop().destroy();
        chatScreen = null;
        program.settle();
    }

    /** More, image: the gallery answers with a picture. */
    private void sendImage(Activity chat) throws Exception {
        shadowOf(program.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        chat.findViewById(R.id.btn_add).performClick();
        chat.findViewById(R.id.btn_img).performClick();
        program.settle();
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        File picture = new File(program.app.getCacheDir(), "beach.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        program.settle();
    }

    private UserBean user(String uid) {
        return JSON.parseObject(server.state().find("users", "id", uid).toJSONString(), UserBean.class);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
