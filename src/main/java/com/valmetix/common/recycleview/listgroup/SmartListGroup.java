/*
 * Drives a paged RecyclerView inside a RefreshListView. bindListView wires pull-to-refresh and
 * load-more to loadData, and start wraps the provider's adapter and requests the first page.
 * loadPage subscribes to the provider's Observable on the main thread and merges each page into
 * the shared data list. pageIndex is 1-based: refresh resets it to 1, load-more advances it, and
 * empty or failed loads step it back. Subscriptions are collected and disposed on ON_DESTROY once
 * bindLifecycle has registered the group. Calls must run in this order: bindListView,
 * setDataProvider, then start.
 */
package com.valmetix.common.recycleview.listgroup;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmetix.base.loading.LoadingCallback;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.common.RetryLoadingView;
import com.valmetix.common.recycleview.wrapper.WrapperAdapter;
import com.valmetix.network.exception.ApiException;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SmartListGroup<D> implements LifecycleObserver {


    /**
     * Copied from the bound view's page size when bindListView runs.
     */
    int pageSize;

    private RefreshListView refreshListView;
    /**
     * Default retry page; reloading restarts from the first page.
     */
    private final RetryLoadingView loadingCallback = new RetryLoadingView() {
        @Override
        public void onReload(TextView v) {
            loadData(true);
        }
    };
    private CompositeDisposable disposables = new CompositeDisposable();
    private ListDataProvider<D> dataProvider;


    /**
     * Stays null until start builds it; loadPage does nothing while it or the provider is null.
     */
    protected WrapperAdapter adapter = null;
    int pageIndex = 1;
    /**
     * Shared with the adapter and changed in place, never replaced, so the adapter always sees the
     * current rows.
     */
    List<D> data = new ArrayList<>();
    private boolean autoRefresh = true;

    public SmartListGroup<D> bindListView(RefreshListView refreshListView) {
        this.refreshListView = refreshListView;
        this.pageSize = refreshListView.getPageSize();
        this.refreshListView.setOnRefreshListener(refreshLayout -> {
            loadData(true);
        });
        this.refreshListView.setOnLoadMoreListener(refreshLayout -> {
            loadData(false);
        });
        // Installs the default retry page; a later setLoadingPage takes effect only before the
        // view first builds its loading helper.
        this.refreshListView.setLoadingPage(loadingCallback);

        return this;
    }

    public RecyclerView getRecyclerView() {
        return refreshListView.getRecyclerView();
    }

    public RefreshListView getRefreshListView() {
        return refreshListView;
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshListView.getSmartRefreshLayout();
    }

    public SmartListGroup<D> start() {
        // An adapter already set on the RecyclerView stops the wrapper from being built, which
        // leaves adapter null and every load skipped.
        if (dataProvider != null && getRecyclerView().getAdapter() == null) {
            adapter = new WrapperAdapter(dataProvider.createAdapter(data));
            getRecyclerView().setAdapter(adapter);
        }
        // With autoRefresh off, the loading page is skipped but the first page is still requested.
        if (autoRefresh) {
            refreshListView.showLoading();
        }
        loadData(true);
        return this;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Once disposed, RxJava's CompositeDisposable disposes any disposable added later at once,
        // so late loads deliver nothing.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * 设置分页加载
     */
    public SmartListGroup<D> setLoadMoreEnable(boolean enable) {
        if (refreshListView != null) {
            refreshListView.setLoadMoreEnable(enable);
        }
        return this;
    }

    /**
     * 设置开始加载时是否显示加载页面
     */
    public SmartListGroup<D> setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
        return this;
    }
    /**
     * 列表数据
     */
    public List<D> getData() {
        return data;
    }

    /**
     * 设置数据数据源
     */
    public SmartListGroup<D> setDataProvider(ListDataProvider<D> dataProvider) {
        this.dataProvider = dataProvider;
        return this;
    }

    /**
     * 设置加载页面
     */
    public SmartListGroup<D> setLoadingPage(LoadingCallback loadingPage) {
        if (refreshListView != null) {
            refreshListView.setLoadingPage(loadingPage);
        }
        return this;
    }

    /**
     * 列表布局模式
     */
    public SmartListGroup<D> setLayoutManager(RecyclerView.LayoutManager layout) {
        refreshListView.getRecyclerView().setLayoutManager(layout);
        return this;
    }

    /**
     * 添加分割线
     */
    public SmartListGroup<D> addItemDecoration(RecyclerView.ItemDecoration item) {
        refreshListView.getRecyclerView().addItemDecoration(item);
        return this;
    }

    /**
     * 设置生命周期绑定
     */
    public SmartListGroup<D> bindLifecycle(LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(this);
        }
        return this;
    }

    /**
     * 获取当前加载的Adapter
     */
    public WrapperAdapter getAdapter() {
        return adapter;
    }

    public void loadData(boolean isRefresh) {
        // For example, a load-more from page 3 asks for page 4, while any refresh asks for page 1.
        pageIndex = isRefresh ? 1 : pageIndex + 1;
        loadPage(pageIndex);
    }

    @SuppressLint("CheckResult")
    public void loadPage(int pageIndex) {
        if (dataProvider != null && adapter != null) {
            // The request uses the field; the lambda's pageIndex is the parameter, which decides
            // between replacing and appending rows.
            Disposable disposable = dataProvider.loadPage(this.pageIndex)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(page -> {
                        if (pageIndex == 1) {
                            data.clear();
                        }
                        if (page != null && page.size() > 0) {
                            data.addAll(page);
                            if (pageIndex == 1) {
                                adapter.notifyDataSetChanged();
                            } else {
                                // For example, 20 rows followed by 10 more leaves 30, so the
                                // insertion starts at position 20 with a count of 10.
                                adapter.notifyItemRangeInserted(data.size() - page.size(), page.size());
                            }
                            refreshListView.showContent();
                        } else {
                            adapter.notifyDataSetChanged();
                            if (pageIndex == 1) {
                                refreshListView.showEmpty();
                            } else {
                                // An empty later page steps the index back, so the next load-more
                                // requests the same page.
                                this.pageIndex--;
                            }
                        }
                        if (pageIndex == 1) {
                            refreshListView.getSmartRefreshLayout().finishRefresh(true);
                        }
                        int pageSize = page != null ? page.size() : 0;
                        // A null page counts as 0 rows. For example, with pageSize 20 a page of 7
                        // rows marks no more data.
                        if (pageSize < this.pageSize) {
                            refreshListView.getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                        } else {
                            refreshListView.getSmartRefreshLayout().finishLoadMore(true);
                        }
                    }, throwable -> {
                        // Rolls back the failed page so it is requested again on the next
                        // load-more; the guard keeps the index from going below 0.
                        if (this.pageIndex >= 1) {
                            this.pageIndex--;
                        }
                        // Shows the error page with the converted error code and ends both
                        // gestures as failed, since either one may have started the load.
                        refreshListView.showError(ApiException.convert(throwable).getCode(), throwable.getMessage());
                        refreshListView.getSmartRefreshLayout().finishRefresh(false);
                        refreshListView.getSmartRefreshLayout().finishLoadMore(false);
                        ToastUtil.showToast(throwable.getMessage());
                    });
            disposables.add(disposable);
        }
    }
}
