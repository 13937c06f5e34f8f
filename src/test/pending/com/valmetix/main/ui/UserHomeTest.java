package com.valmetix.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmetix.app.ProgramStart;
import com.valmetix.common.UserManager;
import com.valmetix.im.activity.ChatRoomActivity;
import com.valmetix.main.R;
import com.valmetix.main.ui.me.MeScreens;
import com.valmetix.stubserver.State;
import com.valmetix.stubserver.StubServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Another user's home page, from a video's author on the discovery tab: the server's profile (live
 * badge, videos, no impressions yet); follow, block (confirmed; it drops the follow), an impression
 * tagged in ImpressDialog, private message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class UserHomeTest {

    @Before
    public void setUp() {
        StubServer.shared().reset();
        UserManager.getInstance().logout();
    }

    @Test
    public void followBlockAndTagAnImpression() throws Exception {
        ProgramStart program = new ProgramStart();
        State state = program.server.state();
        program.signIn("1007");
        Activity main = program.launch();
        MeScreens.showTab(main, 1, program);
        MeScreens.tap(avatar(main.getWindow().getDecorView(), "Emi"));
        UserHomeActivity home = MeScreens.next(main, UserHomeActivity.class, program);

        List<String> shown = ProgramStart.texts(home.getWindow().getDecorView());
        for (String text : new String[]{"Emi", "Cooking live", "粉丝：0", "关注：0", "直播中", "Folding dumplings", "添加印象", "关注"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }

        MeScreens.tap(home.findViewById(R.id.btn_follow_2));
        program.settle();
        assertEquals("已关注", ((TextView) home.findViewById(R.id.follow_text)).getText().toString());
        assertEquals(1, followsOfGusTo(state, "1005"));

        MeScreens.tap(home.findViewById(R.id.btn_black));
        program.settle();
        MeScreens.tap(MeScreens.text("拉黑"));
        program.settle();
        assertEquals("已拉黑", ((TextView) home.findViewById(R.id.btn_black)).getText().toString());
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
        assertEquals(2, state.where("impressions", "touid", "1005").size());

        MeScreens.tap(home.findViewById(R.id.btn_pri_msg));
        assertEquals(ChatRoomActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private static int followsOfGusTo(State state, String touid) {
        int n = 0;
        for (com.alibaba.fastjson.JSONObject f : state.where("follows", "uid", "1007")) {
            n += touid.equals(f.getString("touid")) ? 1 : 0;
        }
        return n;
    }

    /** The avatar on a video of the discovery tab by this author. */
    private static View avatar(View v, String author) {
        if (v.getParent() instanceof RecyclerView && v.findViewById(R.id.ivAvatar) != null) {
            TextView name = v.findViewById(R.id.tvName);
            return name != null && author.equals(name.getText().toString()) ? v.findViewById(R.id.ivAvatar) : null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = avatar(((ViewGroup) v).getChildAt(i), author);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
