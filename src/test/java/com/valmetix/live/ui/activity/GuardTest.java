/*
 * Buys guards as viewer 1007 in Ava's room (anchor 1001) and checks the buy dialog's texts, the
 * stub server's users and guards tables, and the BuyGuard message heard by a second room member.
 * `openBuy` taps the badge and settles the main looper so the buy dialog is shown before its views
 * are read. The last test instead calls GuardBuyDialog.show directly with null guard info. The
 * `fragment` and `text` helpers only look up views; a missing fragment or view fails with a cast
 * or null error.
 */
package com.valmetix.live.ui.activity;

import static com.valmetix.live.ui.activity.LiveRoomTestSupport.RoomMember;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.find;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.openFromHomeList;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.toastText;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.live.R;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.ui.dialog.GuardBuyDialog;
import com.valmetix.stubserver.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Guards from the room's bottom bar: the levels with their privileges and prices; buying one
 * takes its coins (the anchor's votes rise), keeps the guard with its end, tells the room
 * (BuyGuard) and shows the success dialog; the room's guard list then has the viewer. Too few
 * coins opens the charge dialog instead. Without guard info the buy dialog still opens on the
 * anchor.
 */
@RunWith(RobolectricTestRunner.class)
public class GuardTest {

    private final ProgramStart program = LiveRoomTestSupport.viewer();
    private final State state = program.server.state();

    @Test
    public void buyAGuardAndAppearInTheList() throws Exception {
        try (RoomMember other = new RoomMember(program.server, "1003", "1001")) {
            Activity room = openFromHomeList(program, "Evening songs");
            View buy = openBuy(room);
            // Month guard is selected when the dialog opens, priced at 300.
            assertEquals("开通Month guard：300钻石", text(buy, R.id.tv_guardCoin));
            find(buy, "Year guard").performClick();
            // Tapping another level rewrites the price line at once, with no settle.
            assertEquals("开通Year guard：3000钻石", text(buy, R.id.tv_guardCoin));
            buy.findViewById(R.id.btn_buy).performClick();
            // Buying first asks for confirmation in a separate dialog.
            Dialog confirm = ShadowDialog.getLatestDialog();
            confirm.findViewById(com.valmetix.common.R.id.btn_confirm).performClick();
            program.settle();

            // The starting balance of 5000 minus the year's 3000 leaves 2000.
            assertEquals(2000, state.find("users", "id", "1007").getIntValue("coin"));
            // The anchor's votes rise by the same 3000: 5400 + 3000 = 8400.
            assertEquals(8400, state.find("users", "id", "1001").getIntValue("votes"));
            JSONObject guard = state.find("guards", "uid", "1007");
            // Type 2 is the year level, the same value the room message carries as guard_type.
            assertEquals(2, guard.getIntValue("type"));
            // Subtracting 365 days of 86400 s each from the end time gives the purchase time in
            // seconds; state.now() is in milliseconds, hence the division by 1000.
            long bought = guard.getLongValue("endtime") - 365 * 86400;
            assertTrue(bought >= 1700400000L && bought <= state.now() / 1000);
            JSONObject told = other.next("BuyGuard");
            assertEquals("Gus", told.getString("uname"));
            assertEquals(2, told.getIntValue("guard_type"));
            assertNotNull("the success dialog", fragment(room, "GuardBuySuccessDialog"));

            // The guard list opens from a different button, and once the server answers it must
            // contain the buyer.
            room.findViewById(R.id.btn_guard).performClick();
            program.settle();
            View list = ((DialogFragment) fragment(room, "GuardListDialog")).getDialog().getWindow().getDecorView();
            waitUntil("the viewer among the guards", () -> find(list, "Gus") != null);
            assertEquals("守护(1)", text(list, R.id.tvGuardNum));
        }
    }

    @Test
    public void tooFewCoinsTakesTheChargePath() throws Exception {
        // 100 coins is below the 300 of the default Month level.
        state.find("users", "id", "1007").put("coin", 100);
        Activity room = openFromHomeList(program, "Evening songs");
        View buy = openBuy(room);
        buy.findViewById(R.id.btn_buy).performClick();
        // The toast is read without settling, so the balance check happens before any purchase
        // request.
        assertEquals("余额不足", toastText());
        assertNotNull("the charge dialog", fragment(room, "PayDialog"));
        // No guards row is written for the refused purchase.
        assertNull(state.find("guards", "uid", "1007"));
    }

    @Test
    public void theBuyDialogOpensWithoutGuardInfo() throws Exception {
        Activity room = openFromHomeList(program, "Evening songs");
        LiveRoomBean bean = room.getIntent().getParcelableExtra("liveBean");
        GuardBuyDialog.show(((FragmentActivity) room).getSupportFragmentManager(), null, bean);
        program.settle();
        View buy = ((DialogFragment) fragment(room, "GuardBuyDialog")).getDialog().getWindow().getDecorView();
        assertEquals("Ava", text(buy, R.id.tv_userName));
        // With null guard info the count field stays empty, while the anchor's name still comes
        // from the room bean.
        assertEquals("", text(buy, R.id.tv_guard_num));
    }

    private View openBuy(Activity room) {
        room.findViewById(R.id.iv_badge).performClick();
        program.settle();
        return ((DialogFragment) fragment(room, "GuardBuyDialog")).getDialog().getWindow().getDecorView();
    }

    /**
     * Returns the fragment untyped; callers cast it or only test it for null.
     */
    private static Object fragment(Activity room, String tag) {
        return ((FragmentActivity) room).getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
