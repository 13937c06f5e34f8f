/*
 * Checks red packs in the "Evening songs" room: each test sends a pack through the send dialog,
 * then robs it through direct Red.robRed server calls and through the list and rob dialogs. The
 * tests read balances from the stub server's state and read texts from the dialogs. Each rob or
 * detail dialog is found as a child of the red pack list dialog, so the list has to be open first.
 */
package com.valmetix.live.ui.activity;

import static com.valmetix.live.ui.activity.LiveRoomTestSupport.RoomMember;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.call;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.find;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.openFromHomeList;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.live.R;
import com.valmetix.stubserver.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Red packs from the portrait room: a lucky pack sent takes its coins and tells the room (SendRed);
 * another viewer and the sender each rob a random share, and the shares add up to the pack, as
 * its details show. An equal pack gives every robber the same coins; once its shares are gone a
 * rob gets nothing, and the list opens the pack's details.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPackTest {

    /**
     * Sent as "stream" with redid 1 on every direct rob, the id the one pack each test sends is
     * robbed by.
     */
    private static final String STREAM = "1001_1700000000";

    /**
     * JUnit builds a new instance for each test, so every test gets its own viewer program, and
     * state is taken from that program's server.
     */
    private final ProgramStart program = LiveRoomTestSupport.viewer();
    private final State state = program.server.state();

    @Test
    public void aLuckyPackSharedOut() throws Exception {
        try (RoomMember other = new RoomMember(program.server, "1003", "1001")) {
            Activity room = openFromHomeList(program, "Evening songs");
            View send = openSend(room);
            ((EditText) send.findViewById(R.id.edit_count_psq)).setText("2");
            ((EditText) send.findViewById(R.id.edit_title)).setText("Lucky you");
            send.findViewById(R.id.btn_send).performClick();
            program.settle();
            // The sender (user 1007) pays the whole pack, 100 coins: 5000 - 100 = 4900.
            assertEquals(4900, state.find("users", "id", "1007").getIntValue("coin"));
            // The room member 1003 hears the SendRed notice, which carries the sender's name.
            assertEquals("Gus", other.next("SendRed").getString("uname"));

            // Chloe robs directly against the server, so only the sender's share goes through the
            // UI.
            JSONObject chloe = call(program.server, "Red.robRed", "uid", "1003", "token", "token-1003",
                    "stream", STREAM, "redid", "1");
            long first = chloe.getLongValue("win");
            // A random share of 1 to 99 leaves at least 1 coin of the 100 for the second robber.
            assertTrue(first >= 1 && first <= 99);

            View rob = openRob(room);
            rob.findViewById(R.id.btn_rob).performClick();
            program.settle();
            // The sender's share is read from the rob dialog's win_coin text.
            long second = Long.parseLong(text(rob, R.id.win_coin));
            assertEquals(100, first + second);
            // The robbed coins go back to the sender: 4900 + second.
            assertEquals(4900 + second, state.find("users", "id", "1007").getLongValue("coin"));

            rob.findViewById(R.id.btn_detail).performClick();
            program.settle();
            // The detail dialog is a child of the list dialog, so it is looked up through listed.
            View detail = listed(room, "RedPackDetailDialog");
            // Polls until both robbers' names are in the detail view.
            waitUntil("who robbed it", () -> find(detail, "Chloe") != null && find(detail, "Gus") != null);
            assertEquals("已领取2/2个，共100", text(detail, R.id.count));
        }
    }

    @Test
    public void anEqualPackRunsOut() throws Exception {
        Activity room = openFromHomeList(program, "Evening songs");
        View send = openSend(room);
        // btn_pj switches to the equal form, with coins per share (edit_coin_pj) and count
        // (edit_count_pj); 5 x 2 = 10 coins in all.
        send.findViewById(R.id.btn_pj).performClick();
        ((EditText) send.findViewById(R.id.edit_coin_pj)).setText("5");
        ((EditText) send.findViewById(R.id.edit_count_pj)).setText("2");
        send.findViewById(R.id.btn_send).performClick();
        program.settle();
        // 5000 - 10 = 4990.
        assertEquals(4990, state.find("users", "id", "1007").getIntValue("coin"));
        for (String uid : new String[]{"1003", "1002"}) {
            assertEquals(5, call(program.server, "Red.robRed", "uid", uid, "token", "token-" + uid,
                    "stream", STREAM, "redid", "1").getIntValue("win"));
        }
        // A third rob after both shares are gone wins 0 and gets the sold-out message.
        JSONObject late = call(program.server, "Red.robRed", "uid", "1005", "token", "token-1005",
                "stream", STREAM, "redid", "1");
        assertEquals(0, late.getIntValue("win"));
        assertEquals("红包已经被抢完了", late.getString("msg"));

        openList(room).findViewById(R.id.btn_rob).performClick(); // nothing left: its details
        program.settle();
        assertEquals("已领取2/2个，共10", text(listed(room, "RedPackDetailDialog"), R.id.count));
        // The sender never robbed this pack, so the balance stays at 4990.
        assertEquals(4990, state.find("users", "id", "1007").getIntValue("coin"));
    }

    /**
     * Taps the room's red pack icon and returns the content of the SendRedPackDialog fragment.
     */
    private View openSend(Activity room) {
        room.findViewById(R.id.ivSendRedPack).performClick();
        program.settle();
        return dialog(room, "SendRedPackDialog");
    }

    /**
     * Opens the room's pack list and asserts that it shows exactly one pack.
     */
    private View openList(Activity room) {
        room.findViewById(R.id.btn_red_pack).performClick();
        program.settle();
        View list = dialog(room, "RedPackListDialog");
        assertEquals("共1个红包", text(list, R.id.count));
        return list;
    }

    /** The room's red packs, then the first one to rob. */
    private View openRob(Activity room) {
        openList(room).findViewById(R.id.btn_rob).performClick();
        program.settle();
        return listed(room, "RobRedPackDialog");
    }

    /** A dialog the red pack list opened. */
    private static View listed(Activity room, String tag) {
        // Fails with NullPointerException if the list dialog or the tagged child is not showing.
        DialogFragment packs = (DialogFragment) ((FragmentActivity) room).getSupportFragmentManager()
                .findFragmentByTag("RedPackListDialog");
        // The decor view lets findViewById reach the dialog's content.
        return ((DialogFragment) packs.getChildFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    private static View dialog(Activity room, String tag) {
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) room).getSupportFragmentManager().findFragmentByTag(tag);
        // Dialogs tagged in the activity's own fragment manager, not in the list's.
        return dialog.getDialog().getWindow().getDecorView();
    }

    private static String text(View root, int id) {
        // Throws if id is absent from root or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
