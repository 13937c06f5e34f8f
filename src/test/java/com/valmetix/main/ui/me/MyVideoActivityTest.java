/*
 * Seeds two videos for user 1007 into StubServer's videos table, opens My videos from the me tab,
 * and checks both the list and the hand-off to the player. The list's row texts, the tapped row's
 * intent and VideoCache work together: the intent carries a cache key and a position into the
 * cached list that the player reads. setUp resets the server and logs out, so only the seeded rows
 * belong to this user.
 */
package com.valmetix.main.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.common.UserManager;
import com.valmetix.common.recycleview.listgroup.RefreshListView;
import com.valmetix.main.R;
import com.valmetix.stubserver.StubServer;
import com.valmetix.video.activity.VideoPlayActivity;
import com.valmetix.video.bean.VideoBean;
import com.valmetix.video.media.VideoCache;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My videos from the me tab: the server's videos of the user, newest first; one opens the player. */
@RunWith(RobolectricTestRunner.class)
public class MyVideoActivityTest {

    @Before
    public void setUp() {
        StubServer.shared().reset();
        UserManager.getInstance().logout();
    }

    @Test
    public void ownVideosIntoThePlayer() throws Exception {
        ProgramStart program = new ProgramStart();
        // The second video's addtime, 1700300000, is larger than 1700000000, so it is the newer
        // one and must be listed first.
        addVideo(program, "21", "Older take", 1700000000, 40);
        addVideo(program, "22", "Newer take", 1700300000, 75);
        Activity main = MeScreens.meTab(program, "1007");
        MeScreens.tapRow("My videos");
        MyVideoActivity videos = MeScreens.next(main, MyVideoActivity.class, program);

        RecyclerView list = ((RefreshListView) videos.findViewById(R.id.refreshListView)).getRecyclerView();
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> shown = ProgramStart.texts(list);
        // The only row texts are the view counts, so "[75, 40]" means the newer video (75 views)
        // sits above the older one (40 views).
        assertEquals("[75, 40]", shown.toString());

        // the player, on this list (VideoCache) at the tapped video
        MeScreens.tapRow("75");
        // The tap on the 75-view row must start VideoPlayActivity; its extras give the VideoCache
        // key and the index of the tapped video within that cached list.
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        List<VideoBean> cached = VideoCache.getInstance().getVideos(play.getStringExtra("videoKey"));
        assertEquals("Newer take", cached.get(play.getIntExtra("videoPosition", -1)).getTitle());
        assertEquals(2, cached.size());
        // Building the player from that same intent shows it finds its video through the cache
        // alone; settle runs pending work before the title is read.
        Activity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        program.settle();
        assertTrue(ProgramStart.texts(player.getWindow().getDecorView()).contains("Newer take"));
    }

    /**
     * Every video gets the uid passed to meTab, so it appears as the user's own. JSONObject(true)
     * keeps fields in insertion order.
     */
    private static void addVideo(ProgramStart program, String id, String title, long time, int views) {
        JSONObject video = new JSONObject(true);
        video.put("id", id);
        video.put("uid", "1007");
        video.put("title", title);
        video.put("thumb", "");
        video.put("href", "");
        video.put("likes", 0);
        video.put("views", views);
        video.put("comments", 0);
        video.put("shares", 0);
        video.put("addtime", time);
        program.server.state().table("videos").add(video);
    }
}
