/*
 * Checks the me tab against the shared StubServer, both signed out and signed in as user 1007. The
 * signed-out test looks at the header text, the placeholder avatar and the absence of any "null"
 * text. The signed-in test raises the user's coins on the server before the screen loads, so the
 * shown count must come from the server. It then finds each expected text and taps the menu rows
 * in a fixed order. MeScreens.next checks that each row starts its own activity, and each screen
 * is finished before the next row is tapped.
 */
package com.valmetix.main.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.valmetix.app.ProgramStart;
import com.valmetix.common.UserManager;
import com.valmetix.live.ui.activity.RoomManageActivity;
import com.valmetix.main.R;
import com.valmetix.main.ui.FansActivity;
import com.valmetix.main.ui.FollowActivity;
import com.valmetix.main.ui.SettingActivity;
import com.valmetix.main.ui.ShopActivity;
import com.valmetix.main.ui.ThreeDistributionActivity;
import com.valmetix.stubserver.StubServer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The me tab of a signed-in user: the server's profile, coins and menus; each menu opens its screen.
 * Signed out, its header says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MeFragmentTest {

    @Before
    public void setUp() {
        StubServer.shared().reset();
        UserManager.getInstance().logout();
    }

    @Test
    public void signedOutTheHeaderSaysNotLoggedIn() throws Exception {
        ProgramStart program = new ProgramStart();
        Activity main = program.launch();
        // Tab 3 of the tab bar is the me tab.
        MeScreens.showTab(main, 3, program);
        // text throws when the text is not shown, so this line is the check.
        MeScreens.text("未登录");
        for (String shown : ProgramStart.texts(main.getWindow().getDecorView())) {
            // No field of the missing user is printed as the word null.
            assertFalse(shown, shown.contains("null"));
        }
        ImageView avatar = main.findViewById(R.id.avatar);
        // The avatar shows the sign-in placeholder drawable.
        assertEquals(R.drawable.icon_avatar_login_placeholder, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void meTabShowsTheServersValuesAndEachMenuOpensItsScreen() throws Exception {
        ProgramStart program = new ProgramStart();
        // The coins are changed before sign-in and launch, so 4321 can only come from the server.
        program.server.state().find("users", "id", "1007").put("coin", 4321);
        Activity main = MeScreens.meTab(program, "1007");

        List<String> screen = ProgramStart.texts(main.getWindow().getDecorView());
        for (String shown : new String[]{"Gus", "Just watching", "Diamonds: 4321", "已签", "我的关注", "2", "我的粉丝", "0",
                "My earnings", "My videos", "Room manage", "Backpack", "Settings", "Shop", "Invite friends"}) {
            assertTrue(shown + " in " + screen, screen.contains(shown));
        }

        // A LinkedHashMap keeps the insertion order, so the rows are tapped top to bottom.
        Map<String, Class<? extends Activity>> menus = new LinkedHashMap<>();
        menus.put("我的关注", FollowActivity.class);
        menus.put("我的粉丝", FansActivity.class);
        menus.put("My earnings", MyProfitActivity.class);
        menus.put("My videos", MyVideoActivity.class);
        menus.put("Room manage", RoomManageActivity.class);
        menus.put("Backpack", MyBackpackActivity.class);
        menus.put("Settings", SettingActivity.class);
        menus.put("Shop", ShopActivity.class);
        menus.put("Invite friends", ThreeDistributionActivity.class);
        for (Map.Entry<String, Class<? extends Activity>> menu : menus.entrySet()) {
            MeScreens.tapRow(menu.getKey());
            // next fails unless the expected activity was started; finishing it keeps the
            // following checks on the main screen.
            MeScreens.next(main, menu.getValue(), program).finish();
        }
    }
}
