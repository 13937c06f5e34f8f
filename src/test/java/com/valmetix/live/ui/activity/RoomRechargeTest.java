/*
 * Leads viewer 1007, holding 5 coins, into a timed room and lets a minute pass so the room asks
 * for a recharge. It then drives the PayDialog, found by its fragment tag. pay() picks an option
 * row and a method row and taps 立即支付. The tests then compare the chargeOrders table, the user's
 * coin field and the cached UserBean. PayTask.answerForTests decides the Alipay result a test
 * receives, and the @After hook clears it and tears down the last screen after each test.
 */
package com.valmetix.live.ui.activity;

import static com.valmetix.live.ui.activity.LiveRoomTestSupport.find;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.startedScreen;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.tapRoom;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.toastText;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.valmetix.app.ProgramStart;
import com.valmetix.common.PaySuccessActivity;
import com.valmetix.common.R;
import com.valmetix.common.UserManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A viewer short of coins in a timed room is led to the charge dialog: the server's options and
 * pay methods; paying makes one order at the option's price, and only a paid answer of Alipay
 * credits its coins, which refreshes the balance and lets the room charge on.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomRechargeTest {

    private final ProgramStart program = LiveRoomTestSupport.viewer();
    /**
     * The tests read these same objects after paying and expect them to show the server's changes,
     * so each is looked up only once, at construction.
     */
    private final JSONObject viewer = program.server.state().find("users", "id", "1007");
    private final List<JSONObject> orders = program.server.state().table("chargeOrders");

    @After
    public void leaveUnpaid() {
        PayTask.answerForTests(null);
        LiveRoomTestSupport.lastScreen.pause().stop().destroy(); // out of the room and its events
    }

    @Test
    public void anUnpaidRechargeLeavesTheBalance() throws Exception {
        View dialog = chargeDialogInRoom();
        assertTrue(ProgramStart.texts(dialog).containsAll(
                Arrays.asList("余额：5Diamonds", "60", "￥6", "300", "￥30", "赠送30Diamonds", "Alipay", "WeChat Pay")));
        // The option of 300 coins costs ￥30, so the one order has money "30". Its status stays 0
        // because no paid answer was set, and coin stays 5 both on the server and in UserManager's
        // cached bean.
        pay(dialog, "300", "Alipay");
        waitUntil("told", () -> "支付已取消".equals(toastText()));
        assertEquals(1, orders.size());
        assertEquals("30", orders.get(0).getString("money"));
        assertEquals(0, orders.get(0).getIntValue("status"));
        assertEquals(5, viewer.getLongValue("coin"));
        assertEquals("5", UserManager.getInstance().getUserBean().getCoin());
    }

    @Test
    public void aPaidRechargeCreditsOnceAndTheRoomChargesOn() throws Exception {
        View dialog = chargeDialogInRoom();
        // This test sets the Alipay answer before paying; anUnpaidRechargeLeavesTheBalance sets
        // none and gets 支付已取消.
        PayTask.answerForTests("9000");
        pay(dialog, "300", "Alipay");
        // After the credit the room pays again, and waiting for Live.roomCharge in the call log
        // shows that this charge-on step ran.
        waitUntil("the room paid again", () -> program.server.calls().contains("Live.roomCharge"));
        program.settle();
        assertEquals(1, orders.get(0).getIntValue("status"));
        // 5 coins plus 300 and the 30 bonus make 335; one 10-coin room charge leaves 325 on the
        // server, while the cached bean still reads 335 from the credit.
        assertEquals(5 + 330 - 10, viewer.getLongValue("coin"));
        assertEquals("335", UserManager.getInstance().getUserBean().getCoin());
        assertEquals(PaySuccessActivity.class.getName(),
                shadowOf(LiveRoomTestSupport.lastScreen.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatWithoutItsAppOrdersNothing() throws Exception {
        pay(chargeDialogInRoom(), "60", "WeChat Pay");
        // Only Alipay's package is installed in chargeDialogInRoom, so choosing WeChat Pay shows
        // 您没有安装微信 and no order is written.
        assertEquals("您没有安装微信", toastText());
        assertTrue(orders.isEmpty());
    }

    /** From the start into the timed room with 5 coins; the first minute asks to recharge; yes. */
    private View chargeDialogInRoom() throws Exception {
        // 5 coins are below the price of 10 per minute, so the first minute's charge cannot be
        // paid.
        viewer.put("coin", 5);
        // Alipay's package is registered with the shadow package manager and WeChat's is not,
        // which weChatWithoutItsAppOrdersNothing depends on.
        installApp("com.eg.android.AlipayGphone");
        AppCompatActivity main = (AppCompatActivity) program.launch();
        tapRoom(main, "Guitar requests");
        program.settle();
        // The first dialog is the timed room's price question, and confirming it starts the room.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        AppCompatActivity room = (AppCompatActivity) startedScreen(program, main);
        // A minute on the main looper brings the first timed charge; 5 coins cannot cover it, so
        // the recharge question appears and is confirmed next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        program.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        program.settle();
        DialogFragment charge = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("PayDialog");
        return charge.getDialog().getWindow().getDecorView();
    }

    private void pay(View dialog, String option, String method) {
        row(find(dialog, option)).performClick();
        row(find(dialog, method)).performClick();
        find(dialog, "立即支付").performClick();
        program.settle();
    }

    /**
     * Climbs from a matched text view to the RecyclerView item that holds it, so the click goes to
     * the whole row.
     */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private void installApp(String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        shadowOf(program.app.getPackageManager()).installPackage(app);
    }
}
