// Stand-in for SmartRefreshLayout 1.x's (com.scwang.smartrefresh.layout, not served here) RefreshState:
// the states a SmartRefreshLayout goes through, as told to its header and footer.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish
}
