/*
 * Loading-state callback whose layouts default to LoadingHelper's ids or can be overridden, and
 * whose failure view wires a btn_reload button to the subclass's onReload. onRetryBound records
 * the bound failure view, and onError later shows or hides it by response code.
 */
package com.valmetix.common;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmetix.base.loading.LoadingCallback;
import com.valmetix.base.loading.LoadingHelper;

public abstract class RetryLoadingView extends LoadingCallback {

    private int loadingLayoutId = LoadingHelper.defaultLoadingResId;
    private int failureLayoutId = LoadingHelper.defaultRetryResId;
    private int emptyLayoutId = LoadingHelper.defaultEmptyResId;

    private ViewGroup contentContainer;

    public RetryLoadingView() {
    }

    /**
     * Uses this module's own loading and failure layouts and lets the caller set only the empty
     * layout.
     */
    public RetryLoadingView(int layoutId) {
        this(R.layout.view_loading_none,
                R.layout.view_loading_failure,
                layoutId);
    }

    public RetryLoadingView(@LayoutRes int loadingLayoutId,
                            @LayoutRes int failureLayoutId,
                            @LayoutRes int emptyLayoutId) {
        this.loadingLayoutId = loadingLayoutId;
        this.failureLayoutId = failureLayoutId;
        this.emptyLayoutId = emptyLayoutId;
    }

    @Override
    public void onError(int responseCode, String errorTitle) {
        // Code 400 hides the failure view and any other code shows it. contentContainer is only
        // set in onRetryBound, so this relies on that having run first.
        if (responseCode == 400) {
            contentContainer.setVisibility(View.GONE);
        } else{
            contentContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getEmptyResId() {
        return emptyLayoutId;
    }

    public abstract void onReload(TextView reloadBtn);

    @Override
    public void onRetryBound(View view) {
        // Stored before the button check, so the view is tracked even without a reload button; the
        // root view must be a ViewGroup for this cast.
        contentContainer = (ViewGroup) view;
        TextView reloadBtn = (TextView) view.findViewById(R.id.btn_reload);
        if (reloadBtn == null) {
            return;
        }

        reloadBtn.setOnClickListener(view1 -> onReload(reloadBtn));
    }

    @Override
    public int getLoadingResId() {
        return loadingLayoutId;
    }

    @Override
    public int getRetryResId() {
        return failureLayoutId;
    }

}
