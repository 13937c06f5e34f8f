/*
 * Drives one user through the player's share sheet and then the report screen, checking both the
 * stub server's tables and the views after each step. The shared stub server is reset, and a fresh
 * program built, before every test, so counts and tables start from the seed data. The player and
 * report screens are built by hand from the intents the clicks start, and program.settle runs
 * their pending work before each check.
 */
package com.valmetix.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.common.UserManager;
import com.valmetix.main.ui.discovery.DiscoveryFeedTest;
import com.valmetix.stubserver.StubServer;
import com.valmetix.video.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The player's share sheet: a place of the config's video share types hands the video to the
 * system share sheet, and the server's share count reaches the page; its report opens the report
 * screen, which lists the server's reasons, sends nothing without one, and stores the report.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoShareReportTest {

    /**
     * One server instance is shared by every test, which is why setUp must reset it rather than
     * build a new one.
     */
    private final StubServer server = StubServer.shared();
    private ProgramStart program;

    @Before
    public void setUp() {
        // Resetting first and logging out second leaves the new ProgramStart with seeded data and
        // no signed-in user.
        server.reset();
        UserManager.getInstance().logout();
        program = new ProgramStart();
    }

    @Test
    public void shareThenReport() throws Exception {
        // The "1007" passed here is the uid the stored report is checked against at the end.
        RecyclerView feed = DiscoveryFeedTest.openFeed(program, "1007");
        DiscoveryFeedTest.row(feed, "Folding dumplings").findViewById(com.valmetix.main.R.id.videoPlayer).performClick();
        // Robolectric only records started activities, so the player is built from the intent the
        // row's click started.
        Activity player = Robolectric.buildActivity(VideoPlayActivity.class,
                shadowOf(program.controller.get()).getNextStartedActivity()).setup().get();
        program.settle();
        View page = ((RecyclerView) player.findViewById(R.id.recyclerView)).getChildAt(0);

        page.findViewById(R.id.btn_share).performClick();
        program.settle();
        RecyclerView places = DiscoveryFeedTest.lastWindow().findViewById(R.id.recyclerView);
        assertEquals(2, places.getAdapter().getItemCount()); // video_share_type: wx, wchat
        places.getChildAt(0).performClick();
        program.settle();
        // The chooser wraps the real send intent; its text is the title, a space, and the video's
        // URL on the stub server.
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Folding dumplings " + program.server.baseUrl() + "/video/3.mp4", sent.getStringExtra(Intent.EXTRA_TEXT));
        // The share count goes from 0 to 1, and the page shows the same number.
        assertEquals(1, server.state().find("videos", "id", "3").getIntValue("shares"));
        assertEquals("1", ((TextView) page.findViewById(R.id.share_num)).getText().toString());

        // The sheet is opened a second time to reach its report button.
        page.findViewById(R.id.btn_share).performClick();
        program.settle();
        DiscoveryFeedTest.lastWindow().findViewById(R.id.btn_report).performClick();
        Activity report = Robolectric.buildActivity(VideoReportActivity.class,
                shadowOf(player).getNextStartedActivity()).setup().get();
        program.settle();
        RecyclerView reasons = report.findViewById(R.id.recyclerView);
        // Children run head at 0, reasons at 1 to 3, foot at 4.
        assertEquals(5, reasons.getAdapter().getItemCount()); // head, 3 reasons, foot
        assertTrue(ProgramStart.texts(reasons).contains("Violence or harm"));
        View foot = reasons.getChildAt(4);
        foot.findViewById(R.id.btn_report).performClick();
        program.settle();
        // With no reason picked, the screen shows a toast and the server stores nothing.
        assertEquals("请先选择举报理由", DiscoveryFeedTest.toast());
        assertTrue(server.state().table("videoReports").isEmpty());

        // Child 2 is the second reason; the stored content is that reason's text, a space, then
        // the typed text.
        reasons.getChildAt(2).performClick();
        ((EditText) foot.findViewById(R.id.edit)).setText("Stolen clip");
        foot.findViewById(R.id.btn_report).performClick();
        program.settle();
        JSONObject stored = server.state().table("videoReports").get(0);
        assertEquals("1007", stored.getString("uid"));
        assertEquals("3", stored.getString("videoid"));
        assertEquals("Violence or harm Stolen clip", stored.getString("content"));
        // A report that was sent closes the report screen.
        assertTrue(report.isFinishing());
    }
}
