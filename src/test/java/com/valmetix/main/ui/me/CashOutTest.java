/*
 * Runs the me tab's earnings screen for user 1001 against the shared StubServer, using Screens
 * helpers to type, click and read toasts and program.settle() to let requests finish. The first
 * test adds an Alipay and a WeChat account on the accounts screen, deletes one and chooses the
 * other. It then returns to the earnings screen to try a cash-out below the minimum and one above
 * it. Both the server's tables and the screen are checked after each step. The second test shows
 * an Alipay account with no name held back by a prompt while the typed account stays in its field.
 */
package com.valmetix.main.ui.me;

import static com.valmetix.main.ui.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valmetix.app.ProgramStart;
import com.valmetix.common.UserManager;
import com.valmetix.main.R;
import com.valmetix.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The me tab's "My earnings" from the program's start: the votes and their worth at the server's
 * rate; its account row leads to the accounts, where Alipay and WeChat accounts are added (a
 * missing name is asked for, the typed account kept), one is deleted and one chosen; a cash-out
 * below the server's minimum is refused, one above it lowers the votes.
 */
@RunWith(RobolectricTestRunner.class)
public class CashOutTest {

    private final ProgramStart program = new ProgramStart();
    /**
     * Set in setUp rather than at declaration, next to the reset that clears the previous test's
     * accounts and votes.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.shared();
        server.reset();
        UserManager.getInstance().logout();
    }

    @Test
    public void accountsAreAddedDeletedAndChosenAndACashOutLowersTheVotes() throws Exception {
        program.signIn("1001");
        ActivityController<? extends Activity> profitScreen = meMenu(program, "My earnings");
        Activity profit = profitScreen.get();
        assertEquals("5400", text(profit, R.id.votes));
        // 5400 votes at this rate are 5400 / 100 = 54.00 yuan.
        assertEquals("价值 ¥54.00", text(profit, R.id.money)); // 100 votes a yuan
        // The tip to choose an account shows while no account is chosen.
        assertEquals(View.VISIBLE, profit.findViewById(R.id.choose_tip).getVisibility());

        profit.findViewById(R.id.btn_choose_account).performClick();
        Activity cash = next(profit);
        // With no accounts yet, the empty view shows.
        assertEquals(View.VISIBLE, cash.findViewById(R.id.no_account).getVisibility());
        click(cash.getWindow().getDecorView(), "添加");
        type(cash, R.id.input_ali_account, "ava@pay.example");
        type(cash, R.id.input_ali_name, "Ava Lee");
        cash.findViewById(R.id.btn_confirm).performClick();
        // settle lets the first add request finish before the second add starts.
        program.settle();
        click(cash.getWindow().getDecorView(), "添加");
        cash.findViewById(R.id.btn_choose_type).performClick();
        // The type choice appears in its own window, so top(program) is searched for the WeChat
        // option.
        click(top(program), "微信");
        type(cash, R.id.input_wx_account, "ava_wx");
        cash.findViewById(R.id.btn_confirm).performClick();
        program.settle();
        // The server holds both accounts for uid 1001, and the list shows both rows.
        assertEquals(2, server.state().where("accounts", "uid", "1001").size());
        RecyclerView list = cash.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());

        // The first row is deleted, and the server is left with only the WeChat account.
        list.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        confirmDialog(program, "确定删除该账户？");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("ava_wx", server.state().find("accounts", "uid", "1001").getString("account"));
        program.settle();
        list.getChildAt(0).performClick();
        // Tapping a row chooses that account and closes the accounts screen.
        assertTrue(cash.isFinishing());

        // back on the earnings: the chosen account; a cash-out below 10 yuan is refused
        profitScreen.pause().resume();
        program.settle();
        assertEquals("ava_wx", text(profit, R.id.account));
        // 500 votes are 5 yuan at 100 votes a yuan, below the 10 yuan minimum.
        type(profit, R.id.input, "500");
        profit.findViewById(R.id.btn_cash).performClick();
        program.settle();
        assertEquals("单次提现不能低于10元", toast());
        // The refused cash-out leaves the votes at 5400.
        assertEquals(5400, server.state().find("users", "id", "1001").getLongValue("votes"));
        // 1200 votes are 12 yuan, above the minimum, so 5400 − 1200 = 4200 votes remain.
        type(profit, R.id.input, "1200");
        profit.findViewById(R.id.btn_cash).performClick();
        program.settle();
        assertEquals(4200, server.state().find("users", "id", "1001").getLongValue("votes"));
        assertEquals("4200", text(profit, R.id.votes));
    }

    @Test
    public void anAccountWithoutItsNameIsPromptedForAndKept() throws Exception {
        program.signIn("1001");
        Activity profit = meMenu(program, "My earnings").get();
        profit.findViewById(R.id.btn_choose_account).performClick();
        Activity cash = next(profit);
        click(cash.getWindow().getDecorView(), "添加");
        type(cash, R.id.input_ali_account, "ava@pay.example");
        cash.findViewById(R.id.btn_confirm).performClick();
        // Confirming with the name empty is stopped by a toast, and the typed account stays in its
        // field.
        assertEquals("请输入支付宝账号姓名", toast());
        assertEquals("ava@pay.example", text(cash, R.id.input_ali_account));

        type(cash, R.id.input_ali_name, "Ava Lee");
        cash.findViewById(R.id.btn_confirm).performClick();
        program.settle();
        // Once the name is typed, the same account reaches the server.
        assertEquals("ava@pay.example", server.state().find("accounts", "uid", "1001").getString("account"));
    }
}
