package com.valmetix.common.recycleview;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmetix.common.R;
import com.valmetix.common.RetryLoadingView;
import com.valmetix.common.recycleview.listgroup.CommonListGroup;
import com.valmetix.common.recycleview.listgroup.RefreshListView;

/**
 * A RefreshListView (same crv_* attributes) that pages through the server by itself: the screen
 * sets a layout manager, an empty page and a RecyclerDataHelper, then calls initData. Page 1
 * replaces the rows and pull-to-refresh reloads it; load-more appends the next page; an empty
 * first page shows the empty layout, a failed one the retry page, whose btn_reload loads again.
 * The paging itself is CommonListGroup's.
 */
public class CommonRefreshView extends RefreshListView {

    private final CommonListGroup<Object> listGroup = new CommonListGroup<>();
    private RecyclerDataHelper<?> dataHelper;
    private boolean bound;
    private int emptyLayoutId = R.layout.view_loading_empty;

    public CommonRefreshView(Context context) {
        super(context);
    }

    public CommonRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The layout shown when page 1 comes back empty. Takes effect if set before the first load.
     */
    public void setEmptyLayoutId(@LayoutRes int layoutId) {
        emptyLayoutId = layoutId;
        if (bound) {
            listGroup.setLoadingPage(createLoadingPage());
        }
    }

    @SuppressWarnings("unchecked")
    public void setDataHelper(RecyclerDataHelper<?> helper) {
        if (!bound) {
            listGroup.initListView(this);
            listGroup.setLoadingPage(createLoadingPage());
            bound = true;
        }
        dataHelper = helper;
        listGroup.setAdapterHelper((RecyclerDataHelper<Object>) helper);
    }

    /**
     * Shows the loading page and loads page 1. Does nothing before setDataHelper.
     */
    public void initData() {
        if (dataHelper != null) {
            listGroup.init();
        }
    }

    /**
     * Reloads page 1 and keeps the rows shown meanwhile; the first time it is initData.
     */
    public void refresh() {
        if (dataHelper == null) {
            return;
        }
        if (listGroup.getAdapter() == null) {
            initData();
        } else {
            listGroup.loadData(true);
        }
    }

    /**
     * Text colour of the pull-to-refresh header (a view with the id header in the layout).
     */
    public void setHeadTipColor(@ColorRes int colorRes) {
        setTipColor(findViewById(R.id.header), ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * Text colour of the load-more footer (a view with the id footer in the layout).
     */
    public void setFootTipColor(@ColorRes int colorRes) {
        setTipColor(findViewById(R.id.footer), ContextCompat.getColor(getContext(), colorRes));
    }

    private static void setTipColor(View view, int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setTipColor(group.getChildAt(i), color);
            }
        }
    }

    private RetryLoadingView createLoadingPage() {
        return new RetryLoadingView(emptyLayoutId) {
            @Override
            public void onReload(TextView reloadBtn) {
                showLoading();
                listGroup.loadData(true);
            }
        };
    }
}
