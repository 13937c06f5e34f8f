package com.valmetix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.common.BaseApplication;
import com.valmetix.common.UserManager;
import com.valmetix.im.chat.ChatListFragment;
import com.valmetix.main.R;
import com.valmetix.main.ui.MainActivity;
import com.valmetix.main.ui.discovery.DiscoveryFragment;
import com.valmetix.main.ui.home.MainHomeFragment;
import com.valmetix.main.ui.me.MeFragment;
import com.valmetix.network.NetWorkProvider;
import com.valmetix.stubserver.StubServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program start as README's start command runs it: the Application from the manifest, the
 * launcher activity, the stand-in server. The tab screen opens with its four tabs, which the tab
 * bar's buttons switch; the config, the first tab's rooms and the discovery tab's videos come from
 * the stand-in's state.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.shared();
        server.reset();
        UserManager.getInstance().logout();
    }

    @Test
    public void launcherOpensTheFourTabsWithTheStandInsConfigAndRooms() throws Exception {
        // the stand-in's data, changed: the app must show these
        JSONObject config = server.state().settings().getJSONObject("config");
        config.put("maintain_switch", 1);
        config.put("maintain_tips", "Upkeep tonight 02:00-03:00");
        server.state().find("lives", "uid", "1001").put("title", "Songs at dusk");

        ProgramStart program = new ProgramStart();
        Activity activity = program.launch();

        // the Application of the manifest, with its set-up: ARouter finds the network provider
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        assertTrue(ARouter.getInstance().build("/common/NetWorkProvider/login").navigation() instanceof NetWorkProvider);

        // the launcher is the tab screen, on its first tab
        assertTrue(activity instanceof MainActivity);
        ViewGroup tabBar = activity.findViewById(R.id.rgTab);
        assertEquals(Arrays.asList("首页", "发现", "消息", "我的"), ProgramStart.childTexts(tabBar));
        assertTrue(((RadioButton) activity.findViewById(R.id.rbHome)).isChecked());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());

        // the four tab pages opened: their views are the pager's pages
        List<Class<?>> pages = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().getParent() == pager) {
                pages.add(f.getClass());
            }
        }
        assertEquals(Arrays.<Class<?>>asList(MainHomeFragment.class, DiscoveryFragment.class,
                ChatListFragment.class, MeFragment.class), pages);

        // the config came from the stand-in: the maintenance notice shows its text over the tabs
        assertTrue(server.calls().contains("Home.getConfig"));
        assertEquals("Upkeep tonight 02:00-03:00", UserManager.getInstance().getConfig().getMaintainTips());
        List<View> windows = ProgramStart.windows();
        assertTrue("a window over the tab screen", windows.size() > 1);
        List<String> notice = ProgramStart.texts(windows.get(windows.size() - 1));
        assertTrue(notice.toString(), notice.contains("维护通知") && notice.contains("Upkeep tonight 02:00-03:00"));

        // the first tab shows the stand-in's rooms on air, most viewers first
        List<String> screen = ProgramStart.texts(windows.get(0));
        assertTrue(screen.toString(), screen.contains("Songs at dusk") && screen.contains("Ava"));
        assertTrue(screen.indexOf("Songs at dusk") < screen.indexOf("Any% tonight"));
        assertTrue(server.calls().contains("Home.setFirstRun"));

        // tapping the tab bar: the discovery tab shows the stand-in's newest video; the chat tab
        // stays shut to a signed-out user; the me tab opens (signed out: "sign in")
        ScreenTaps.touch(program, activity.findViewById(R.id.rbFx));
        assertEquals(1, pager.getCurrentItem());
        List<String> discovery = ProgramStart.texts(activity.getWindow().getDecorView());
        assertTrue(discovery.toString(), discovery.contains("Folding dumplings") && discovery.contains("发现 *"));
        ScreenTaps.touch(program, activity.findViewById(R.id.rbMsg));
        assertEquals(1, pager.getCurrentItem());
        ScreenTaps.touch(program, activity.findViewById(R.id.rbMine));
        assertEquals(3, pager.getCurrentItem());
        List<String> me = ProgramStart.texts(activity.getWindow().getDecorView());
        assertTrue(me.toString(), me.contains("签到") && me.contains("我的 *") && !me.contains("Folding dumplings"));
    }

    /** WeChat starts its answers' screens by the app's package name; the manifest leads them to the wxapi classes. */
    @Test
    public void weChatsEntryNamesLeadToTheWxapiScreens() {
        Application app = RuntimeEnvironment.getApplication();
        for (String name : new String[]{"WXEntryActivity", "WXPayEntryActivity"}) {
            Intent intent = new Intent().setClassName(app.getPackageName(), app.getPackageName() + ".wxapi." + name);
            ActivityInfo found = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
            assertEquals("com.valmetix.live.wxapi." + name, found.targetActivity);
            assertTrue(found.exported);
        }
    }
}
