/*
 * Opens another user's home page the way a user would: sign in, launch, switch to tab 1, and tap
 * an author's avatar in the video list. The tests then check the profile's texts, following,
 * blocking, impressions, private messages, entering the live room, the guards, the contribution
 * ranking, sharing, a refused delete and paging, each against the stub server's tables. The shared
 * server is reset and the user logged out before each test. A test that needs other data or config
 * edits the server state before calling emisHome. The avatar helper walks the view tree depth
 * first to find the avatar in a RecyclerView row whose name matches, and followsOfGusTo counts
 * follow records from 1007 to a given user.
 */
package com.valmetix.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.app.ScreenTaps;
import com.valmetix.common.UserManager;
import com.valmetix.common.config.AppUrls;
import com.valmetix.common.recycleview.listgroup.RefreshListView;
import com.valmetix.im.activity.ChatRoomActivity;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.ui.activity.LiveAudienceActivity1;
import com.valmetix.live.ui.activity.LiveContributeActivity;
import com.valmetix.live.ui.activity.LiveGuardListActivity;
import com.valmetix.main.R;
import com.valmetix.main.ui.me.MeScreens;
import com.valmetix.stubserver.State;
import com.valmetix.stubserver.StubServer;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Another user's home page, from a video's author on the discovery tab: the server's profile (live
 * badge, videos, no impressions yet); follow, block (confirmed; it drops the follow), an impression
 * tagged in ImpressDialog, private message (none when the config switches it off); the live badge
 * into the room; the guards list, the contribution ranking page, sharing the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class UserHomeTest {

    /**
     * A fresh ProgramStart for each test instance; program.server is the server whose state the
     * tests read and edit.
     */
    private final ProgramStart program = new ProgramStart();

    @Before
    public void setUp() {
        // Reset before every test, because these tests add rows to guards and giftRecords, add
        // videos, clear tables and change config.
        StubServer.shared().reset();
        UserManager.getInstance().logout();
    }

    @Test
    public void followBlockAndTagAnImpression() throws Exception {
        // The same State is read after each action, so the counts below reflect what the app's
        // requests did.
        State state = program.server.state();
        UserHomeActivity home = emisHome();

        List<String> shown = ProgramStart.texts(home.getWindow().getDecorView());
        // Each text is checked on its own, and the failure message includes every shown text, so a
        // failure names the text that is missing.
        for (String text : new String[]{"Emi", "Cooking live", "粉丝：0", "关注：0", "直播中", "Folding dumplings", "添加印象", "关注", "Emi的贡献榜"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }

        MeScreens.tap(home.findViewById(R.id.btn_follow_2));
        program.settle();
        assertEquals("已关注", ((TextView) home.findViewById(R.id.follow_text)).getText().toString());
        // Exactly one follow record from Gus (1007) to Emi (1005) after the follow.
        assertEquals(1, followsOfGusTo(state, "1005"));

        MeScreens.tap(home.findViewById(R.id.btn_black));
        program.settle();
        // Block asks for confirmation; tapping the dialog's button is what sends the block.
        MeScreens.tap(MeScreens.text("拉黑"));
        program.settle();
        assertEquals("已拉黑", ((TextView) home.findViewById(R.id.btn_black)).getText().toString());
        // The follow button returns to its unfollowed label, and the follow count drops from 1 to
        // 0 on the server.
        assertEquals("关注", ((TextView) home.findViewById(R.id.follow_text)).getText().toString());
        assertEquals(1, state.where("blacks", "uid", "1007").size());
        assertEquals(0, followsOfGusTo(state, "1005"));

        MeScreens.tap(MeScreens.text("添加印象"));
        program.settle();
        MeScreens.tap(MeScreens.text("Funny"));
        MeScreens.tap(MeScreens.text("Kind"));
        MeScreens.tap(MeScreens.text("保存"));
        program.settle();
        assertEquals("印象已保存", MeScreens.toast());
        // Two tags selected and saved give two impression rows for 1005.
        assertEquals(2, state.where("impressions", "touid", "1005").size());

        MeScreens.tap(home.findViewById(R.id.btn_pri_msg));
        // With the default config, the message button starts ChatRoomActivity.
        assertEquals(ChatRoomActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLiveBadgeEntersTheRoomAndNoMessagesWhenSwitchedOff() throws Exception {
        // Setting private_letter_switch to 0 in the served config hides the message button.
        program.server.state().settings().getJSONObject("config").put("private_letter_switch", 0);
        UserHomeActivity home = emisHome();
        assertEquals(View.GONE, home.findViewById(R.id.btn_pri_msg).getVisibility());
        MeScreens.tap(MeScreens.text("直播中"));
        program.settle();
        ShadowDialog.getLatestDialog().findViewById(com.valmetix.common.R.id.btn_confirm).performClick(); // its price
        program.settle();
        Intent room = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveAudienceActivity1.class.getName(), room.getComponent().getClassName());
        // The room intent carries a LiveRoomBean parcelable under liveBean, and its stream is
        // compared in full.
        assertEquals("1005_1700001200", ((LiveRoomBean) room.getParcelableExtra("liveBean")).getStream());
    }

    @Test
    public void guardsContributionAndShare() throws Exception {
        JSONObject guard = new JSONObject();
        guard.put("uid", "1002");
        guard.put("touid", "1005");
        guard.put("type", 1);
        // endtime is set 86400 after the server's now setting, so the guard ends later than the
        // clock the server reports and is still current when the list loads.
        guard.put("endtime", program.server.state().settings().getLongValue("now") + 86400);
        program.server.state().table("guards").add(guard);
        // A gift of 30 coins from 1002 to 1005; the ranking page fetched below must list it as
        // Ben's 30.
        program.server.state().table("giftRecords").add(new JSONObject().fluentPut("uid", "1002").fluentPut("touid", "1005")
                .fluentPut("giftid", "2").fluentPut("coins", 30).fluentPut("time", 1700390000));
        UserHomeActivity home = emisHome();

        MeScreens.tap(home.findViewById(R.id.guard_group_wrap));
        Activity guards = MeScreens.next(home, LiveGuardListActivity.class, program);
        assertTrue(ProgramStart.texts(guards.getWindow().getDecorView()).contains("Ben"));

        MeScreens.tap(home.findViewById(R.id.con_group_wrap));
        Activity ranking = MeScreens.next(home, LiveContributeActivity.class, program);
        // The ranking's web view is taken as the last child of the container's first child, which
        // ties this line to that layout order.
        ViewGroup page = (ViewGroup) ((ViewGroup) ranking.findViewById(R.id.container)).getChildAt(0);
        WebView web = (WebView) page.getChildAt(page.getChildCount() - 1);
        assertEquals(AppUrls.CONTRIBUTE_LIST + "1005", shadowOf(web).getLastLoadedUrl());
        // The loaded URL is fetched directly to read the page the server built from giftRecords,
        // since the shadow WebView renders nothing.
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            String givers = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(givers, givers.contains("Emi的贡献榜") && givers.contains("<li>Ben 30Diamonds</li>"));
        }

        MeScreens.tap(home.findViewById(R.id.btn_share));
        program.settle();
        ScreenTaps.tap(program, MeScreens.text(home.getString(com.valmetix.social.R.string.share_type_wx)));
        Intent chooser = shadowOf(program.app).getNextStartedActivity();
        // Other activities can be started before the share chooser, so started intents are read
        // until the ACTION_CHOOSER one.
        while (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = shadowOf(program.app).getNextStartedActivity();
        }
        // The shared text sits in the intent wrapped as the chooser's EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Emi的主页 - " + home.getString(R.string.app_name) + " " + AppUrls.SHARE_URL + "1005",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aDeleteTheServerRefusesShowsItsMessage() throws Exception {
        // Signed in as Emi (1005), so her own home page offers the delete.
        program.signIn("1005");
        Activity main = program.launch();
        MeScreens.showTab(main, 1, program);
        MeScreens.tap(avatar(main.getWindow().getDecorView(), "Emi"));
        UserHomeActivity home = MeScreens.next(main, UserHomeActivity.class, program);
        program.server.state().table("videos").clear(); // deleted meanwhile on another device
        MeScreens.tap(home.findViewById(R.id.btn_delete));
        ShadowDialog.getLatestDialog().findViewById(com.valmetix.common.R.id.btn_confirm).performClick();
        program.settle();
        // The refused delete shows the server's message as a toast.
        assertEquals("视频不存在", MeScreens.toast());
    }

    @Test
    public void theVideoCountAddsEachPageLoaded() throws Exception {
        State state = program.server.state();
        state.settings().put("pageSize", 20); // the app's page (crv_itemCount)
        JSONObject video = state.find("videos", "uid", "1005");
        for (int i = 0; i < 21; i++) { // 22 of Emi's: a full page and 2 more
            // clone copies the record, and nextId gives each copy a new id, so the 21 copies are
            // distinct videos of 1005.
            JSONObject copy = (JSONObject) video.clone();
            copy.put("id", String.valueOf(state.nextId("videos")));
            state.table("videos").add(copy);
        }
        UserHomeActivity home = emisHome();
        program.settle();
        TextView count = home.findViewById(R.id.tv_dynamic_num);
        // After the first page the count shows 20, not 22, so it counts the videos loaded so far;
        // loading more adds the remaining 2 to give 22.
        assertEquals("20", count.getText().toString());
        ((RefreshListView) home.findViewById(R.id.refreshListView)).getSmartRefreshLayout().autoLoadMore();
        program.settle();
        assertEquals("22", count.getText().toString());
    }

    /** Emi's home, opened as Gus from her video's avatar on the discovery tab. */
    private UserHomeActivity emisHome() throws ClassNotFoundException {
        // Signed in as Gus (1007), a visitor to Emi's page.
        program.signIn("1007");
        Activity main = program.launch();
        MeScreens.showTab(main, 1, program);
        MeScreens.tap(avatar(main.getWindow().getDecorView(), "Emi"));
        return MeScreens.next(main, UserHomeActivity.class, program);
    }

    /**
     * Counts the follow rows whose uid is 1007 and whose touid matches; 0 or 1 is expected, and a
     * duplicate follow would make it 2.
     */
    private static int followsOfGusTo(State state, String touid) {
        int n = 0;
        for (JSONObject f : state.where("follows", "uid", "1007")) {
            n += touid.equals(f.getString("touid")) ? 1 : 0;
        }
        return n;
    }

    /** The avatar on a video of the discovery tab by this author. */
    private static View avatar(View v, String author) {
        // A row is a view whose parent is a RecyclerView and that holds an ivAvatar; a row by
        // another author returns null without searching deeper.
        if (v.getParent() instanceof RecyclerView && v.findViewById(R.id.ivAvatar) != null) {
            TextView name = v.findViewById(R.id.tvName);
            return name != null && author.equals(name.getText().toString()) ? v.findViewById(R.id.ivAvatar) : null;
        }
        // Searches depth first in child order and returns the first match.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = avatar(((ViewGroup) v).getChildAt(i), author);
                if (found != null) {
                    return found;
                }
            }
        }
        // No match anywhere leaves null, which tap would then receive.
        return null;
    }
}
