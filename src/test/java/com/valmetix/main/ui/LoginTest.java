/*
 * Runs the login flows from a cold start against the reset StubServer, with a fresh ProgramStart
 * built for each test after a logout. openSmsLogin taps start on the launch screen and idles half
 * a second so the failing one-tap attempt hands over to LoginSmsActivity. Requested activities are
 * not created by themselves: started() pulls the next intent of a given class from the
 * application's queue, and open() builds, resumes and settles it. tearDown restores RxJava's
 * schedulers, because the SMS test swaps the computation scheduler for a TestScheduler that drives
 * the code countdown.
 */
package com.valmetix.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.common.UserManager;
import com.valmetix.im.manager.ImManager;
import com.valmetix.live.ui.activity.LiveRoomTestSupport;
import com.valmetix.main.R;
import com.valmetix.stubserver.StubServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Login from the program's start: a guest's start button tries the one-tap login, whose stand-in
 * fails, so the SMS login opens. A new phone registers with the code the server sent it, follows
 * the recommended users and reaches the tab screen with the reward and invite-code dialogs; an
 * account logs in with its password; a token the server revoked leads back to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private StubServer server;
    private ProgramStart program;

    @Before
    public void setUp() {
        // The server is reset and the user logged out before ProgramStart is built, so each test
        // starts with the seeded tables and no saved login.
        server = StubServer.shared();
        server.reset();
        UserManager.getInstance().logout();
        program = new ProgramStart();
    }

    @After
    public void tearDown() {
        // RxJavaPlugins handlers are global. Without this reset, the TestScheduler installed by
        // one test would keep freezing timers in the tests that follow.
        RxJavaPlugins.reset();
    }

    @Test
    public void newPhoneRegistersBySmsFollowsTheRecommendedAndGetsTheDialogs() throws Exception {
        // The handler is installed before the SMS screen exists, so its countdown runs on virtual
        // time and advanceTimeBy moves it deterministically.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        LoginSmsActivity sms = openSmsLogin();
        TextView getCode = sms.findViewById(R.id.btn_code);
        TextView login = sms.findViewById(R.id.btn_login);
        assertFalse(getCode.isEnabled()); // an empty phone field sends nothing
        ((EditText) sms.findViewById(R.id.edit_phone)).setText("13900000009");
        assertTrue(getCode.isEnabled());
        getCode.performClick();
        program.settle();
        // The code is read from the server's smsCodes row for this mobile, which the send request
        // just wrote.
        String code = server.state().find("smsCodes", "mobile", "13900000009").getString("code");
        assertEquals("60s", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        // Fifteen virtual seconds turn the 60s label into 45s. settle() is needed so the tick's
        // label update runs on the main looper.
        clock.advanceTimeBy(15, TimeUnit.SECONDS);
        program.settle();
        assertEquals("45s", getCode.getText().toString());

        // a wrong code, then the right one after it expired: refused
        EditText codeField = sms.findViewById(R.id.edit_sms);
        // Picks a wrong code that can never equal the real one, whichever six-digit value the
        // server generated.
        codeField.setText(code.equals("000000") ? "111111" : "000000");
        login.performClick();
        program.settle();
        assertEquals("验证码错误", toast());
        // Shifting the server's "now" setting 301 seconds forward makes the correct code stale.
        // The second refusal therefore tests expiry, not a mismatch.
        long now = server.state().settings().getLongValue("now");
        server.state().settings().put("now", now + 301);
        codeField.setText(code);
        login.performClick();
        program.settle();
        assertEquals("验证码错误", toast());
        assertFalse(UserManager.getInstance().isLogin());

        // the countdown ends, a new code logs in
        clock.advanceTimeBy(45, TimeUnit.SECONDS);
        // The remaining 45 virtual seconds (15 + 45 = 60) end the countdown, which re-enables the
        // button with its retry label.
        program.settle();
        assertTrue(getCode.isEnabled());
        assertEquals("重新获取", getCode.getText().toString());
        getCode.performClick();
        program.settle();
        // The code is read again after the second request, so the login uses the freshly sent
        // value and not the expired one.
        codeField.setText(server.state().find("smsCodes", "mobile", "13900000009").getString("code"));
        assertTrue(login.isEnabled());
        login.performClick();
        program.settle();
        JSONObject user = server.state().find("users", "mobile", "13900000009");
        // A successful login must hand the newly created user's id to both UserManager and
        // ImManager, and store the token the server issued.
        assertEquals(user.getString("id"), UserManager.getInstance().getUid());
        assertEquals(user.getString("token"), UserManager.getInstance().getToken());
        assertEquals(user.getString("id"), ImManager.getInstance().getUid());
        assertEquals(100, user.getIntValue("coin")); // the registration reward

        // first login: the recommend screen, every user picked; one unpicked, the rest followed
        RecommendActivity recommend = open(started(RecommendActivity.class), RecommendActivity.class);
        RecyclerView list = recommend.findViewById(R.id.recyclerView);
        // Seven candidates are listed. Tapping the first one unpicks it, which is why entering
        // leaves exactly six follows for the new user.
        assertEquals(7, list.getAdapter().getItemCount());
        TextView first = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.name);
        assertEquals("Ava", first.getText().toString()); // most fans first
        list.getLayoutManager().findViewByPosition(0).performClick();
        recommend.findViewById(R.id.btn_enter).performClick();
        program.settle();
        assertEquals(6, server.state().where("follows", "uid", user.getString("id")).size());
        assertTrue(recommend.isFinishing());

        // the tab screen gets the extras: the reward dialog and the invite-code dialog
        program.controller.newIntent(started(MainActivity.class));
        program.settle();
        assertTrue(onScreen().contains("获得Diamonds X100"));
        Dialog invite = null;
        // Keeps the last shown dialog that has an R.id.input field, which is the invite-code
        // dialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            invite = d.findViewById(R.id.input) != null ? d : invite;
        }
        EditText input = invite.findViewById(R.id.input);
        input.setText("123456");
        invite.findViewById(R.id.btn_confirm).performClick();
        program.settle();
        assertEquals("邀请码错误", toast());
        assertTrue(invite.isShowing());
        // the code on Ava's invite page
        input.setText(LiveRoomTestSupport.call(server, "Agent.getCode", "uid", "1001", "token", "token-1001").getString("code"));
        invite.findViewById(R.id.btn_confirm).performClick();
        program.settle();
        assertEquals("邀请码填写成功", toast());
        assertFalse(invite.isShowing());
        assertEquals("1001", user.getString("inviter"));
    }

    @Test
    public void accountLogsInWithItsPasswordAndReturnsToTheTabs() throws Exception {
        LoginSmsActivity sms = openSmsLogin();
        sms.findViewById(R.id.tvAccountLogin).performClick();
        // The request intent is kept so the account screen's result can be fed back to the SMS
        // screen at the end.
        Intent request = started(LoginAccountActivity.class);
        LoginAccountActivity account = open(request, LoginAccountActivity.class);
        assertEquals(2, ((RecyclerView) account.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        TextView login = account.findViewById(R.id.btn_login);
        // With an empty phone field, the toast is checked without settle(), so this check runs
        // locally and waits on no server answer.
        login.performClick();
        assertEquals("请输入手机号", toast());

        ((EditText) account.findViewById(R.id.edit_phone)).setText("13800000007");
        EditText pwd = account.findViewById(R.id.edit_pwd);
        pwd.setText("wrong");
        login.performClick();
        program.settle();
        assertEquals("账号或密码错误", toast());
        assertFalse(UserManager.getInstance().isLogin());

        pwd.setText("gus-pass-7");
        login.performClick();
        program.settle();
        assertTrue(account.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(account).getResultCode());
        Intent result = shadowOf(account).getResultIntent();
        assertFalse(result.getBooleanExtra("firstLogin", true));
        assertEquals("1007", UserManager.getInstance().getUid());
        // A password login issues a new token, so the seeded token-1007 no longer matches, and the
        // stored token equals the server's current one.
        assertNotEquals("token-1007", UserManager.getInstance().getToken());
        assertEquals(server.state().find("users", "id", "1007").getString("token"), UserManager.getInstance().getToken());

        // Returning the account screen's result to the SMS screen, as the framework would, makes
        // it move on to MainActivity.
        shadowOf(sms).receiveResult(request, Activity.RESULT_OK, result);
        assertNotNull(started(MainActivity.class));
    }

    @Test
    public void revokedTokenOpensTheNoticeThatLeadsBackToSmsLogin() throws Exception {
        program.signIn("1007");
        // Replacing the token on the server after signIn leaves the app holding a token the server
        // rejects, so the launch opens LoginInvalidActivity.
        server.state().find("users", "id", "1007").put("token", "token-of-another-phone");
        program.launch();
        LoginInvalidActivity notice = open(started(LoginInvalidActivity.class), LoginInvalidActivity.class);
        assertEquals("登录状态失效，请重新登录", ((TextView) notice.findViewById(R.id.content)).getText().toString());
        notice.findViewById(R.id.btn_confirm).performClick();
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(notice.isFinishing());
        assertNotNull(started(LoginSmsActivity.class));
    }

    /** The program's start, a guest taps start: the one-tap login fails and the SMS login opens. */
    private LoginSmsActivity openSmsLogin() throws Exception {
        program.launch().findViewById(R.id.btn_start).performClick();
        // Idling the main looper for 500 ms gives the one-tap attempt time to fail before the SMS
        // login is requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return open(started(LoginSmsActivity.class), LoginSmsActivity.class);
    }

    /** The next activity the app asked for of that class (earlier requests of others skipped). */
    private static Intent started(Class<?> type) {
        Intent intent;
        do {
            // Intents for other classes, and intents without a component, are consumed and
            // dropped. A null intent means the queue ran out before the wanted activity, which
            // fails the test.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("not started: " + type.getSimpleName(), intent);
        } while (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    private <T extends Activity> T open(Intent intent, Class<T> type) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // settle() lets the requests made during creation and resume finish before the activity is
        // inspected.
        program.settle();
        return activity;
    }

    private static String toast() {
        // Toasts here use a custom view, so the text is read from its R.id.message child.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }

    private static String onScreen() {
        StringBuilder all = new StringBuilder();
        // Joining the texts of every window lets the check find dialog content as well as the
        // activity's own views.
        for (View w : ProgramStart.windows()) {
            all.append(ProgramStart.texts(w));
        }
        return all.toString();
    }
}
