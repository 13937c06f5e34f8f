/*
 * Checks UserManager's saved session and its fetched config across fresh instances. A login saved
 * through one UserManager is read back by another and cleared by logout. The config is asked of
 * the shared StubServer, whose answer arrives on the main Looper, which waitFor pumps. A later
 * instance reuses the stored config without a second server call, and CoinAdapter reads the coin
 * name from it through the singleton.
 */
package com.valmetix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.common.adapter.CoinAdapter;
import com.valmetix.common.callback.FileCallback2;
import com.valmetix.common.model.AdInfoResponse;
import com.valmetix.common.model.RechargeOption;
import com.valmetix.common.model.UserBean;
import com.valmetix.stubserver.StubServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The session kept by UserManager, and the config it fetches from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    @Test
    public void aSavedLoginSurvivesANewUserManagerAndLogoutClearsIt() {
        UserManager first = new UserManager();
        // Logging out first means the checks below see only what this test saves.
        first.logout();
        assertFalse(first.isLogin());

        first.saveLogin("1001", "token-1001", true);
        UserBean user = new UserBean();
        user.setId("1001");
        user.setUserNiceName("Ava");
        user.setCoin("200");
        first.setUserBean(user);

        // A second instance still sees the session, so saveLogin and setUserBean persist it beyond
        // the fields of the instance that wrote it.
        UserManager restarted = new UserManager();
        assertTrue(restarted.isLoggedIn());
        assertEquals("1001", restarted.getUid());
        assertEquals("token-1001", restarted.getToken());
        assertEquals("Ava", restarted.getUserInfo().getUserNiceName());
        assertEquals("200", restarted.getUserBean().getCoin());

        restarted.logout();
        UserManager afterLogout = new UserManager();
        assertTrue(afterLogout.isNotLogin());
        assertEquals("", afterLogout.getUid());
        assertEquals("", afterLogout.getToken());
        // After logout the user bean is not null but empty, so its id is null.
        assertNull(afterLogout.getUserBean().getId());
    }

    @Test
    public void theConfigComesFromTheServerAndItsSwitchesAreRead() {
        // Resetting the shared server before editing its settings keeps edits from other tests
        // out, and the edits must precede the request so the answer carries them.
        StubServer server = StubServer.shared();
        server.reset();
        JSONObject config = server.state().settings().getJSONObject("config");
        config.put("name_coin", "Gems");
        config.put("xcx_switch", 1);
        config.put("recharge_switch", 0);

        UserManager manager = new UserManager();
        List<AdInfoResponse> answers = new ArrayList<>();
        manager.requestAdConfig(new FileCallback2<AdInfoResponse>() {
            @Override
            public void onResult(AdInfoResponse result) {
                answers.add(result);
            }
        });
        // The answer is delivered on the main Looper, which this test thread must pump itself.
        waitFor(answers);

        AdInfoResponse fetched = answers.get(0);
        assertNotNull(fetched);
        assertTrue(server.calls().contains("Home.getConfig"));
        // These two switches and the three live classes are not set by this test; they come from
        // the server's state after reset.
        assertEquals(1, fetched.getPriMsgSwitch());
        assertEquals(0, fetched.getMaintainSwitch());
        assertEquals(3, fetched.getLiveClass().size());
        assertTrue(manager.isXcxEnabled());
        // A recharge_switch of 0 reads as disabled.
        assertTrue(manager.isRechargeDisabled());
        assertEquals("Stars", manager.getVotesName());
        assertEquals(server.state().find("levels", "levelid", 3).getString("thumb"), manager.getLevelInfo(3).getThumb());
        // The anchor level thumb is the server's base URL followed by a path built from the level
        // number, 6 here.
        assertEquals(server.baseUrl() + "/anchor_level/6.png", manager.getAnchorLevel(6).getThumb());
        // An unknown level yields null rather than an exception.
        assertNull(manager.getLevelInfo(99));

        // kept: a new UserManager has it without asking; CoinAdapter names the coin
        UserManager restarted = new UserManager();
        assertEquals("Gems", restarted.getConfig().getCoinName());
        List<AdInfoResponse> cached = new ArrayList<>();
        // getConfig answers through callback, not onResult; it already holds one answer with no
        // Looper pumping, and the server call count stays at 1, so the stored config is served
        // without a request.
        restarted.getConfig(new FileCallback2<AdInfoResponse>() {
            @Override
            public void callback(AdInfoResponse result) {
                cached.add(result);
            }
        });
        assertEquals(1, cached.size());
        assertEquals(1, Collections.frequency(server.calls(), "Home.getConfig"));

        // Clearing the private static field drops any singleton an earlier test left, and the
        // label asserted below shows that the coin name CoinAdapter reads through it is the stored
        // Gems.
        setInstance(null); // CoinAdapter asks the singleton
        RechargeOption option = new RechargeOption();
        option.setCoin("600");
        option.setMoney("6");
        option.setGive("10");
        CoinAdapter adapter = new CoinAdapter(RuntimeEnvironment.getApplication(), Collections.singletonList(option));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = bindFirst(adapter, parent);
        // The label is the fixed prefix, the option's give value 10, then the configured coin
        // name.
        assertEquals("赠送10Gems", ((TextView) holder.itemView.findViewById(R.id.give)).getText().toString());
    }

    /**
     * Raw types let an adapter of any holder type be driven; the payload variant with an empty
     * list binds position 0 as a plain bind would, with no RecyclerView or layout pass.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static RecyclerView.ViewHolder bindFirst(RecyclerView.Adapter adapter, FrameLayout parent) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0, Collections.emptyList());
        return holder;
    }

    private static void setInstance(UserManager manager) {
        try {
            // Reflection reaches the private static field; a missing field fails the test as an
            // AssertionError.
            java.lang.reflect.Field field = UserManager.class.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, manager);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main Looper, where the answer is delivered, until it came. */
    private static void waitFor(List<?> answers) {
        // A 10-second deadline bounds the wait; each round runs due main-Looper tasks, then sleeps
        // 5 ms so work on other threads can post the answer.
        long end = System.currentTimeMillis() + 10_000;
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A timeout leaves the list empty, so this fails; it also fails if more than one answer
        // came.
        assertEquals(1, answers.size());
    }
}
