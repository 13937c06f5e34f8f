/*
 * Checks the home tab's recommend feed, its live-class tabs and the all-classes picker against the
 * shared StubServer, tapping through ProgramStart and reading texts with ScreenTaps. Room taps are
 * counted by checks(), which counts the Live.checkLive calls the server recorded, so each tap on a
 * room or an anchor slide raises the expected count by one. shownPage picks the banner slide the
 * pager has scrolled to, and classPage finds a class's page among the home fragment's child
 * fragments. setUp resets the server and logs out, so each test counts its checks from a clean
 * start.
 */
package com.valmetix.main.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valmetix.app.ProgramStart;
import com.valmetix.app.ScreenTaps;
import com.valmetix.common.UserManager;
import com.valmetix.common.WebViewActivity;
import com.valmetix.main.R;
import com.valmetix.main.ui.LiveClassActivity;
import com.valmetix.main.ui.views.RankingActivity;
import com.valmetix.stubserver.StubServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home tab from the program's start: the recommend feed (rooms, slides, rank strip, sub-class
 * chips), the live-class tabs, the all-classes picker and a class's room list, each on the
 * stand-in's data; a tap on a room reaches the room check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class HomeTabTest {

    private final ProgramStart program = new ProgramStart();

    @Before
    public void setUp() {
        // Resets the shared server before each test, which also sets the checks count back to
        // zero.
        StubServer.shared().reset();
        UserManager.getInstance().logout();
    }

    @Test
    public void recommendFeedSlidesRankStripAndSubClass() throws Exception {
        Activity main = program.launch();
        List<String> screen = ScreenTaps.texts(main);
        assertTrue(screen.toString(), screen.containsAll(List.of("Evening songs", "Ava", "Dumplings", "排行榜")));
        // A room that is not on air is left out of the feed.
        assertFalse(screen.contains("Offline now"));

        // slide 1 (type 1) opens its web page, slide 2 (type 2) its anchor's room
        ViewPager slides = (ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // Tapping the shown slide starts an activity; getNextStartedActivity takes that intent
        // from Robolectric's queue of started activities.
        ScreenTaps.tap(program, shownPage(slides));
        Intent web = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The slide's link begins with the server's base URL, so it points at the test server.
        assertTrue(web.getStringExtra("url").startsWith(program.server.baseUrl() + "/activity/welcome"));
        // The jump has no animation, so the pager's scroll offset moves at once and shownPage can
        // match the new page.
        slides.setCurrentItem(2, false);
        ScreenTaps.tap(program, shownPage(slides));
        // The anchor slide led to a room check and to nothing else, so the count is 1.
        assertEquals(1, checks());

        // a room, then the rank strip opens the rankings
        ScreenTaps.tap(program, main, "Dumplings");
        assertEquals(2, checks());
        ScreenTaps.tap(program, main, "排行榜");
        // The rank strip starts RankingActivity; open returns the started screen.
        assertTrue(ScreenTaps.open(program, main) instanceof RankingActivity);

        // a sub-class chip: that sub-class's rooms under the class's slide
        ScreenTaps.tap(program, main, "Guitar");
        // A sub-class chip opens LiveClassActivity, which lists only that sub-class's rooms.
        LiveClassActivity guitar = ScreenTaps.open(program, main);
        List<String> rooms = ScreenTaps.texts(guitar);
        assertTrue(rooms.toString(), rooms.contains("Guitar requests") && !rooms.contains("Evening songs"));
        // The class's slide banner is shown above the sub-class rooms.
        assertTrue(guitar.findViewById(R.id.banner).isShown());
        ScreenTaps.tap(program, guitar, "Guitar requests");
        // This third room check comes from the sub-class list.
        assertEquals(3, checks());
    }

    @Test
    public void classTabsAndAllClassesPicker() throws Exception {
        program.launch();               // the first start keeps the config
        // This second launch is the one whose tabs are tapped.
        Activity main = program.launch();

        ScreenTaps.tap(program, main, "Music");
        List<String> music = ScreenTaps.texts(main);
        assertTrue(music.toString(), music.containsAll(List.of("Evening songs", "Guitar requests")));
        // A room from another class is not on the Music tab.
        assertFalse(music.toString(), music.contains("Any% tonight"));
        // The page of class id 1, the tab just tapped, shows its own banner.
        assertTrue(classPage(main, 1).findViewById(R.id.banner).isShown());
        ScreenTaps.tap(program, main, "Guitar requests");
        // This is the first room check of the test, since setUp cleared the recorded calls.
        assertEquals(1, checks());

        ScreenTaps.tap(program, main.findViewById(R.id.ivAllClass));
        Activity picker = ScreenTaps.open(program, main);
        // The picker lists all three classes.
        assertTrue(ScreenTaps.texts(picker).containsAll(List.of("Music", "Games", "Life")));
        ScreenTaps.tap(program, picker, "Life");
        LiveClassActivity life = ScreenTaps.open(program, picker);
        List<String> rooms = ScreenTaps.texts(life);
        // The class screen shows its title and that class's rooms, and no room from another class.
        assertTrue(rooms.toString(), rooms.containsAll(List.of("Life", "Dumplings", "New routine")));
        assertFalse(rooms.contains("Evening songs"));
    }

    /** Room checks the app asked the server for. */
    private long checks() {
        // Counting the calls by name means repeated room checks add up, one for each tap.
        return program.server.calls().stream().filter("Live.checkLive"::equals).count();
    }

    /** The home tab's page of a live class. */
    private static View classPage(Activity main, int classId) {
        // Walks the activity's fragments to the home fragment, then its child pages, and returns
        // the page whose classBean has the given id.
        for (Fragment home : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (home instanceof MainHomeFragment) {
                for (Fragment page : home.getChildFragmentManager().getFragments()) {
                    if (page instanceof LiveClassListFragment && ((LiveClassListFragment) page).classBean.getId() == classId) {
                        return page.getView();
                    }
                }
            }
        }
        // No page for that class id fails the test.
        throw new AssertionError("no page of class " + classId);
    }

    /** The slide page a user sees. */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // ViewPager lays its pages side by side and scrolls, so the page whose left edge
            // equals the scroll offset is the one on screen.
            if (page.getLeft() == pager.getScrollX()) {
                return page;
            }
        }
        throw new AssertionError("no slide shown");
    }
}
