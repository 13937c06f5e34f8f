/*
 * Drives the home screen's follow tab through ProgramStart against the shared StubServer and reads
 * what is shown as text lists from ScreenTaps. The first test signs in a user with follows and
 * checks where the followed room sits between the two section headers. It then taps that room and
 * the settings icon, and checks the follows screen that opens. The second test walks the three
 * state items in turn: signed out, a user following nobody, and a followed anchor taken off air by
 * editing the server's state. setUp resets the shared server and logs out before each test, so
 * every test starts from the same data.
 */
package com.valmetix.main.ui.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valmetix.app.ProgramStart;
import com.valmetix.app.ScreenTaps;
import com.valmetix.common.UserManager;
import com.valmetix.main.R;
import com.valmetix.main.ui.FollowActivity;
import com.valmetix.stubserver.StubServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home tab's follow page from the program's start: the followed anchors on air above
 * "you may like", or its state item (signed out, follows nobody, nobody on air); its settings
 * icon opens the user's follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class FollowTabTest {

    private final ProgramStart program = new ProgramStart();
    /**
     * StubServer.shared() hands every test the same server, so the reset in setUp is what keeps
     * one test's edits out of the next.
     */
    private final StubServer server = StubServer.shared();

    @Before
    public void setUp() {
        // Clears edits a previous test made to the server's data, such as the islive change in
        // stateItems; the logout below drops any user left signed in on the UserManager singleton.
        server.reset();
        UserManager.getInstance().logout();
    }

    @Test
    public void followedRoomsOnAirThenGuessLikeAndTheFollowsList() throws Exception {
        program.signIn("1007");         // follows Ava (on air) and Finn (off air)
        Activity main = followTab();
        List<String> screen = ScreenTaps.texts(main);
        int onAir = screen.indexOf("正在直播");
        int guess = screen.indexOf("猜你喜欢");
        // The followed on-air room must sit after the on-air header and before the recommend
        // header; the whole screen list is the failure message.
        assertTrue(screen.toString(), onAir < screen.indexOf("Evening songs") && screen.indexOf("Evening songs") < guess);
        assertTrue(screen.indexOf("Any% tonight") > guess);
        // The followed room is listed once, so it is not shown a second time under the recommend
        // header.
        assertEquals(1, screen.stream().filter("Evening songs"::equals).count());

        ScreenTaps.tap(program, main, "Evening songs");
        // A room tap makes the app call Live.checkLive, which the stub server records by name.
        assertTrue(program.server.calls().contains("Live.checkLive"));

        ScreenTaps.tap(program, main.findViewById(R.id.ivSet));
        // The settings icon starts FollowActivity, which open builds and returns.
        FollowActivity follows = ScreenTaps.open(program, main);
        List<String> rows = ScreenTaps.texts(follows);
        assertTrue(rows.toString(), rows.contains("我的关注") && rows.indexOf("Finn") < rows.indexOf("Ava"));
        // Two rows carry the followed marker, one for each of user 1007's follows.
        assertEquals(rows.toString(), 2, rows.stream().filter("已关注 *"::equals).count());
    }

    @Test
    public void stateItems() throws Exception {
        // Signed out, the sign-in prompt and its button show, and the recommend feed still lists
        // the on-air room.
        assertTrue(ScreenTaps.texts(followTab()).containsAll(List.of("登录后可查看关注主播", "去登录", "Evening songs")));

        program.signIn("1003");         // follows nobody
        assertTrue(ScreenTaps.texts(followTab()).contains("您还没有关注任何主播\n赶紧去关注自己喜欢的主播吧～"));

        program.signIn("1002");         // follows Ava, who goes off air
        // find returns the server's own row, so setting islive to 0 takes uid 1001 off air for the
        // requests that come after it.
        server.state().find("lives", "uid", "1001").put("islive", 0);
        List<String> screen = ScreenTaps.texts(followTab());
        assertTrue(screen.toString(), screen.contains("当前没有主播开播哦~"));
        assertFalse(screen.contains("Evening songs"));
    }

    /**
     * Each call launches a fresh main screen, so every state in stateItems is read after the
     * sign-in just made.
     */
    private Activity followTab() throws Exception {
        Activity main = program.launch();
        ScreenTaps.tap(program, main, "关注");
        return main;
    }
}
