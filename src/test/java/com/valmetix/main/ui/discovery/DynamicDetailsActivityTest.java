/*
 * Checks the post detail screen reached from the discovery feed: the inline player's clock and
 * seek bar, handing the position to fullscreen, the comment list with likes, replies and deleting
 * one's own, and who may delete a post. open() signs in and opens the hot feed through
 * DiscoveryFeedTest.openFeed. It then scrolls to the third row, taps the row with the given title
 * and builds DynamicDetailsActivity from the intent the main activity started. send() fills in and
 * sends the input of the newest window. The player's clock is moved on by idling the main looper
 * for set durations.
 */
package com.valmetix.main.ui.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valmetix.app.ProgramStart;
import com.valmetix.common.UserManager;
import com.valmetix.main.R;
import com.valmetix.main.http.MainApi;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.stubserver.StubServer;
import com.valmetix.video.activity.VideoPlayActivity;
import com.valmetix.video.http.VideoApi;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A post's detail (on a phone's screen), opened from its feed row: the inline player's time and seek bar follow the
 * clip, a seek moves it, fullscreen goes on from there; the server's comments, a like, a reply, a
 * comment of one's own deleted; only the owner is offered the post's delete, which removes it, and
 * the server refuses anyone else's delete of a post or comment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class DynamicDetailsActivityTest {

    /**
     * One server for the whole run, reset in setUp before each test.
     */
    private final StubServer server = StubServer.shared();
    private ProgramStart program;

    @Before
    public void setUp() {
        server.reset();
        UserManager.getInstance().logout();
        // A new ProgramStart for each test, made after the logout.
        program = new ProgramStart();
    }

    @Test
    public void playerAndComments() throws Exception {
        Activity detail = open("1007", "Chorus take 2");
        assertEquals(View.GONE, detail.findViewById(R.id.iv_throw).getVisibility()); // Ava's post
        // Three seconds of a 15-second clip; 3/15 is 20%, the progress read below.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("00:03", text(detail, R.id.cur_time));
        assertEquals("/00:15", text(detail, R.id.duration));
        SeekBar seekBar = detail.findViewById(R.id.seek_bar);
        assertEquals(20, seekBar.getProgress());
        // Progress 60 and then onStopTrackingTouch act as a released drag; 60% of 15 s is 9 s, and
        // one more second of play gives the 00:10 read next.
        seekBar.setProgress(60);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("00:10", text(detail, R.id.cur_time));
        detail.findViewById(R.id.fullscreen).performClick();
        Intent fullscreen = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), fullscreen.getComponent().getClassName());
        // Fullscreen receives the position in seconds as the float extra videoProgress, 10 after
        // the seek.
        assertEquals(10f, fullscreen.getFloatExtra("videoProgress", 0), 0.01f);

        RecyclerView comments = detail.findViewById(R.id.refreshListView).findViewById(R.id.recyclerView);
        // The server holds 2 comments before any are added.
        assertEquals("2", text(detail, R.id.tv_comment_num));
        View ben = comments.getChildAt(0);
        assertTrue(ProgramStart.texts(ben).contains("Ben"));
        // Ben's comment offers no delete to Gus.
        assertEquals(View.GONE, ben.findViewById(R.id.iv_throw).getVisibility());
        ben.findViewById(R.id.tv_like).performClick();
        program.settle();
        // One like is added to Ben's comment, and the row shows the server's new count.
        assertEquals(2, server.state().find("videoComments", "id", "1").getIntValue("likes"));
        assertEquals("2", ((TextView) comments.getChildAt(0).findViewById(R.id.tv_like)).getText().toString());

        comments.getChildAt(0).findViewById(R.id.tv_replay).performClick();
        program.settle();
        send("Me too");
        // A reply made from the reply action is saved with commentid set to the replied comment,
        // 1.
        assertEquals("1", server.state().find("videoComments", "content", "Me too").getString("commentid"));
        detail.findViewById(R.id.et_comment).performClick();
        program.settle();
        send("Mine");
        // The count goes from 2 to 4, because the reply and the new comment both count.
        assertEquals("4", text(detail, R.id.tv_comment_num));
        // The new comment is the list's first child, so the list shows the newest first.
        View mine = comments.getChildAt(0);
        assertTrue(ProgramStart.texts(mine).toString(), ProgramStart.texts(mine).contains("Mine"));
        // Gus's own comment offers the delete; it removes the record and brings the count from 4
        // back to 3.
        mine.findViewById(R.id.iv_throw).performClick();
        program.settle();
        assertNull(server.state().find("videoComments", "content", "Mine"));
        assertEquals("3", text(detail, R.id.tv_comment_num));
        assertFalse(ProgramStart.texts(comments).contains("Mine"));
    }

    @Test
    public void onlyTheOwnerDeletesThePost() throws Exception {
        // neither the post nor Ben's comment is Gus's
        AtomicInteger postRefused = new AtomicInteger();
        // Set to 1 only if the comment delete errors.
        AtomicInteger commentRefused = new AtomicInteger();
        program.signIn("1007");
        // The API is called directly, since the detail offers Gus no delete for Ava's post; a
        // refusal arrives in handleBusinessError with its code.
        VideoApi.deleteVideo("1", new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                postRefused.set(code);
            }
        });
        // The comment delete is an observable; its error path records the refusal.
        MainApi.deleteComment("1").subscribe(info -> { }, e -> commentRefused.set(1));
        program.settle();
        assertEquals(1002, postRefused.get());
        assertEquals(1, commentRefused.get());
        assertNotNull(server.state().find("videos", "id", "1"));
        assertNotNull(server.state().find("videoComments", "id", "1"));
        // Logged out so open() can sign in as the post's owner 1001.
        UserManager.getInstance().logout();

        Activity detail = open("1001", "Chorus take 2");
        // For the owner, iv_throw on the detail deletes the post; this removes video 1 and closes
        // the screen.
        detail.findViewById(R.id.iv_throw).performClick();
        program.settle();
        assertNull(server.state().find("videos", "id", "1"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aSecondTapOnDeleteShowsTheServersRefusal() throws Exception {
        Activity detail = open("1007", "Chorus take 2");
        detail.findViewById(R.id.et_comment).performClick();
        program.settle();
        send("Mine");
        View delete = ((RecyclerView) detail.findViewById(R.id.refreshListView).findViewById(R.id.recyclerView))
                .getChildAt(0).findViewById(R.id.iv_throw);
        // Both clicks come before settle, while the row is still shown; the comment ends up
        // deleted, and the second delete's refusal message must appear as a toast.
        delete.performClick();
        delete.performClick();
        program.settle();
        assertNull(server.state().find("videoComments", "content", "Mine"));
        assertTrue(ShadowToast.showedCustomToast("评论不存在", R.id.message));
    }

    /** The program started signed in as uid; the detail of the feed's post with this title. */
    private Activity open(String uid, String title) throws Exception {
        RecyclerView feed = DiscoveryFeedTest.openFeed(program, uid);
        // Scrolls to position 2 so the wanted row is laid out, since row() only searches attached
        // children.
        feed.scrollToPosition(2);
        program.settle();
        DiscoveryFeedTest.row(feed, title).performClick();
        // Robolectric records started activities without creating them, so the detail is built by
        // hand from the recorded intent.
        Activity detail = Robolectric.buildActivity(DynamicDetailsActivity.class,
                shadowOf(program.controller.get()).getNextStartedActivity()).setup().get();
        program.settle();
        return detail;
    }

    private void send(String comment) {
        // The comment input opens as a window, and the last window is taken as the newest.
        View dialog = DiscoveryFeedTest.lastWindow();
        ((EditText) dialog.findViewById(R.id.input)).setText(comment);
        dialog.findViewById(R.id.btn_send).performClick();
        program.settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
