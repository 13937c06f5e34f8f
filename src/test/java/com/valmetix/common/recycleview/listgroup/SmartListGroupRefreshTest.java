/*
 * Drives SmartListGroup over a RefreshListView and checks which pages its data provider is asked
 * for. The group takes its pages from loadPage and wraps them in the adapter from createAdapter.
 * The test triggers refresh and load-more through the list's SmartRefreshLayout and runs the main
 * Looper after each. It checks the list size and the page indexes asked. One test serves 25
 * categories in pages of 20; the other fails page 2 to show that the same page is asked again.
 */
package com.valmetix.common.recycleview.listgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmetix.common.model.CategoryItem;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's paged list (RefreshListView in its default merge_refresh_xq layout, driven by
 * SmartListGroup) on the refresh layout: a refresh loads page 1, a load-more appends the next page,
 * a short page ends the loading until the next refresh. The pages are 25 live categories.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartListGroupRefreshTest {

    @Test
    public void refreshAndLoadMoreFillTheListPageByPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RefreshListView listView = new RefreshListView(activity);
        // Called before the view gets content and a layout manager, since nothing inflates it
        // here.
        listView.onFinishInflate(); // as inflating it from a layout does
        activity.setContentView(listView);
        listView.setLayoutManager(new LinearLayoutManager(activity));

        // 25 items give a full first page of 20 and a short second page of 5.
        List<CategoryItem> categories = new ArrayList<>();
        for (int i = 1; i <= 25; i++) {
            CategoryItem item = new CategoryItem();
            item.setId(i);
            item.setName("分类" + i);
            categories.add(item);
        }
        List<Integer> asked = new ArrayList<>();
        SmartListGroup<CategoryItem> group = new SmartListGroup<CategoryItem>()
                .bindListView(listView)
                .setDataProvider(new ListDataProvider<CategoryItem>() {
                    @Override
                    public Observable<List<CategoryItem>> loadPage(int pageIndex) {
                        asked.add(pageIndex);
                        // Page 1 slices 0 to 20, page 2 slices 20 to 25, and a page 3 would start
                        // at min(40, 25) = 25 and come back empty.
                        int from = Math.min((pageIndex - 1) * 20, categories.size());
                        // Copying the slice gives the group its own list rather than a view backed
                        // by categories.
                        return Observable.just(new ArrayList<>(categories.subList(from, Math.min(from + 20, categories.size()))));
                    }

                    @Override
                    public RecyclerView.Adapter<?> createAdapter(List<CategoryItem> data) {
                        return new NamesAdapter(data);
                    }
                })
                .start();
        // Lets the work posted by start on the main Looper run, so page 1 is in the list before
        // the checks.
        ShadowLooper.idleMainLooper();
        SmartRefreshLayout refreshLayout = listView.getSmartRefreshLayout();
        RecyclerView recyclerView = listView.getRecyclerView();
        assertEquals(20, group.getData().size());
        assertEquals(20, recyclerView.getAdapter().getItemCount());

        // autoLoadMore returns true when it starts a load-more, which asks for page 2 and appends
        // it.
        assertTrue(refreshLayout.autoLoadMore());
        ShadowLooper.idleMainLooper();
        assertEquals(25, recyclerView.getAdapter().getItemCount());
        assertEquals("分类25", group.getData().get(24).getName());
        // Page 2 was short: no further load-more until a refresh.
        assertFalse(refreshLayout.autoLoadMore());

        // Runs the main Looper's tasks due within the next second before the refresh is triggered.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(refreshLayout.autoRefresh());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The refresh replaced the 25 items with page 1 instead of adding to them.
        assertEquals(20, recyclerView.getAdapter().getItemCount());
        // The refresh re-enabled load-more, which asks for page 2 again.
        assertTrue(refreshLayout.autoLoadMore());
        ShadowLooper.idleMainLooper();
        // Two full rounds: each refresh restarts at page 1.
        assertEquals(Arrays.asList(1, 2, 1, 2), asked);
    }

    @Test
    public void aFailedLoadMoreLetsTheNextPullAskAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RefreshListView listView = new RefreshListView(activity);
        listView.onFinishInflate();
        activity.setContentView(listView);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        List<Integer> asked = new ArrayList<>();
        new SmartListGroup<CategoryItem>()
                .bindListView(listView)
                .setDataProvider(new ListDataProvider<CategoryItem>() {
                    @Override
                    public Observable<List<CategoryItem>> loadPage(int pageIndex) {
                        asked.add(pageIndex);
                        // Only page 2 fails, and every other page is a full 20, so nothing ends
                        // loading for being short.
                        if (pageIndex == 2) {
                            return Observable.error(new IOException("timeout"));
                        }
                        List<CategoryItem> page = new ArrayList<>();
                        for (int i = 1; i <= 20; i++) {
                            page.add(new CategoryItem());
                        }
                        return Observable.just(page);
                    }

                    @Override
                    public RecyclerView.Adapter<?> createAdapter(List<CategoryItem> data) {
                        return new NamesAdapter(data);
                    }
                })
                .start();
        ShadowLooper.idleMainLooper();
        SmartRefreshLayout refreshLayout = listView.getSmartRefreshLayout();
        assertTrue(refreshLayout.autoLoadMore());
        // Runs the tasks due within a second, so the failed load-more has finished before the next
        // pull.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The failed page ends the load-more, so the next pull asks for that page again.
        assertTrue(refreshLayout.autoLoadMore());
        // The page index did not advance past the failed page 2.
        assertEquals(Arrays.asList(1, 2, 2), asked);
    }

    /**
     * Shows each item's name in a bare TextView, reading the list it was given by reference.
     */
    private static class NamesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<CategoryItem> data;

        NamesAdapter(List<CategoryItem> data) {
            this.data = data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract here, so an empty anonymous subclass wraps the view.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(data.get(position).getName());
        }

        @Override
        public int getItemCount() {
            // The count follows the given list, so items added to it show up once the adapter is
            // notified.
            return data.size();
        }
    }
}
