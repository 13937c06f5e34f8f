package com.valmetix.common.recycleview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.loading.LoadingAndRetryLayout;
import com.valmetix.common.R;
import com.valmetix.network.HttpClient;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.stubserver.StubServer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * CommonRefreshView paging the stand-in server's live rooms (Home.getHot) through the first
 * commit's CommonListGroup, RefreshListView, BaseCallback and HttpClient: page 1 shows, load-more
 * appends page 2, an empty answer shows the empty page, a failed one the retry page, whose button
 * loads again.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonRefreshViewTest {

    @Test
    public void pagesEmptyAndRetry() throws Exception {
        StubServer server = StubServer.shared();
        server.reset();
        server.state().settings().put("pageSize", 20); // the app's page (crv_itemCount)
        List<JSONObject> lives = server.state().table("lives");
        for (int i = 1; i <= 20; i++) { // 25 rooms on air: a full page and 5 more
            JSONObject room = (JSONObject) lives.get(0).clone();
            room.put("uid", String.valueOf(2000 + i));
            room.put("nums", i);
            lives.add(room);
        }
        Application app = RuntimeEnvironment.getApplication();
        // ARouter compares versionName on init; the manifest has none yet
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        ARouter.init(app);
        HttpClient.getInstance().init3(app);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonRefreshView view = new CommonRefreshView(activity);
        Method finishInflate = View.class.getDeclaredMethod("onFinishInflate");
        finishInflate.setAccessible(true);
        finishInflate.invoke(view); // as inflating it from a layout does
        activity.setContentView(view);
        view.setLayoutManager(new LinearLayoutManager(activity));
        List<String> askedPages = new ArrayList<>();
        view.setDataHelper(new SimpleRecyclerDataHelper<JSONObject>() {
            @Override
            public RecyclerView.Adapter getAdapter(List<JSONObject> list) {
                return new TitlesAdapter(list);
            }

            @Override
            public void loadData(int p, BaseCallback callback) {
                askedPages.add(String.valueOf(p));
                HttpClient.getInstance().newPostRequest("Home.getHot", "getHot").params("p", p).execute(callback);
            }

            @Override
            public List<JSONObject> processData(String[] info) {
                List<JSONObject> rooms = new ArrayList<>();
                for (String room : info) {
                    rooms.add(JSON.parseObject(room));
                }
                return rooms;
            }
        });
        RecyclerView list = view.getRecyclerView();

        view.initData();
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        LoadingAndRetryLayout pages = (LoadingAndRetryLayout) list.getParent();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("1001", uid(list, 0)); // most viewers first, as the server orders them

        assertTrue(view.getSmartRefreshLayout().autoLoadMore());
        waitUntil(() -> list.getAdapter().getItemCount() == 25);
        assertEquals("2001", uid(list, 24));
        assertEquals("[1, 2]", askedPages.toString());

        for (JSONObject room : lives) { // everyone goes off air
            room.put("islive", 0);
        }
        view.refresh();
        waitUntil(() -> pages.getEmptyView().getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());

        lives.get(0).put("islive", 1);
        lives.get(1).put("islive", 1);
        lives.get(0).put("nums", "many"); // the server fails sorting the rooms: ret 500
        view.refresh();
        waitUntil(() -> pages.getRetryView().getVisibility() == View.VISIBLE);

        lives.get(0).put("nums", 7);
        pages.getRetryView().findViewById(R.id.btn_reload).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("1002", uid(list, 0));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, pages.getRetryView().getVisibility());
        assertEquals("[1, 2, 1, 1, 1]", askedPages.toString());
    }

    private static String uid(RecyclerView list, int position) {
        return ((TitlesAdapter) ((com.valmetix.common.recycleview.wrapper.WrapperAdapter) list.getAdapter())
                .getInnerAdapter()).rooms.get(position).getString("uid");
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

    private static class TitlesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<JSONObject> rooms;

        TitlesAdapter(List<JSONObject> rooms) {
            this.rooms = rooms;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(rooms.get(position).getString("title"));
        }

        @Override
        public int getItemCount() {
            return rooms.size();
        }
    }
}
