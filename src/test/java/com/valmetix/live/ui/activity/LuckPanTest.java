/*
 * Checks the luck pan of a viewer's portrait room against the server's state. The test opens the
 * pan sheet, spins ten turns and checks the coin balance and the luckPanRecords table against the
 * prizes on screen. It then checks the wins list and the rules page, and finally lowers the
 * balance below the price of ten turns to check that nothing is charged or recorded.
 */
package com.valmetix.live.ui.activity;

import static com.valmetix.live.ui.activity.LiveRoomTestSupport.openFromHomeList;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.toastText;
import static com.valmetix.live.ui.activity.RoomCardTest.tapOnTop;
import static com.valmetix.live.ui.activity.RoomCardTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.live.R;
import com.valmetix.stubserver.State;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The portrait room's luck pan: ten turns take their coins, the wheel spins and shows the prizes
 * the server drew (kept in the viewer's wins and backpack); the wins list and the rules page; a
 * turn the coins don't cover takes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class LuckPanTest {

    /**
     * A field initializer, so each test gets a fresh program and a server that has been reset.
     */
    private final ProgramStart program = LiveRoomTestSupport.viewer();

    @Test
    public void turnsTakeCoinsAndRecordTheWins() throws Exception {
        Activity room = openFromHomeList(program, "Evening songs");
        Thread.sleep(550); // ClickGuard
        room.findViewById(R.id.btn_luck_pan).performClick();
        program.settle();
        // The sheet has to show both turn options with their prices before any tap.
        assertTrue(top().toString(), top().containsAll(List.of("转1次", "10Diamonds", "转10次", "100Diamonds")));

        tapOnTop(program, "转10次");
        // Runs the main looper clock two seconds ahead so the wheel's animation finishes and the
        // results appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the wheel stops
        State state = program.server.state();
        // Ten turns cost 100, as the sheet shows, so 4900 is the balance after exactly one charge.
        assertEquals(4900, state.find("users", "id", "1007").getIntValue("coin"));
        List<JSONObject> wins = state.where("luckPanRecords", "uid", "1007");
        assertTrue(!wins.isEmpty());
        for (JSONObject win : wins) {
            // Each record the server drew has to appear on the result as its name, then "x", then
            // its count.
            assertTrue(top().contains(win.getString("name") + "x" + win.getString("nums")));
        }
        tapOnTop(program, "确定");
        tapOnTop(program, "中奖记录");
        for (JSONObject win : wins) {
            assertTrue(top().contains("x" + win.getString("nums")));
        }
        ShadowDialog.getLatestDialog().dismiss();
        program.settle();

        tapOnTop(program, "游戏规则");
        assertTrue(top().contains("游戏规则"));
        WebView page = ProgramStart.windows().get(ProgramStart.windows().size() - 1).findViewById(R.id.webView);
        // The rules dialog's WebView has to load the luck pan index page of the server.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/index.php?g=Appapi&m=Luckpan&a=index"));
        ShadowDialog.getLatestDialog().dismiss();
        program.settle();

        // Writes the balance straight into server state at 50, below the 100 that ten turns cost.
        state.find("users", "id", "1007").put("coin", 50);
        tapOnTop(program, "转10次");
        assertEquals("余额不足", toastText());
        assertEquals(50, state.find("users", "id", "1007").getIntValue("coin"));
        // The refused turn must leave the balance and the number of win records unchanged.
        assertEquals(wins.size(), state.where("luckPanRecords", "uid", "1007").size());
    }
}
