package com.valmetix.live.ui.activity;

import static com.valmetix.live.ui.activity.LiveRoomTestSupport.RoomMember;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.find;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.openFromHomeList;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.toastText;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.opensource.svgaplayer.SVGAImageView;
import com.valmetix.app.ProgramStart;
import com.valmetix.live.R;
import com.valmetix.stubserver.State;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The gift panel from the room's bottom bar: a gift sent costs its price (the balance falls, the
 * anchor's votes rise), reaches the room as SendGift with the gift its token stood for, and shows
 * as a banner and a chat line (a big gift also plays its effect, an SVGA movie the server made,
 * for its time); taps on the combo button send again and, when it runs out, the combo's end
 * (GiftEndNotice with the count) goes to the room. A count typed on the keypad sends that many.
 * The backpack tab sends the gifts held, whose count falls. Too few coins opens the charge dialog;
 * a guard gift asks for a guard. A site-wide gift notice shows even after one whose gift picture
 * didn't load.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftSheetTest {

    private final ProgramStart program = LiveRoomTestSupport.viewer();
    private final State state = program.server.state();

    @Test
    public void sendAGiftAndACombo() throws Exception {
        try (RoomMember other = new RoomMember(program.server, "1003", "1001")) {
            Activity room = openFromHomeList(program, "Evening songs");
            View sheet = openSheet(room);
            waitUntil("the balance", () -> "5000".equals(text(sheet, R.id.coin)));
            pick(sheet, "Rose");
            sheet.findViewById(R.id.btn_send).performClick();
            program.settle();
            assertEquals(4999, state.find("users", "id", "1007").getIntValue("coin"));
            assertEquals(5401, state.find("users", "id", "1001").getIntValue("votes"));
            JSONObject sent = other.next("SendGift");
            assertEquals("Gus", sent.getString("uname"));
            assertEquals("Rose", sent.getJSONObject("ct").getJSONObject("gift").getString("giftName"));
            assertEquals("4999", text(sheet, R.id.coin));
            waitUntil("the banner in the room", () -> find(room.getWindow().getDecorView(), "送Rose") != null);

            View combo = sheet.findViewById(R.id.circleBarView);
            assertEquals(View.VISIBLE, sheet.findViewById(R.id.btn_send_lian).getVisibility());
            combo.performClick();
            program.settle();
            combo.performClick();
            program.settle();
            assertEquals(4997, state.find("users", "id", "1007").getIntValue("coin"));
            assertNull("no end while the combo runs", other.next("GiftEndNotice", 500));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals(3, other.next("GiftEndNotice").getIntValue("giftnums"));
            waitUntil("the combo's chat line", () -> shows(room, "Gus：赠送3个"));
        }
    }

    @Test
    public void aBigGiftPlaysItsEffect() throws Exception {
        Activity room = openFromHomeList(program, "Evening songs");
        View sheet = openSheet(room);
        waitUntil("the gifts", () -> find(sheet, "Rocket") != null);
        pick(sheet, "Rocket");
        sheet.findViewById(R.id.btn_send).performClick();
        program.settle();
        SVGAImageView effect = room.findViewById(R.id.svgaImage);
        waitUntil("the rocket's movie plays", effect::isAnimating);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse("and stops after its time", effect.isAnimating());
    }

    @Test
    public void aCountFromTheKeypad() throws Exception {
        Activity room = openFromHomeList(program, "Evening songs");
        View sheet = openSheet(room);
        waitUntil("the gifts", () -> find(sheet, "Rose") != null);
        pick(sheet, "Rose");
        sheet.findViewById(R.id.btn_choose).performClick();
        program.settle();
        TextView custom = null;
        for (View window : ProgramStart.windows()) {
            custom = custom != null ? custom : find(window, "自定义");
        }
        custom.performClick();
        program.settle();
        View keypad = ((DialogFragment) ((FragmentActivity) room).getSupportFragmentManager()
                .findFragmentByTag("LiveGiftDialog")).getDialog().getWindow().getDecorView();
        keypad.findViewById(R.id.tv_count1).performClick();
        keypad.findViewById(R.id.tv_count2).performClick();
        keypad.findViewById(R.id.tv_confirm).performClick();
        program.settle();
        assertEquals("12", text(sheet, R.id.btn_choose));
        sheet.findViewById(R.id.btn_send).performClick();
        program.settle();
        assertEquals(4988, state.find("users", "id", "1007").getIntValue("coin"));
    }

    @Test
    public void sendFromTheBackpack() throws Exception {
        Activity room = openFromHomeList(program, "Evening songs");
        View sheet = openSheet(room);
        find(sheet, "背包").performClick();
        program.settle();
        waitUntil("the gifts held", () -> find(sheet, "5个") != null);
        View page = (View) find(sheet, "5个").getParent();
        pick(sheet, "5个");
        while (page.findViewById(R.id.btn_send) == null) {
            page = (View) page.getParent();
        }
        page.findViewById(R.id.btn_send).performClick();
        program.settle();
        assertEquals(4, state.where("backpack", "uid", "1007").get(0).getIntValue("nums"));
        assertEquals(5000, state.find("users", "id", "1007").getIntValue("coin"));
        assertEquals(5401, state.find("users", "id", "1001").getIntValue("votes"));
        waitUntil("the count left", () -> find(sheet, "4个") != null);
    }

    @Test
    public void tooFewCoinsTakesTheChargePath() throws Exception {
        state.find("users", "id", "1007").put("coin", 5);
        Activity room = openFromHomeList(program, "Evening songs");
        View sheet = openSheet(room);
        waitUntil("the gifts", () -> find(sheet, "Castle") != null);
        pick(sheet, "Castle");
        sheet.findViewById(R.id.btn_send).performClick();
        assertEquals("开通年守护才能赠送守护礼物", toastText());

        Thread.sleep(500); // the send button takes one tap in 500 ms
        pick(sheet, "Heart");
        sheet.findViewById(R.id.btn_send).performClick();
        program.settle();
        assertEquals("余额不足", toastText());
        assertNotNull("the charge dialog", ((FragmentActivity) room).getSupportFragmentManager().findFragmentByTag("PayDialog"));
        assertEquals(5, state.find("users", "id", "1007").getIntValue("coin"));
    }

    @Test
    public void aSiteWideNoticeFollowsOneWhoseGiftPictureFails() throws Exception {
        try (RoomMember other = new RoomMember(program.server, "1003", "1001")) {
            Activity room = openFromHomeList(program, "Evening songs");
            ShadowChoreographer.setPaused(true); // the clock stands: a notice shown stays on its way across
            other.send(siteWideNotice("Ann", program.server.baseUrl() + "/gifts/none.gif"));
            other.send(siteWideNotice("Ben", state.find("gifts", "id", "1").getString("gifticon")));
            waitUntil("the second notice shows", () -> holds(room.getWindow().getDecorView(), "Ben在Ava的直播间送出"));
        }
    }

    private static JSONObject siteWideNotice(String sender, String giftPicture) {
        JSONObject notice = new JSONObject();
        notice.put("_method_", "Giftsystem");
        notice.put("sendname", sender);
        notice.put("toname", "Ava");
        notice.put("giftimg", giftPicture);
        notice.put("giftnums", "99");
        return notice;
    }

    /** The bottom bar's gift button: the panel's content. */
    private View openSheet(Activity room) {
        room.findViewById(R.id.iv_gift).performClick();
        program.settle();
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) room).getSupportFragmentManager()
                .findFragmentByTag("LiveGiftDialog2");
        return sheet.getDialog().getWindow().getDecorView();
    }

    /** Taps the cell of the gift showing this text (its name or price). */
    private static void pick(View sheet, String name) {
        ((ViewGroup) find(sheet, name).getParent()).findViewById(R.id.radioButton).performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A text view under root holds this text, on screen or not (the notice scrolls in from off screen). */
    private static boolean holds(View root, String part) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) {
            return true;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (holds(((ViewGroup) root).getChildAt(i), part)) {
                return true;
            }
        }
        return false;
    }

    private static boolean shows(Activity room, String line) {
        for (String text : ProgramStart.texts(room.getWindow().getDecorView())) {
            if (text.contains(line)) {
                return true;
            }
        }
        return false;
    }
}
