/*
 * A FrameLayout that inflates a layout holding a SmartRefreshLayout and a RecyclerView, reads
 * refresh and load-more switches and a page size from XML attributes, and exposes them to the list
 * group. The loading, empty, error and content pages go through a LoadingHelper built lazily over
 * the RecyclerView from the LoadingCallback set on the view. Until a callback is set, the show
 * methods do nothing.
 */
package com.valmetix.common.recycleview.listgroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetix.base.loading.LoadingCallback;
import com.valmetix.base.loading.LoadingHelper;
import com.valmetix.common.R;

public class RefreshListView extends FrameLayout {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private boolean refreshEnable;
    private boolean loadMoreEnable;
    private LoadingCallback loadingPage;
    private LoadingHelper loadingHelper;
    /**
     * Rows expected per page (default 20); the list groups treat a shorter page as the last one.
     */
    private int pageSize;


    public RefreshListView(Context context) {
        this(context, null);
    }



    /**
     * The helper is built once. A later setLoadingPage does not replace it, so the callback must
     * be set before the first show call.
     */
    private void ensureLoadingHelper() {
        if (loadingHelper == null) {
            if (loadingPage != null) {
                loadingHelper = LoadingHelper.create(recyclerView, loadingPage);
            }
        }
    }

    public void showError(int code, String message) {
        ensureLoadingHelper();
        if (loadingHelper != null) {
            loadingHelper.showError(code, message);
        }
    }

    public void showEmpty() {
        ensureLoadingHelper();
        if (loadingHelper != null) {
            loadingHelper.showEmpty();
        }
    }

    public void showLoading() {
        ensureLoadingHelper();
        if (loadingHelper != null) {
            loadingHelper.showLoading();
        }
    }

    public int getPageSize() {
        return pageSize;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Allows load-more even when the rows do not fill the screen, so a short first page can
        // still trigger the next one.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        refreshLayout.setEnableOverScrollBounce(false);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // The XML switches are applied only once the child views have been found. The enable
        // setters below check refreshLayout for null before this point, while the listener setters
        // do not.
        refreshLayout.setEnableRefresh(refreshEnable);
        refreshLayout.setEnableLoadMore(loadMoreEnable);
    }

    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.addItemDecoration(itemDecoration);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        recyclerView.setLayoutManager(layout);
    }

    /**
     * Changes only the layout; the loadMoreEnable field keeps its XML value.
     */
    public void setLoadMoreEnable(boolean loadMoreEnable) {
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(loadMoreEnable);
        }
    }

    public void setLoadingPage(LoadingCallback loadingPage) {
        this.loadingPage = loadingPage;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        refreshLayout.setOnLoadMoreListener(listener);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshEnable(boolean refreshEnable) {
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(refreshEnable);
        }
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults when an attribute is absent: refresh and load-more enabled, 20 rows per page,
        // and the default merge layout.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonRefreshView);
        refreshEnable = typedArray.getBoolean(R.styleable.CommonRefreshView_crv_refreshEnable, true);
        loadMoreEnable = typedArray.getBoolean(R.styleable.CommonRefreshView_crv_loadMoreEnable, true);
        pageSize = typedArray.getInteger(R.styleable.CommonRefreshView_crv_itemCount, 20);
        int layoutId = typedArray.getResourceId(R.styleable.CommonRefreshView_crv_layout, R.layout.merge_refresh_xq);

        typedArray.recycle();
        // Attaches the inflated children directly to this view, so findViewById in onFinishInflate
        // can reach them.
        LayoutInflater.from(context).inflate(layoutId, this, true);
    }

    public void showContent() {
        ensureLoadingHelper();
        if (loadingHelper != null) {
            loadingHelper.showContent();
        }
    }
}
