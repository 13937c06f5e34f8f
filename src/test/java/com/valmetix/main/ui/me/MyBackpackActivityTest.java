/*
 * Builds a two-day sign-in run for user 1003 on the shared StubServer, signs in today from the
 * main screen, and then opens the backpack from the me tab. The sign-in must show a gift rather
 * than add coins. The backpack must list exactly the held gifts in order, with the new one among
 * them.
 */
package com.valmetix.main.ui.me;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.common.UserManager;
import com.valmetix.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The backpack from the me tab: the gifts the server holds for the user, among them the gift the
 * third day of a sign-in run gives.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBackpackActivityTest {

    @Before
    public void setUp() {
        StubServer.shared().reset();
        UserManager.getInstance().logout();
    }

    @Test
    public void heldGiftsWithTheSignInGift() throws Exception {
        ProgramStart program = new ProgramStart();
        // Rounds the server's now down to midnight, for example 100000 / 86400 * 86400 = 86400.
        long today = program.server.state().settings().getLongValue("now") / 86400 * 86400;
        // Sign-ins one and two days back make a run of 2, so today's sign-in is the third day.
        for (int daysAgo = 1; daysAgo <= 2; daysAgo++) {
            JSONObject sign = new JSONObject();
            sign.put("uid", "1003");
            sign.put("day", today - daysAgo * 86400);
            program.server.state().table("signIns").add(sign);
        }
        program.signIn("1003");
        Activity main = program.launch();
        MeScreens.text("已连续签到2天");
        MeScreens.tap(MeScreens.text("立即签到"));
        program.settle();
        // The third day gives five roses.
        MeScreens.text("Rose+5");
        // The coins stay 0, so the gift is not paid out as coins.
        assertEquals(0, program.server.state().find("users", "id", "1003").getIntValue("coin"));

        MeScreens.showTab(main, 3, program);
        MeScreens.tapRow("Backpack");
        MyBackpackActivity backpack = MeScreens.next(main, MyBackpackActivity.class, program);
        // The whole list is compared in order: the title, then each gift followed by its count.
        assertEquals("[我的背包, Heart, x2, Rose, x5]",
                ProgramStart.texts(backpack.getWindow().getDecorView()).toString());
    }
}
