/*
 * Drives the report flows from user cards in the "Any% tonight" room and checks the rows the stub
 * server stores in its reports table. A card is opened by tapping the top bar avatar or, through
 * RoomCardTest.openCard, a chat line. Each tap acts on whatever window is topmost at that moment,
 * through tapOnTop.
 */
package com.valmetix.live.ui.activity;

import static com.valmetix.live.ui.activity.LiveRoomTestSupport.RoomMember;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.openFromHomeList;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.toastText;
import static com.valmetix.live.ui.activity.RoomCardTest.openCard;
import static com.valmetix.live.ui.activity.RoomCardTest.say;
import static com.valmetix.live.ui.activity.RoomCardTest.tapOnTop;
import static com.valmetix.live.ui.activity.RoomCardTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.app.ScreenTaps;
import com.valmetix.common.login.LoginHelper;
import com.valmetix.im.dialog.ChatRoomDialog;
import com.valmetix.live.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the anchor's card (the avatar of the top bar) a viewer follows the anchor and reports the
 * live: with no reason picked nothing is sent; a reason and words are; writes to the anchor; the
 * app's report page is this one. From another viewer's card,
 * the user report asks to confirm the reason, then sends it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    private final ProgramStart program = LiveRoomTestSupport.viewer();

    @Test
    public void followAndReportTheAnchor() throws Exception {
        Activity room = openFromHomeList(program, "Any% tonight");
        // The avatar opens the anchor's card as the topmost window.
        room.findViewById(R.id.avatar).performClick();
        program.settle();
        assertTrue(top().containsAll(List.of("Ben", "举报", "关注")));
        tapOnTop(program, "关注");
        // The card now shows the followed label, and the server holds one follows row for the
        // anchor, 1002.
        assertEquals("已关注", ScreenTaps.find(ProgramStart.windows().get(ProgramStart.windows().size() - 1), "已关注").getText().toString());
        assertEquals(1, program.server.state().where("follows", "touid", "1002").size());

        tapOnTop(program, "举报");
        // The report page is the activity started from the room by the card's report tap.
        Activity report = ScreenTaps.open(program, room);
        ScreenTaps.tap(program, report, "提交");
        assertEquals("请先选择举报理由", toastText());
        // Submitting with no reason only shows a toast, and the table stays empty.
        assertTrue(program.server.state().table("reports").isEmpty());

        ScreenTaps.tap(program, report, "涉嫌欺诈");
        ((EditText) report.findViewById(R.id.edit)).setText("fake prizes");
        ScreenTaps.tap(program, report, "提交");
        assertEquals("举报成功，我们会尽快处理", toastText());
        JSONObject sent = program.server.state().table("reports").get(0);
        assertEquals("1002", sent.getString("touid"));
        // The stored content joins the reason and the typed words with one space.
        assertEquals("涉嫌欺诈 fake prizes", sent.getString("content"));
        // A successful report closes the page.
        assertTrue(report.isFinishing());

        room.findViewById(R.id.avatar).performClick();
        program.settle();
        tapOnTop(program, "私信");
        // The private message dialog is tagged with its class's simple name.
        assertNotNull(((FragmentActivity) room).getSupportFragmentManager().findFragmentByTag(ChatRoomDialog.class.getSimpleName()));
        LoginHelper.openReport("1002"); // the chat's report: the same page
        // The page that openReport starts is the same LiveReportActivity.
        assertEquals(LiveReportActivity.class.getName(), shadowOf(program.app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reportAnotherViewer() throws Exception {
        Activity room = openFromHomeList(program, "Any% tonight");
        // Finn joins the anchor's room so that a line of his shows in the viewer's chat.
        try (RoomMember finn = new RoomMember(program.server, "1006", "1002")) {
            say(finn, "1006", "Finn", "spam spam");
            // The chat line reads "name：text", with a fullwidth colon.
            openCard(program, room, "Finn：spam spam");
            tapOnTop(program, "举报");
            tapOnTop(program, "举报昵称");
            // Choosing the reason brings up a confirmation before anything is sent.
            assertEquals("确定举报该用户吗？", top().get(0));
            tapOnTop(program, "确定");
            assertEquals("举报成功，我们会尽快处理", toastText());
            JSONObject sent = program.server.state().table("reports").get(0);
            assertEquals("1006", sent.getString("touid"));
            // The user report is stored against Finn with type "3".
            assertEquals("3", sent.getString("type"));
        }
    }
}
