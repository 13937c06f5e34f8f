// Stand-in for SmartRefreshLayout 1.x's (com.scwang.smartrefresh.layout, not served here)
// OnLoadMoreListener: called when a load-more starts (pulled up and released, the list scrolled to its
// end, or autoLoadMore()).
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
