/*
 * Shows the home live list as a two-column grid and routes taps on its items to the right screen.
 * initView builds a SmartListGroup with a HomeListSource as its data provider. That source calls
 * back into createAdapter, so the adapter's delegates are built here. Entries that are themselves
 * Lists fill a whole row, and every other entry fills one column. An item decoration spaces the
 * cards from the same span rule. EventBus events on the main thread can refresh the list after a
 * double tap on the first tab, or open a sub-class room list.
 */
package com.valmetix.main.ui.home;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valmetix.base.util.ActivityNavigator;
import com.valmetix.base.util.ClickGuard;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsFragment;
import com.valmetix.common.RetryLoadingView;
import com.valmetix.common.WebViewActivity;
import com.valmetix.common.model.event.DoubleClickEvent;
import com.valmetix.common.recycleview.adapter.MultiTypeAdapter;
import com.valmetix.common.recycleview.listgroup.RefreshListView;
import com.valmetix.common.recycleview.listgroup.SmartListGroup;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.main.R;
import com.valmetix.main.adapter.HomeBannerDelegate;
import com.valmetix.main.adapter.LiveItemDelegate;
import com.valmetix.main.adapter.RankItemDelegate;
import com.valmetix.main.model.live.LiveSubClass;
import com.valmetix.main.ui.LiveClassActivity;
import com.valmetix.main.ui.MainActivity;
import com.valmetix.main.ui.views.RankingActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeListFragment extends AbsFragment {
    /**
     * Assigned only as the last step of initView. The span lookup, the item decoration, the reload
     * callback and onDoubleClick all read this field rather than the local built in initView, so
     * they depend on that assignment having run first.
     */
    private SmartListGroup<Object> listGroup;
    /**
     * Set true in onResume, false in onPause. Together with userVisible, it decides whether a
     * double tap on the tab refreshes the list.
     */
    private boolean resumed;
    /**
     * Holds the last value passed to setUserVisibleHint and stays false until the host first
     * reports this page as visible.
     */
    private boolean userVisible;

    public static HomeListFragment newInstance() {
        return new HomeListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_home_list;
    }

    @Override
    public void initView() {
        // Lets onDoubleClick and onSubClassJump receive events; onDestroyView undoes it.
        EventBus.getDefault().register(this);
        RefreshListView refreshListView = (RefreshListView) findViewById(R.id.refreshListView);

        // Reads the group's current data, so it must agree with the list the adapter shows. The
        // nested hot and banner lists that HomeListSource inserts take both columns; each room
        // takes one.
        final GridLayoutManager.SpanSizeLookup spanLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Object data = listGroup.getData().get(position);
                if (data instanceof List) { // 嵌套列表占满一行
                    return 2;
                }
                return 1;
            }
        };
        // Two columns, so a span size of 2 fills the row.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(spanLookup);

        SmartListGroup<Object> listGroup = new SmartListGroup<>();
        listGroup.bindListView(refreshListView);
        listGroup.setLayoutManager(layoutManager);
        listGroup.bindLifecycle(this);

        listGroup.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Used in full on the outer edges and in halves on either side of the middle, so the
            // gap between two cards also totals one spacing.
            private int spacing = DpUtil.dp2px(16.0F);

            // Counts rows as itemCount / 2 rounded up. For 5 items there are 3 rows, and child 4
            // is on row 4 / 2 + 1 = 3, so it is the last row.
            private boolean isLastRow(int childPos, int itemCount) {
                int maxRows;
                if (itemCount % 2 == 0) {
                    maxRows = itemCount / 2;
                } else {
                    maxRows = itemCount / 2 + 1;
                }
                int row = childPos / 2 + 1;

                return maxRows == row;
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childPos = parent.getChildAdapterPosition(view);
                // A view being removed has no adapter position; its offsets stay as the super call
                // left them.
                if (childPos == RecyclerView.NO_POSITION) {
                    return;
                }
                int itemCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;

                int spanSize = spanLookup.getSpanSize(childPos);
                if (spanSize == 1) {
                    // When a full-width list sits first, shifting the position back by one makes
                    // the first card in the grid count as even. Adapter position 1 becomes 0 and
                    // goes in the left column, and the count drops by one to match.
                    boolean headerRow = HomeListFragment.this.listGroup.getData().get(0) instanceof List; // 首行是头部时
                    if (headerRow) {
                        childPos = childPos - 1;
                        itemCount = itemCount - 1;
                    }

                    // Even positions are left cards: full spacing on the left and half on the
                    // right. Odd positions get the mirror image, half on the left and full on the
                    // right.
                    if (childPos % 2 == 0) {
                        outRect.left = spacing;
                    } else {
                        outRect.left = spacing / 2;
                    }

                    if (childPos % 2 == 0) {
                        outRect.right = spacing / 2;
                    } else {
                        outRect.right = spacing;
                    }

                    outRect.top = spacing;

                    // Every card gets top spacing, but only the last row also gets bottom spacing,
                    // so rows are not double-spaced.
                    if (isLastRow(childPos, itemCount)) {
                        outRect.bottom = spacing;
                    } else {
                        outRect.bottom = 0;
                    }
                } else {
                    // Full-width rows get full spacing on both sides. isLastRow gets the unshifted
                    // position here.
                    outRect.left = spacing;
                    outRect.right = spacing;
                    outRect.top = spacing;
                    if (isLastRow(childPos, itemCount)) {
                        outRect.bottom = spacing;
                    } else {
                        outRect.bottom = 0;
                    }
                }

            }

        });

        // Shown when loading gives no data; its reload simply starts the group again.
        listGroup.setLoadingPage(new RetryLoadingView(R.layout.view_no_data_live) {
            @Override
            public void onReload(TextView noDataText) {
                HomeListFragment.this.listGroup.start();
            }
        });
        // Supplies the pages and builds the adapter through createAdapter below.
        listGroup.setDataProvider(new HomeListSource(this));
        listGroup.start();
        this.listGroup = listGroup;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 双击首页 tab 项刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoubleClick(DoubleClickEvent e) {
        // Reacts only to the tab at position 0, once the list has views, and only while this page
        // is both visible and resumed. A double tap on another page does nothing.
        if (e.getPosition() == 0 && listGroup != null) {
            if (listGroup.getRecyclerView().getChildCount() > 0) {
                if (userVisible && resumed) {
                    // Scrolls back to the top before loading starts again.
                    listGroup.getRecyclerView().smoothScrollToPosition(0);
                    listGroup.start();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * 打开直播间列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubClassJump(LiveSubClass data) {
        int classId = data.getLiveClassId();
        String title = data.getSubClassName();
        // The cast requires the host context to be a MainActivity; any other host throws
        // ClassCastException.
        LiveClassActivity.startBySubClassName(((MainActivity) requireContext()), classId, title);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }

    /**
     * Reached through HomeListSource.createAdapter with the list the group holds. Rooms, banners
     * and the ranking entry each get a delegate.
     */
    final RecyclerView.Adapter createAdapter(List<Object> data) {
        MultiTypeAdapter<Object> adapter = new MultiTypeAdapter<>(requireContext(), data);
        // The tag "liveHome" and the tapped position are passed on with the room.
        adapter.addDelegate(new LiveItemDelegate<>((item, position) ->
                ((MainActivity) requireContext()).openLiveRoom((LiveRoomBean) item, "liveHome", position)));

        adapter.addDelegate(new HomeBannerDelegate<>((slide, position) -> {
            String link = slide.getLink();
            // Slide type "1" opens the link in the in-app browser, and type "2" treats the link as
            // a room to enter. Any other type, or an empty link, does nothing.
            if ("1".equals(slide.getSlideType())) { // 跳转内部浏览器
                if (!TextUtils.isEmpty(link)) {
                    WebViewActivity.start(requireContext(), link, true);
                }
            } else if ("2".equals(slide.getSlideType())) { // 跳转直播间
                if (!TextUtils.isEmpty(link)) {
                    LiveRoomBean liveRoomBean = new LiveRoomBean();
                    // The link is used as the anchor's uid.
                    liveRoomBean.setUid(link);
                    // An empty value and the literal text "null" are both stored as an empty
                    // string, so the room is never given the word "null" as a stream or pull
                    // address.
                    if (TextUtils.isEmpty(slide.getStream()) || "null".equals(slide.getStream())) {
                        liveRoomBean.setStream("");
                    } else {
                        liveRoomBean.setStream(slide.getStream());
                    }
                    if (TextUtils.isEmpty(slide.getPull()) || "null".equals(slide.getPull())) {
                        liveRoomBean.setPull("");
                    } else {
                        liveRoomBean.setPull(slide.getPull());
                    }
                    liveRoomBean.setAnyway(slide.getAnyWay());
                    liveRoomBean.setAvatar(slide.getAvatar());
                    liveRoomBean.setLevelAnchor(slide.getLevelAnchor());
                    liveRoomBean.setUserNiceName(slide.getUserName());

                    // Falls back to "0" under the same empty-or-"null" rule.
                    if (TextUtils.isEmpty(slide.getGoodNum()) || "null".equals(slide.getGoodNum())) {
                        liveRoomBean.setGoodNum("0");
                    } else {
                        liveRoomBean.setGoodNum(slide.getGoodNum());
                    }
                    liveRoomBean.setQualityList(slide.getQualityList());

                    ((MainActivity) requireActivity()).openLiveRoom(liveRoomBean, "liveHome", position);
                }
            }
        }));

        adapter.addDelegate(new RankItemDelegate<>((item, position) -> {
            // ClickGuard drops rapid repeat taps so the ranking screen opens once.
            if (ClickGuard.isClickAllowed()) {
                ActivityNavigator.startActivity(this, RankingActivity.class);
            }
        }));
        return adapter;
    }
}
