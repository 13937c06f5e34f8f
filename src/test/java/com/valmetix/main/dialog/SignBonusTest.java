package com.valmetix.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.common.UserManager;
import com.valmetix.main.ui.me.MeScreens;
import com.valmetix.stubserver.StubServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The sign-in bonus: the prompt over the tabs at start, signing in (the day's reward on the
 * server, shown, added to the coins on the me tab), and a stale prompt's second sign-in the same
 * day refused with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class SignBonusTest {

    @Before
    public void setUp() {
        StubServer.shared().reset();
        UserManager.getInstance().logout();
    }

    @Test
    public void signInOncePerDay() throws Exception {
        ProgramStart program = new ProgramStart();
        program.signIn("1002");
        Activity main = program.launch();
        // the prompt over the tabs, from the server's bonus week
        TextView stalePrompt = MeScreens.text("立即签到");
        MeScreens.text("已连续签到0天");
        MeScreens.text("20 Diamonds");

        // the me tab's sign button opens the same dialog again; sign in there
        MeScreens.showTab(main, 3, program);
        MeScreens.tap(MeScreens.text("签到"));
        program.settle();
        MeScreens.tap(MeScreens.text("立即签到"));
        program.settle();

        MeScreens.text("Diamonds+10");
        JSONObject user = program.server.state().find("users", "id", "1002");
        assertEquals(60, user.getIntValue("coin"));
        assertEquals(1, program.server.state().where("signIns", "uid", "1002").size());
        List<String> me = ProgramStart.texts(main.getWindow().getDecorView());
        assertTrue(me.toString(), me.contains("Diamonds: 60") && me.contains("已签"));

        // the prompt from the start is still open: its sign-in is refused, nothing more is given
        MeScreens.tap(stalePrompt);
        program.settle();
        assertEquals("今天已经签到过了", MeScreens.toast());
        assertEquals(60, user.getIntValue("coin"));
        assertEquals(1, program.server.state().where("signIns", "uid", "1002").size());
        assertFalse(stalePrompt.isEnabled());
    }
}
