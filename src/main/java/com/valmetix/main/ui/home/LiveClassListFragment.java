/*
 * Shows one category's live rooms in a two-column grid, fed by LiveClassListDataSource through a
 * SmartListGroup. When the first data item is the banner list, position 0 spans both columns, and
 * card spacing is worked out as if that row were absent. A double-click event with position 0
 * scrolls to the top and reloads, but only while the fragment is both resumed and the visible
 * page. The EventBus registration made in initView is undone in onDestroyView.
 */
package com.valmetix.main.ui.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsFragment;
import com.valmetix.common.RetryLoadingView;
import com.valmetix.common.model.CategoryItem;
import com.valmetix.common.model.event.DoubleClickEvent;
import com.valmetix.common.recycleview.listgroup.RefreshListView;
import com.valmetix.common.recycleview.listgroup.SmartListGroup;
import com.valmetix.main.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分类列表
 */
public class LiveClassListFragment extends AbsFragment {

    private SmartListGroup<Object> listGroup;
    /**
     * The category being shown; it has package visibility because LiveClassListDataSource reads
     * its id directly.
     */
    CategoryItem classBean;
    /**
     * onDoubleClick acts only when this and resumed are both true, since a ViewPager page can be
     * resumed while another page is on screen.
     */
    private boolean visibleToUser;
    private boolean resumed;

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_home_list;
    }

    @Override
    public void initView() {
        // Registering before the argument check keeps the unregister in onDestroyView paired with
        // it, even when no arguments were set.
        EventBus.getDefault().register(this);

        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        classBean = (CategoryItem) args.getSerializable("classBean");
        RefreshListView listView = (RefreshListView) findViewById(R.id.refreshListView);
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the field listGroup, not the local declared below; the whole banner list
                // is one data element, so it takes one adapter position.
                if (position == 0 && listGroup.getData().get(0) instanceof List) {
                    return 2;
                }
                return 1;
            }
        };
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(spanSizeLookup);

        SmartListGroup<Object> listGroup = new SmartListGroup<>();
        listGroup.bindListView(listView);
        listGroup.setLayoutManager(layoutManager);
        listGroup.bindLifecycle(this);
        listGroup.setLoadingPage(new RetryLoadingView(R.layout.view_no_data_live) {
            @Override
            public void onReload(TextView textView) {
                LiveClassListFragment.this.listGroup.start();
            }
        });

        listGroup.addItemDecoration(new RecyclerView.ItemDecoration() {

            // 16dp in pixels: outer edges get the full value and each side of the middle gap gets
            // half, so the two halves add up to one full gap.
            private int spacing = DpUtil.dp2px(16f);

            // Rows are ceil(itemCount / 2); e.g. 5 items give 3 rows, and only position 4 falls on
            // row 3.
            private boolean isLastRow(int pos, int itemCount) {
                // 计算行数
                int totalRow = itemCount % 2 == 0 ? (itemCount / 2) : (itemCount / 2 + 1);
                // 计算当前角标在第几行,角标从0开始，所以在计算行数时要+1
                int currentRow = pos / 2 + 1;
                return currentRow == totalRow;
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                int itemCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;

                if (spanSizeLookup.getSpanSize(pos) == 1) {
                    boolean isBanner = LiveClassListFragment.this.listGroup.getData().get(0) instanceof List;
                    // With a banner at adapter position 0, position and count both shift down by
                    // one so the first card counts as the left column: a banner plus 4 cards maps
                    // adapter positions 1, 3 and 4 to 0, 2 and 3, and the last two form the final
                    // row of 4.
                    if (isBanner) {
                        pos = pos - 1;
                        itemCount = itemCount - 1;
                    }
                    if (pos % 2 == 0) {
                        outRect.left = spacing;// 左边距
                        outRect.right = spacing / 2;//右需要宽度的一半
                    } else {
                        outRect.left = spacing / 2;
                        outRect.right = spacing;
                    }
                    outRect.top = spacing;
                    if (isLastRow(pos, itemCount)) {
                        outRect.bottom = spacing; //底部间距
                    } else {
                        outRect.bottom = 0;
                    }
                } else {
                    // Full-width row, i.e. the banner: equal side margins, and its last-row test
                    // uses the unshifted position and count.
                    outRect.left = spacing;
                    outRect.right = spacing;
                    outRect.top = spacing;
                    if (isLastRow(pos, itemCount)) {
                        outRect.bottom = spacing; //底部间距
                    } else {
                        outRect.bottom = 0;
                    }
                }
            }
        });

        listGroup.setDataProvider(new LiveClassListDataSource(this));
        listGroup.start();

        // Assigned last; the span lookup, item decoration and retry callback above all read this
        // field, not the local.
        this.listGroup = listGroup;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoubleClick(DoubleClickEvent doubleClickEvent) {
        int position = doubleClickEvent.getPosition();
        // Only events carrying position 0 trigger the scroll and reload; this handler ignores
        // other positions.
        if (position == 0) {
            // Needs at least one laid-out child as well as the resumed and visible flags.
            if (listGroup != null && listGroup.getRecyclerView().getChildCount() > 0 && visibleToUser && resumed) {
                listGroup.getRecyclerView().smoothScrollToPosition(0);
                listGroup.start();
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
    }

    /**
     * Stores the category under "classBean", the key initView reads; without arguments initView
     * returns before building the list.
     */
    public static LiveClassListFragment newInstance(CategoryItem item) {
        LiveClassListFragment fragment = new LiveClassListFragment();
        Bundle args = new Bundle();
        args.putSerializable("classBean", item);
        fragment.setArguments(args);
        return fragment;
    }

}
