/*
 * Opens the full-screen player from a discovery feed row and drives its comment panel against
 * StubServer's videoComments and videos tables. The first test seeds comments, opens the panel,
 * and works the same list through expand, collapse, like, a reply with an emoji, and load more.
 * After each step it checks the adapter's item count and the server's rows; program.settle() after
 * each click lets the request and the UI update finish first. The second test removes the video
 * from the server after the player has opened and expects the server's refusal as a custom toast.
 */
package com.valmetix.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmetix.app.ProgramStart;
import com.valmetix.common.UserManager;
import com.valmetix.main.ui.discovery.DiscoveryFeedTest;
import com.valmetix.stubserver.StubServer;
import com.valmetix.video.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The comment panel of the full-screen player: the server's comments with their emoji, the first
 * reply and the rest on expand (and collapse), a comment like, a reply with an emoji from the
 * panel (stored, counted, and the page's count follows), and the next page when pulled up; the
 * server's reason when it refuses the comments.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCommentPanelTest {

    /**
     * The shared server; program is rebuilt in setUp after the reset and logout, so each test's
     * ProgramStart starts on a fresh server.
     */
    private final StubServer server = StubServer.shared();
    private ProgramStart program;

    @Before
    public void setUp() {
        server.reset();
        UserManager.getInstance().logout();
        program = new ProgramStart();
    }

    @Test
    public void listExpandLikeReplyAndLoadMore() throws Exception {
        List<JSONObject> comments = server.state().table("videoComments");
        for (int i = 0; i < 22; i++) { // 2 more replies under comment 1, 20 older comments
            // Each new comment is cloned from comment 3 so it has every field the server reads,
            // then its id, video, parent, content and addtime are overwritten.
            JSONObject c = (JSONObject) server.state().find("videoComments", "id", "3").clone();
            c.put("id", String.valueOf(10 + i));
            c.put("videoid", "1");
            // commentid "1" makes a reply under comment 1, and "0" makes a top-level comment.
            c.put("commentid", i < 2 ? "1" : "0");
            c.put("content", "Note " + i);
            // Replies get rising addtimes from 1700130000, and the older comments falling ones
            // below 1700000000. So Note 2 is the newest of the 20 older comments and Note 21 the
            // oldest.
            c.put("addtime", i < 2 ? 1700130000 + i : 1700000000 - i);
            comments.add(c);
        }
        JSONObject video = server.state().find("videos", "id", "1");
        // The video's count is set to 24, which both the page and the panel must show.
        video.put("comments", 24);

        Activity player = openChorusTake2();
        View page = ((RecyclerView) player.findViewById(R.id.recyclerView)).getChildAt(0);
        page.findViewById(R.id.btn_comment).performClick();
        program.settle();
        SmartRefreshLayout refresh = player.findViewById(R.id.refreshLayout);
        RecyclerView list = refresh.findViewById(R.id.recyclerView);
        assertEquals("24", ((TextView) player.findViewById(R.id.comment_num)).getText().toString());
        assertEquals(21, list.getAdapter().getItemCount()); // 20 comments, one reply shown
        TextView first = list.getChildAt(0).findViewById(R.id.content);
        assertTrue(first.getText().toString().startsWith("Lovely harmony [face_001]"));
        // The emoji code stays in the text, and exactly one ImageSpan is laid over it.
        assertEquals(1, ((Spanned) first.getText()).getSpans(0, first.length(), ImageSpan.class).length);

        // the other replies on expand, folded again on collapse
        list.getChildAt(1).findViewById(R.id.btn_expand).performClick();
        program.settle();
        // Expand adds the two seeded replies, so 21 + 2 = 23 items. The collapse button sits on
        // child 3, the last reply after comment 1 (child 0), its first reply (child 1) and the
        // other reply (child 2).
        assertEquals(23, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getChildAt(3).findViewById(R.id.btn_collapsed).getVisibility());
        list.getChildAt(3).findViewById(R.id.btn_collapsed).performClick();
        program.settle();
        // Collapse folds the list back to 21 items.
        assertEquals(21, list.getAdapter().getItemCount());

        // a like of Ben's comment
        list.getChildAt(0).findViewById(R.id.btn_like).performClick();
        program.settle();
        // After one tap, the server row and the row's like count must both read 2.
        assertEquals(2, server.state().find("videoComments", "id", "1").getIntValue("likes"));
        assertEquals("2", ((TextView) list.getChildAt(0).findViewById(R.id.like_num)).getText().toString());

        // a reply to it, with an emoji from the panel
        list.getChildAt(0).performClick();
        // Tapping the comment row opens the reply dialog, found as the last window through
        // DiscoveryFeedTest.lastWindow.
        program.settle();
        View dialog = DiscoveryFeedTest.lastWindow();
        EditText input = dialog.findViewById(R.id.input);
        // The hint starts with the reply prefix and ends with the name of the comment's author,
        // Ben.
        assertTrue(input.getHint().toString().startsWith("回复") && input.getHint().toString().endsWith("Ben"));
        input.setText("Agreed");
        // The cursor is placed at the end, so the picked emoji code is inserted after "Agreed" and
        // the stored content is "Agreed[face_002]".
        input.setSelection(input.length());
        dialog.findViewById(R.id.btn_face).performClick();
        program.settle();
        RecyclerView faces = (RecyclerView) ((ViewGroup) dialog.findViewById(R.id.viewPager)).getChildAt(0);
        // The second face on the first page of the face panel is tapped.
        faces.getChildAt(1).performClick();
        dialog.findViewById(R.id.btn_send).performClick();
        program.settle();
        JSONObject reply = server.state().find("videoComments", "content", "Agreed[face_002]");
        // The stored reply names comment 1 as its parent and 1002, the author being answered, as
        // touid.
        assertEquals("1", reply.getString("commentid"));
        assertEquals("1002", reply.getString("touid"));
        // The count moves from 24 to 25 on the server, in the panel header and on the player page.
        assertEquals(25, video.getIntValue("comments"));
        assertEquals("25", ((TextView) player.findViewById(R.id.comment_num)).getText().toString());
        assertEquals("25", ((TextView) page.findViewById(R.id.comment_num)).getText().toString());

        // the next page when pulled up at the end
        assertTrue(refresh.autoLoadMore());
        // autoLoadMore must start a load; the next page adds one item, 21 to 22, after the 20
        // comments of the first page.
        program.settle();
        assertEquals(22, list.getAdapter().getItemCount());
    }

    @Test
    public void aVideoGoneFromTheServerShowsWhyItsCommentsDontLoad() throws Exception {
        Activity player = openChorusTake2();
        // The video is removed only after the player has opened, so the page is on screen but the
        // server refuses the comment request.
        server.state().table("videos").remove(server.state().find("videos", "id", "1"));
        ((RecyclerView) player.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.btn_comment).performClick();
        program.settle();
        // The server's message must appear as a custom toast in the R.id.message view.
        assertTrue(ShadowToast.showedCustomToast("视频不存在", R.id.message));
    }

    /** The full-screen player on "Chorus take 2", opened from its row of the discovery feed. */
    private Activity openChorusTake2() throws Exception {
        // Opens the discovery feed for user 1007; scrolling to position 2 and settling brings the
        // row into view so row() can find it.
        RecyclerView feed = DiscoveryFeedTest.openFeed(program, "1007");
        feed.scrollToPosition(2);
        program.settle();
        DiscoveryFeedTest.row(feed, "Chorus take 2").findViewById(com.valmetix.main.R.id.videoPlayer).performClick();
        // The click only records an intent on the activity held by program.controller; the player
        // is built from that intent.
        Activity player = Robolectric.buildActivity(VideoPlayActivity.class,
                shadowOf(program.controller.get()).getNextStartedActivity()).setup().get();
        program.settle();
        return player;
    }
}
