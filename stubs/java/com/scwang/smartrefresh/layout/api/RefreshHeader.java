// Stand-in for SmartRefreshLayout 1.x's (com.scwang.smartrefresh.layout, not served here) RefreshHeader:
// a view the layout shows above its content while it is pulled down or refreshing.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {

    @NonNull
    View getView();

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    /** The refresh has ended; returns how long (ms) to keep the header shown before it goes back. */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}
