package com.valmetix.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.common.UserManager;
import com.valmetix.main.ui.discovery.DiscoveryFeedTest;
import com.valmetix.stubserver.StubServer;
import com.valmetix.video.R;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The full-screen player: opened from a feed row it plays the video on the LiteAV stand-in's clock
 * (progress, pause and play on a tap, from the start again at the end); opened on the feed's list
 * it pages to the next video, loads the feed's next page at the end of a full one, and a like there
 * (here taken back) changes the server's count and the page.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    private final StubServer server = StubServer.shared();
    private ProgramStart program;

    @Before
    public void setUp() {
        server.reset();
        UserManager.getInstance().logout();
        program = new ProgramStart();
    }

    @Test
    public void aFeedRowPlaysPausesAndLoops() throws Exception {
        RecyclerView feed = DiscoveryFeedTest.openFeed(program, "1007");
        DiscoveryFeedTest.row(feed, "Folding dumplings").findViewById(com.valmetix.main.R.id.videoPlayer).performClick();
        Activity player = open(shadowOf(program.controller.get()).getNextStartedActivity());
        RecyclerView pages = player.findViewById(R.id.recyclerView);
        View page = pages.getChildAt(0);
        assertTrue(ProgramStart.texts(page).contains("Folding dumplings"));
        ProgressBar progress = page.findViewById(R.id.progress);

        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(20, progress.getProgress()); // 3 s of the 15 s clip
        tap(pages);
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_play).getVisibility());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(20, progress.getProgress());
        tap(pages);
        assertEquals(View.INVISIBLE, page.findViewById(R.id.btn_play).getVisibility());
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
        assertEquals(100, progress.getProgress());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(13, progress.getProgress()); // 2 s into the clip again
    }

    @Test
    public void pagesLoadsMoreAndLikes() throws Exception {
        for (int i = 0; i < 22; i++) { // 25 videos: a full first page and 5 more
            JSONObject video = (JSONObject) server.state().find("videos", "id", "2").clone();
            video.put("id", String.valueOf(100 + i));
            video.put("title", "Extra " + i);
            video.put("addtime", 1600000000 - i);
            server.state().table("videos").add(video);
        }
        DiscoveryFeedTest.openFeed(program, "1007");
        VideoPlayActivity.start(program.controller.get(), 0, "videoHometrue", 1);
        Activity player = open(shadowOf(program.controller.get()).getNextStartedActivity());
        RecyclerView pages = player.findViewById(R.id.recyclerView);
        assertEquals(20, pages.getAdapter().getItemCount());

        pages.scrollBy(0, pages.getHeight());
        program.settle();
        View page = pages.getChildAt(0);
        assertTrue(ProgramStart.texts(page).contains("Spin practice"));
        page.findViewById(R.id.btn_like).performClick(); // Gus liked it already: the like is taken back
        program.settle();
        assertEquals(29, server.state().find("videos", "id", "2").getIntValue("likes"));
        assertEquals("29", ((TextView) pages.getChildAt(0).findViewById(R.id.like_num)).getText().toString());

        pages.scrollToPosition(19);
        program.settle();
        assertEquals(19, ((LinearLayoutManager) pages.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        assertEquals(25, pages.getAdapter().getItemCount());
    }

    private Activity open(Intent intent) {
        Activity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        program.settle();
        return activity;
    }

    /** A tap (taps closer than ClickGuard's 500 ms of real time count once). */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(600);
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
