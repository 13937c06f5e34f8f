package com.valmetix.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.loading.LoadingAndRetryLayout;
import com.valmetix.common.UserManager;
import com.valmetix.common.recycleview.CommonRefreshView;
import com.valmetix.main.R;
import com.valmetix.stubserver.StubServer;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The fans screen, opened as the program opens it (FansActivity.start), pages the
 * stand-in server's fans of a user (User.getFansList over its follows table) through
 * CommonRefreshView: page 1 shows, load-more appends page 2, a user the server doesn't know gets
 * the retry page, whose button loads again once the user exists, and a user without fans gets the
 * empty page.
 */
@RunWith(RobolectricTestRunner.class)
public class FansActivityPagingTest {

    @Test
    public void fansPageRetryAndEmpty() throws Exception {
        StubServer server = StubServer.shared();
        server.reset();
        server.state().settings().put("pageSize", 20); // the app's page (crv_itemCount)
        UserManager.getInstance().saveLogin("1001", "token-1001", true);
        int seeded = server.state().where("follows", "touid", "1001").size();
        String latest = seedFans(server, "1001", 25 - seeded); // a full page and 5 more

        CommonRefreshView mine = open("1001");
        RecyclerView list = mine.getRecyclerView();
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("Fan " + latest, nameAt(list, 0)); // the latest follow first
        assertTrue(mine.getSmartRefreshLayout().autoLoadMore());
        waitUntil(() -> list.getAdapter().getItemCount() == 25);

        // Not a user (yet): the server refuses (code 1001), the retry page; once the user
        // exists and has fans, its button loads them.
        String newcomer = String.valueOf(server.state().nextId("users"));
        CommonRefreshView unknown = open(newcomer);
        LoadingAndRetryLayout pages = (LoadingAndRetryLayout) unknown.getRecyclerView().getParent();
        waitUntil(() -> pages.getRetryView().getVisibility() == View.VISIBLE);
        JSONObject user = (JSONObject) server.state().find("users", "id", "1002").clone();
        user.put("id", newcomer);
        server.state().table("users").add(user);
        seedFans(server, newcomer, 3);
        pages.getRetryView().findViewById(R.id.btn_reload).performClick();
        waitUntil(() -> unknown.getRecyclerView().getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, pages.getRetryView().getVisibility());

        // Someone without fans: the other-user empty page.
        assertEquals(0, server.state().where("follows", "touid", "1007").size());
        CommonRefreshView nobodys = open("1007");
        LoadingAndRetryLayout emptyPages = (LoadingAndRetryLayout) nobodys.getRecyclerView().getParent();
        waitUntil(() -> emptyPages.getEmptyView().getVisibility() == View.VISIBLE);
        assertEquals(0, nobodys.getRecyclerView().getAdapter().getItemCount());
    }

    /** FansActivity.start, as the me page and the user page call it; the screen it starts. */
    private static CommonRefreshView open(String toUid) {
        Activity caller = Robolectric.setupActivity(Activity.class);
        FansActivity.start(caller, toUid);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        FansActivity activity = Robolectric.buildActivity(FansActivity.class, intent).setup().get();
        return activity.findViewById(R.id.refreshView);
    }

    /** count new users, each following toUid, in order; the id of the last one. */
    private static String seedFans(StubServer server, String toUid, int count) {
        List<JSONObject> users = server.state().table("users");
        String id = null;
        for (int i = 0; i < count; i++) {
            JSONObject fan = (JSONObject) users.get(1).clone();
            id = String.valueOf(server.state().nextId("users"));
            fan.put("id", id);
            fan.put("user_nicename", "Fan " + id);
            users.add(fan);
            JSONObject follow = new JSONObject(true);
            follow.put("uid", id);
            follow.put("touid", toUid);
            server.state().table("follows").add(follow);
        }
        return id;
    }

    private static String nameAt(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(R.id.name)).getText().toString();
    }

    /** Runs the main Looper, where the answers are delivered, until the condition holds. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }
}
