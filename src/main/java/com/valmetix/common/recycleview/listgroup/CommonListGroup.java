/*
 * A SmartListGroup that uses a RecyclerDataHelper in place of the Rx data provider: the helper
 * supplies the adapter, issues the request for a page index and parses the returned strings into
 * rows. setAdapterHelper must come before start or init, so init can wrap the helper's adapter in
 * a WrapperAdapter. Until then, loadPage does nothing. loadPage picks the refresh callback for
 * page 1 and the load-more callback otherwise. Refresh replaces the shared data list and switches
 * between content, empty and error pages. Load-more appends rows and steps pageIndex back when
 * nothing was added. Both end the SmartRefreshLayout gestures, marking no more data when fewer
 * than pageSize rows arrived.
 */
package com.valmetix.common.recycleview.listgroup;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.valmetix.base.loading.LoadingCallback;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.common.R;
import com.valmetix.common.RetryLoadingView;
import com.valmetix.common.recycleview.RecyclerDataHelper;
import com.valmetix.common.recycleview.wrapper.WrapperAdapter;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.network.model.ApiResponse;

import java.util.List;

/**
 * 公用刷新控件
 */
public class CommonListGroup<D> extends SmartListGroup<D> {
    private RecyclerDataHelper<D> adapterHelper;

    /**
     * 开始加载
     */
    @Override
    public SmartListGroup start() {
        // Does not call the superclass start, so autoRefresh and the data provider are not used.
        // init always shows the loading page.
        init();
        return this;
    }

    /**
     * 设置分页加载
     */
    @Override
    public CommonListGroup<D> setLoadMoreEnable(boolean enable) {
        super.setLoadMoreEnable(enable);
        return this;
    }

    public CommonListGroup<D> init() {
        if (adapterHelper != null) {
            // Each init builds a new wrapper, replacing the unwrapped adapter that
            // setAdapterHelper set on the RecyclerView.
            adapter = new WrapperAdapter(adapterHelper.getAdapter(data));
            getRecyclerView().setAdapter(adapter);
        }
        getRefreshListView().showLoading();
        // loadData(true) resets pageIndex to 1, which selects refreshCallback in loadPage.
        loadData(true);
        return this;
    }

    @Override
    public SmartListGroup<D> bindListView(RefreshListView refreshListView) {
        initListView(refreshListView);
        return this;
    }


    public CommonListGroup<D> initListView(RefreshListView refreshListView) {
        // The superclass wires the refresh and load-more gestures and installs its default retry
        // page. The retry page set next replaces it, and its reload shows loading and requests
        // through the refresh callback.
        super.bindListView(refreshListView);
        setLoadingPage(new RetryLoadingView(R.layout.view_loading_none, R.layout.view_loading_failure, R.layout.view_loading_empty) {
            @Override
            public void onReload(TextView v) {
                getRefreshListView().showLoading();
                loadPage(1);
            }
        });
        return this;
    }

    /**
     * 设置数据加载
     */
    public CommonListGroup<D> setAdapterHelper(RecyclerDataHelper<D> adapterHelper) {
        // Sets the raw adapter at once so the list has an adapter before start; init later swaps
        // in the wrapped one.
        this.getRecyclerView().setAdapter(adapterHelper.getAdapter(getData()));
        this.adapterHelper = adapterHelper;
        return this;
    }

    /**
     * 设置加载页面
     */
    @Override
    public CommonListGroup<D> setLoadingPage(LoadingCallback loadingPage) {
        super.setLoadingPage(loadingPage);
        return this;
    }

    /**
     * 列表布局模式
     */
    @Override
    public CommonListGroup<D> setLayoutManager(RecyclerView.LayoutManager layout) {
        super.setLayoutManager(layout);
        return this;
    }

    /**
     * 添加分割线
     */
    @Override
    public CommonListGroup<D> addItemDecoration(RecyclerView.ItemDecoration item) {
        super.addItemDecoration(item);
        return this;
    }

    /**
     * 列表刷新回调
     */
    private BaseCallback refreshCallback = new BaseCallback() {
        // Size of the last parsed page, read by onFinish. It starts at 0 and keeps its old value
        // when parsing returns null or no strings arrive.
        private int loadedCount;

        @Override
        public void handleBusinessError(int code, String message, String[] datas) {
            if (adapterHelper == null) {
                return;
            }
            // Code 0 is handled as success; any other code shows the message, and the retry page
            // if there are no rows (else the loading page would stay).
            if (code != 0) {
                ToastUtil.showToast(message);
                if (data.isEmpty()) {
                    getRefreshListView().showError(code, message);
                }
                adapterHelper.onRefreshFailure();
                return;
            }
            if (datas != null) {
                List<D> page = adapterHelper.processData(datas);
                // An unparsable result keeps the existing rows, only chooses between the content
                // and empty pages, and skips onRefreshSuccess.
                if (page == null) {
                    if (data.isEmpty()) {
                        getRefreshListView().showEmpty();
                    } else {
                        getRefreshListView().showContent();
                    }
                    return;
                }
                loadedCount = page.size();
                if (page != null && page.size() > 0) {
                    data.clear();
                    data.addAll(page);
                    adapter.notifyDataSetChanged();
                    getRefreshListView().showContent();
                } else {
                    data.clear();
                    adapter.notifyDataSetChanged();
                    getRefreshListView().showEmpty();
                }
            } else {
                data.clear();
                adapter.notifyDataSetChanged();
                getRefreshListView().showEmpty();
            }
            // Reports the shared list and the wrapper's item count, which is the count the
            // RecyclerView shows.
            adapterHelper.onRefreshSuccess(data, adapter.getItemCount());
        }

        @Override
        public void onError(Response<ApiResponse> response) {
            super.onError(response);
            getRefreshListView().showContent();
            ToastUtil.showToastRes(R.string.load_failure);
            // The failure page appears only when nothing is listed, so rows from an earlier load
            // stay visible after the toast.
            if (adapter == null || adapter.getItemCount() == 0) {
                getRefreshListView().showError(8001, response.getException().getMessage());
            }
            if (adapterHelper != null) {
                adapterHelper.onRefreshFailure();
            }
        }

        @Override
        public void onFinish() {
            if (getSmartRefreshLayout() != null) {
                getSmartRefreshLayout().finishRefresh(true);
                // For example, with pageSize 20 a page of 12 rows shows the no-more-data footer,
                // while a full 20 leaves load-more open.
                if (loadedCount < pageSize) {
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }
        }
    };


    /**
     * 列表分页回调
     */
    private BaseCallback loadMoreCallback = new BaseCallback() {
        private int loadedCount;

        @Override
        public void handleBusinessError(int code, String message, String[] datas) {
            if (adapterHelper == null) {
                // Every early exit undoes the increment made by loadData(false), so the next
                // load-more asks for the same page again.
                pageIndex--;
                return;
            }
            if (code != 0) {
                ToastUtil.showToast(message);
                pageIndex--;
                return;
            }
            if (datas != null) {
                List<D> page = adapterHelper.processData(datas);
                if (page == null) {
                    pageIndex--;
                    return;
                }
                loadedCount = page.size();
                if (page != null && page.size() > 0) {
                    // Rows are appended only when an adapter exists. For example, 20 rows plus a
                    // page of 10 reports an insertion of 10 at position 20.
                    if (adapter != null) {
                        int dataSize = data.size();
                        data.addAll(page);
                        adapter.notifyItemRangeInserted(dataSize, page.size());
                    }
                } else {
                    pageIndex--;
                }
                // Called for an empty page as well as a filled one.
                adapterHelper.onLoadMoreSuccess(page, loadedCount);
            } else {
                pageIndex--;
            }

        }

        @Override
        public void onError(Response<ApiResponse> response) {
            super.onError(response);
            pageIndex--;
            if (adapterHelper != null) {
                adapterHelper.onLoadMoreFailure();
            }
        }

        @Override
        public void onFinish() {
            if (getSmartRefreshLayout() != null) {
                // Same page-size rule as refresh; a full page ends the gesture normally and keeps
                // load-more available.
                if (loadedCount < pageSize) {
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                } else {
                    getSmartRefreshLayout().finishLoadMore(true);
                }
            }
        }
    };

    /**
     * 加载数据（由adapterHelper发起请求）
     */
    @Override
    public void loadPage(int pageIndex) {
        if (adapterHelper != null && adapter != null) {
            // The request uses the pageIndex field; the parameter only picks which callback
            // receives the result.
            adapterHelper.loadData(this.pageIndex, pageIndex == 1 ? refreshCallback : loadMoreCallback);
        }
    }
}
