package com.valmetix.main.ui.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.app.ScreenTaps;
import com.valmetix.common.UserManager;
import com.valmetix.main.R;
import com.valmetix.stubserver.StubServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The discovery tab of the started program: its hot feed lists the stand-in's videos; a like and a
 * comment sent from a row change the counts the server keeps and the row shows; an empty comment
 * is not sent; the followed feed lists the videos of the users followed.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryFeedTest {

    private final StubServer server = StubServer.shared();
    private ProgramStart program;

    @Before
    public void setUp() {
        server.reset();
        UserManager.getInstance().logout();
        program = new ProgramStart();
    }

    @Test
    public void likeCommentAndFollowFromTheFeed() throws Exception {
        RecyclerView feed = openFeed(program, "1007");
        assertEquals(3, feed.getAdapter().getItemCount());
        assertTrue(ProgramStart.texts(feed).contains("Folding dumplings")); // the newest first
        View row = row(feed, "Folding dumplings");
        TextView likes = row.findViewById(R.id.tv_like);
        assertEquals("5", likes.getText().toString());

        likes.performClick();
        program.settle();
        JSONObject video = server.state().find("videos", "id", "3");
        assertEquals(6, video.getIntValue("likes"));
        row = row(feed, "Folding dumplings");
        assertEquals("6", ((TextView) row.findViewById(R.id.tv_like)).getText().toString());
        assertTrue(row.findViewById(R.id.tv_like).isSelected());

        // the comment input: nothing typed is not sent; a text is, and the row shows the new count
        row.findViewById(R.id.et_comment).performClick();
        program.settle();
        View dialog = lastWindow();
        dialog.findViewById(R.id.btn_send).performClick();
        program.settle();
        assertFalse(server.calls().contains("Video.setComment"));
        assertEquals("请输入评论内容", toast());
        ((EditText) dialog.findViewById(R.id.input)).setText("Nice fold");
        dialog.findViewById(R.id.btn_send).performClick();
        program.settle();
        assertEquals(2, video.getIntValue("comments"));
        assertEquals("1007", server.state().find("videoComments", "content", "Nice fold").getString("uid"));
        assertEquals("2", ((TextView) row(feed, "Folding dumplings").findViewById(R.id.tv_comment)).getText().toString());

        // a follow from the row: the server keeps it and the row's button goes
        row(feed, "Folding dumplings").findViewById(R.id.follow).performClick();
        program.settle();
        assertEquals(1, server.state().where("follows", "touid", "1005").size());
        assertEquals(View.GONE, row(feed, "Folding dumplings").findViewById(R.id.follow).getVisibility());

        // the followed feed: the videos of those Gus follows (Ava, Finn, and now Emi)
        DiscoveryFragment discovery = discovery(program.controller.get());
        ((ViewPager) discovery.getView().findViewById(R.id.viewPager)).setCurrentItem(1, false);
        program.settle();
        RecyclerView followed = visibleFeed(discovery);
        assertEquals(2, followed.getAdapter().getItemCount());
        assertTrue(ProgramStart.texts(followed).contains("Folding dumplings")); // the newest first
    }

    /** The program started signed in as uid, on its discovery tab: the hot feed's list. */
    public static RecyclerView openFeed(ProgramStart program, String uid) throws Exception {
        program.signIn(uid);
        Activity main = program.launch();
        ScreenTaps.touch(program, main.findViewById(R.id.rbFx));
        return visibleFeed(discovery(main));
    }

    private static DiscoveryFragment discovery(Activity main) {
        for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (tab instanceof DiscoveryFragment) {
                return (DiscoveryFragment) tab;
            }
        }
        throw new AssertionError("no discovery tab");
    }

    private static RecyclerView visibleFeed(DiscoveryFragment discovery) {
        for (Fragment page : discovery.getChildFragmentManager().getFragments()) {
            if (page.getUserVisibleHint()) {
                return ((VideoListFragment) page).listGroup.getRecyclerView();
            }
        }
        throw new AssertionError("no feed on screen");
    }

    /** The row of the feed whose title is title. */
    public static View row(RecyclerView feed, String title) {
        for (int i = 0; i < feed.getChildCount(); i++) {
            View child = feed.getChildAt(i);
            if (ProgramStart.texts(child).contains(title)) {
                return child;
            }
        }
        throw new AssertionError(title + " is not on screen: " + ProgramStart.texts(feed));
    }

    public static View lastWindow() {
        List<View> windows = ProgramStart.windows();
        return windows.get(windows.size() - 1);
    }

    public static String toast() {
        assertNotNull(ShadowToast.getLatestToast());
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }
}
