package com.valmetix.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.valmetix.base.loading.LoadingAndRetryLayout;
import com.valmetix.common.BaseApplication;
import com.valmetix.common.UserManager;
import com.valmetix.common.recycleview.CommonRefreshView;
import com.valmetix.main.R;
import com.valmetix.network.HttpClient;
import com.valmetix.stubserver.StubServer;

import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * PENDING: kept out of src/test/java until its pieces exist; then move it there.
 * Waits on: MainApi.getFansList(touid, p, callback) and MainApi.cancel (main area); FansActivity's
 * resources (activity_fans: SimpleTitleBar titleBar + CommonRefreshView refreshView; view_no_data_fans,
 * view_no_data_fans_2; strings fans_my_fans, fans_ta_fans; item_search for SearchUserAdapter) and
 * SimpleTitleBar's (merge_title_simple, color_32, icon_back); a stand-in service for the fans list
 * (the users who follow touid, paged by p), over a follows table (rows uid -> touid, the shape
 * assumed by seedFans below).
 *
 * The first commit's fans screen pages through the server with CommonRefreshView: page 1 shows,
 * load-more appends page 2, a user without fans gets the empty page, a failed request the retry
 * page, whose button loads again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FansActivityPagingTest {

    private static boolean offline;

    @Test
    public void fansPageEmptyAndRetry() throws Exception {
        StubServer server = StubServer.shared();
        server.reset();
        server.state().settings().put("pageSize", 20); // the app's page (crv_itemCount)
        seedFans(server, "1001", 25); // a full page and 5 more
        initNetwork();
        UserManager.getInstance().saveLogin("1001", "token-1001", true);

        FansActivity mine = Robolectric.buildActivity(FansActivity.class,
                new Intent().putExtra("toUid", "1001")).setup().get();
        CommonRefreshView refreshView = mine.findViewById(R.id.refreshView);
        RecyclerView list = refreshView.getRecyclerView();
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue(refreshView.getSmartRefreshLayout().autoLoadMore());
        waitUntil(() -> list.getAdapter().getItemCount() == 25);

        // The request fails: the retry page; its button loads again.
        offline = true;
        FansActivity failing = Robolectric.buildActivity(FansActivity.class,
                new Intent().putExtra("toUid", "1002")).setup().get();
        CommonRefreshView failingView = failing.findViewById(R.id.refreshView);
        LoadingAndRetryLayout pages = (LoadingAndRetryLayout) failingView.getRecyclerView().getParent();
        waitUntil(() -> pages.getRetryView().getVisibility() == View.VISIBLE);
        offline = false;
        seedFans(server, "1002", 3);
        pages.getRetryView().findViewById(R.id.btn_reload).performClick();
        waitUntil(() -> failingView.getRecyclerView().getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, pages.getRetryView().getVisibility());

        // Someone without fans: the other-user empty page.
        FansActivity nobodys = Robolectric.buildActivity(FansActivity.class,
                new Intent().putExtra("toUid", "1007")).setup().get();
        CommonRefreshView emptyView = nobodys.findViewById(R.id.refreshView);
        LoadingAndRetryLayout emptyPages = (LoadingAndRetryLayout) emptyView.getRecyclerView().getParent();
        waitUntil(() -> emptyPages.getEmptyView().getVisibility() == View.VISIBLE);
        assertEquals(0, emptyView.getRecyclerView().getAdapter().getItemCount());
    }

    /** count new users, each following toUid. */
    private static void seedFans(StubServer server, String toUid, int count) {
        List<JSONObject> users = server.state().table("users");
        List<JSONObject> follows = server.state().table("follows");
        for (int i = 0; i < count; i++) {
            JSONObject fan = (JSONObject) users.get(1).clone();
            String id = String.valueOf(server.state().nextId("users"));
            fan.put("id", id);
            fan.put("user_nicename", "Fan " + id);
            users.add(fan);
            JSONObject follow = new JSONObject(true);
            follow.put("uid", id);
            follow.put("touid", toUid);
            follows.add(follow);
        }
    }

    private static void initNetwork() {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter compares versionName on init; the manifest has none yet
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        ARouter.init(app);
        HttpClient.getInstance().init3(app);
        // While offline is set, requests fail as without a network.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder()
                .addInterceptor(chain -> {
                    if (offline) {
                        throw new IOException("offline");
                    }
                    return chain.proceed(chain.request());
                }).build());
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
