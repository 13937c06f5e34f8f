/*
 * Drives user cards in rooms, signing in as a different user per test against a reset stub server.
 * Chat lines are sent from RoomMember connections with say or notice, and a card is opened by
 * clicking the name span of a line. Menu items are tapped on the topmost window with tapOnTop.
 * Effects are checked both in the messages the other members receive and in the server state
 * tables. say, openCard, top and tapOnTop are shared with other tests.
 */
package com.valmetix.live.ui.activity;

import static com.valmetix.live.ui.activity.LiveRoomTestSupport.RoomMember;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.call;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.openFromHomeList;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.toastText;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.app.ScreenTaps;
import com.valmetix.common.UserManager;
import com.valmetix.live.R;
import com.valmetix.main.ui.UserHomeActivity;
import com.valmetix.stubserver.StubServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A user's card in a room, opened from their name in the chat, and what its settings menu does
 * by the rights the server gives: the anchor names an admin and sees the admin list; an admin
 * mutes a viewer (whose next chat the chat server refuses until the mute ends) and kicks another;
 * the anchor mutes the viewer (the input closes) and kicks them: sent out, they can't come back.
 * The card's home page button opens the user's home, whose live badge leads back to the room.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomCardTest {

    /**
     * A plain program, not a viewer one, since each test picks who signs in.
     */
    private final ProgramStart program = new ProgramStart();

    /**
     * The reset comes first so the sign-in meets fresh data, and logout drops whatever user the
     * UserManager singleton still holds.
     */
    private ProgramStart signedIn(String uid) {
        program.server.reset();
        UserManager.getInstance().logout();
        program.signIn(uid);
        return program;
    }

    @Test
    public void theAnchorNamesAnAdminAndSeesTheAdminList() throws Exception {
        signedIn("1001");
        Activity room = openFromHomeList(program, "Evening songs");
        // Gus (1007) joins anchor 1001's room, where the signed-in user is the anchor.
        try (RoomMember gus = new RoomMember(program.server, "1007", "1001")) {
            say(gus, "1007", "Gus", "hi");
            openCard(program, room, "Gus：hi");
            assertTrue(top().contains("Gus"));
            tapOnTop(program, "设置");
            // The anchor's menu has five items, against the admin's three.
            assertEquals(List.of("禁言", "踢出", "设为管理", "管理员列表", "取消"), top());
            tapOnTop(program, "设为管理");
            // Gus's own connection receives setAdmin for himself, with action 1.
            JSONObject named = gus.next("setAdmin");
            assertEquals("1007", named.getString("touid"));
            assertEquals(1, named.getIntValue("action"));
            assertNotNull(program.server.state().find("roomAdmins", "uid", "1007"));

            tapOnTop(program, "设置");
            // Once Gus is named, the menu offers to cancel his admin role instead.
            assertTrue(top().contains("取消管理"));
            tapOnTop(program, "管理员列表");
            assertEquals(List.of("当前管理员（1）", "Gus"), top().subList(0, 2));
        }
    }

    @Test
    public void anAdminMutesOneViewerAndKicksAnother() throws Exception {
        signedIn("1007");
        StubServer server = program.server;
        // The anchor makes 1007 an admin before the room opens.
        call(server, "Live.setAdmin", "uid", "1001", "token", "token-1001", "liveuid", "1001", "touid", "1007");
        Activity room = openFromHomeList(program, "Evening songs");
        try (RoomMember anchor = new RoomMember(server, "1001", "1001");
             RoomMember emi = new RoomMember(server, "1005", "1001");
             RoomMember finn = new RoomMember(server, "1006", "1001")) {
            say(emi, "1005", "Emi", "hi");
            openCard(program, room, "Emi：hi");
            tapOnTop(program, "设置");
            assertEquals(List.of("禁言", "踢出", "取消"), top());
            tapOnTop(program, "禁言");
            tapOnTop(program, "1天");
            assertEquals("Emi被禁言1天", emi.next("ShutUpUser").getString("ct"));
            // The server records the one-day mute with type "day".
            assertEquals("day", server.state().find("shutUps", "touid", "1005").getString("type"));
            // Dropping what the anchor has received so far keeps the next SendMsg from being an
            // earlier line.
            anchor.received.clear();
            say(emi, "1005", "Emi", "still here");
            // The one-argument-plus-timeout next returns null when nothing arrives within 1500 ms.
            assertNull("the muted viewer's chat is refused", anchor.next("SendMsg", 1500));
            JSONObject settings = server.state().settings();
            // 2 × 24 × 3600 = 172800 s, two days, so the one-day mute has passed.
            settings.put("now", settings.getLongValue("now") + 2 * 24 * 3600);
            say(emi, "1005", "Emi", "back again");
            assertEquals("the mute ended after its day", "back again", anchor.next("SendMsg").getString("ct"));

            say(finn, "1006", "Finn", "yo");
            openCard(program, room, "Finn：yo");
            tapOnTop(program, "设置");
            tapOnTop(program, "踢出");
            assertEquals("1006", finn.next("KickUser").getString("touid"));
            JSONObject again = call(server, "Live.enterRoom", "uid", "1006", "token", "token-1006", "liveuid", "1001");
            // After the kick, entering again is refused with code 1006.
            assertEquals(1006, again.getIntValue("code"));
        }
    }

    @Test
    public void theCardOpensTheUsersHomeWhoseLiveBadgeLeadsBack() throws Exception {
        signedIn("1007");
        Activity room = openFromHomeList(program, "Evening songs");
        // The avatar opens the anchor Ava's card.
        room.findViewById(R.id.avatar).performClick();
        program.settle();
        tapOnTop(program, "主页");
        UserHomeActivity home = ScreenTaps.open(program, room);
        assertTrue(ScreenTaps.texts(home).contains("Ava"));
        ScreenTaps.tap(program, home, "直播中");
        // The live badge finishes the home page, which returns to the room it came from.
        assertTrue("back to the room it came from", home.isFinishing());
    }

    @Test
    public void aSuperAdminClosesTheLiveAndBansTheAnchor() throws Exception {
        signedIn("1007");
        // The super flag is set before entering, so the room loads with it.
        program.server.state().find("users", "id", "1007").put("issuper", 1);
        Activity room = openFromHomeList(program, "Any% tonight");
        try (RoomMember anchor = new RoomMember(program.server, "1002", "1002")) {
            room.findViewById(R.id.avatar).performClick();
            program.settle();
            tapOnTop(program, "设置");
            assertEquals(List.of("关闭直播", "关闭直播并禁播", "禁用账号", "取消"), top());
            tapOnTop(program, "禁用账号");
            assertEquals("直播已关闭，账号已禁用", toastText());
            assertNotNull("the room is told", anchor.next("stopLive"));
            assertEquals(0, program.server.state().find("lives", "uid", "1002").getIntValue("islive"));
            // Disabling the account also stops the live and sets the anchor's ban.
            assertEquals(1, program.server.state().find("users", "id", "1002").getIntValue("ban"));
        }
    }

    @Test
    public void theAnchorMutesThenKicksTheViewer() throws Exception {
        signedIn("1007");
        Activity room = openFromHomeList(program, "Any% tonight");
        // The anchor's credentials, room and target (1007), reused for both the mute and the kick.
        String[] anchorSession = {"uid", "1002", "token", "token-1002", "liveuid", "1002", "touid", "1007"};
        try (RoomMember anchor = new RoomMember(program.server, "1002", "1002")) {
            call(program.server, "Live.setShutUp", concat(anchorSession, "stream", "1002_1700000300", "type", "2", "time", "day"));
            // The app learns of the mute through the ShutUpUser chat notice addressed to 1007.
            anchor.send(notice("ShutUpUser", "Gus被禁言1天"));
            android.widget.EditText input = room.findViewById(R.id.et_content);
            waitUntil("the input closed", () -> !input.isEnabled());
            call(program.server, "Live.kicking", anchorSession);
            anchor.send(notice("KickUser", "Gus被踢出了直播间"));
            // The kick notice closes the room.
            waitUntil("sent out", room::isFinishing);
        }
        Activity main = program.controller.get();
        LiveRoomTestSupport.tapRoom(main, "Any% tonight");
        program.settle();
        assertEquals("你已被踢出直播间", toastText());
        // Drains every intent that main started; each must have no component, so no room opened.
        for (android.content.Intent i; (i = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNull("no room opens", i.getComponent());
        }
    }

    /**
     * A chat notice addressed to 1007, the user these tests sign in as.
     */
    private static JSONObject notice(String method, String text) {
        JSONObject msg = new JSONObject();
        msg.put("_method_", method);
        msg.put("touid", "1007");
        msg.put("ct", text);
        return msg;
    }

    private static String[] concat(String[] a, String... b) {
        String[] all = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    /**
     * Builds a SendMsg with action 0 and msgtype 2, which the room shows as "name：text".
     */
    static void say(RoomMember member, String uid, String name, String text) {
        JSONObject msg = new JSONObject();
        msg.put("_method_", "SendMsg");
        msg.put("action", 0);
        msg.put("msgtype", 2);
        msg.put("uid", uid);
        msg.put("uname", name);
        msg.put("ct", text);
        member.send(msg);
    }

    /** Taps the name of the chat line that shows line. */
    static void openCard(ProgramStart program, Activity room, String line) throws InterruptedException {
        // A one-element array lets the polling lambda hand back the view it found.
        TextView[] found = new TextView[1];
        waitUntil("the line " + line, () -> (found[0] = lineView(room.getWindow().getDecorView(), line)) != null);
        Spanned text = (Spanned) found[0].getText();
        // Clicks the first clickable span of the line, its name, directly instead of by touch.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(found[0]);
        program.settle();
    }

    /**
     * Depth-first: returns the first TextView whose text contains line, or null.
     */
    private static TextView lineView(View view, String line) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(line)) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = lineView(((android.view.ViewGroup) view).getChildAt(i), line);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the topmost window. */
    static List<String> top() {
        List<View> windows = ProgramStart.windows();
        // The last window is the topmost.
        return ProgramStart.texts(windows.get(windows.size() - 1));
    }

    static void tapOnTop(ProgramStart program, String text) {
        List<View> windows = ProgramStart.windows();
        TextView view = ScreenTaps.find(windows.get(windows.size() - 1), text);
        // The failure message lists the topmost window's texts.
        assertNotNull(text + " in " + top(), view);
        ScreenTaps.tap(program, view);
    }
}
