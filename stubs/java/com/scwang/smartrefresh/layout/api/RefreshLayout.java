// Stand-in for SmartRefreshLayout 1.x's (com.scwang.smartrefresh.layout, not served here) RefreshLayout:
// the refresh layout as its listeners see it, with the switches and finishers the code calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    /** Whether pulling down refreshes. */
    RefreshLayout setEnableRefresh(boolean enabled);

    /** Whether pulling up (or reaching the end) loads more. */
    RefreshLayout setEnableLoadMore(boolean enabled);

    /**
     * Whether, once there is no more data, the footer stays shown after the content's end. False is
     * what this stand-in does either way: the no-more-data footer shows only while pulled up.
     */
    RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled);

    /** Whether a load-more can be pulled when the content doesn't fill the layout. */
    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    /** Whether a fling that hits an end of the content bounces (this stand-in never bounces). */
    RefreshLayout setEnableOverScrollBounce(boolean enabled);

    /** How far the header can be pulled, as a multiple of its height. */
    RefreshLayout setHeaderMaxDragRate(float rate);

    /** How far the footer can be pulled, as a multiple of its height. */
    RefreshLayout setFooterMaxDragRate(float rate);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Ends a refresh (success or not) and lets the header go back. */
    RefreshLayout finishRefresh(boolean success);

    /** Ends a load-more (success or not); more data can be loaded after it. */
    RefreshLayout finishLoadMore(boolean success);

    /** Ends a load-more and marks that there is no more data: no load-more starts until a refresh. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /** Starts a refresh as if pulled; false if refresh is off or the layout is busy. */
    boolean autoRefresh();

    /** Starts a load-more as if pulled; false if load-more is off, done, or the layout is busy. */
    boolean autoLoadMore();
}
