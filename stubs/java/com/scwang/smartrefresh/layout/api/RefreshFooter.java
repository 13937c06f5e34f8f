// Stand-in for SmartRefreshLayout 1.x's (com.scwang.smartrefresh.layout, not served here) RefreshFooter:
// a view the layout shows below its content while it is pulled up or loading more.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {

    @NonNull
    View getView();

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    /** The load has ended; returns how long (ms) to keep the footer shown before it goes back. */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    /** Whether all data is loaded; returns true if the footer shows it. */
    boolean setNoMoreData(boolean noMoreData);
}
