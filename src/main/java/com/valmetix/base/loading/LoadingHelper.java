/*
 * Replaces the content of an Activity, the root area of a Fragment or a given View with a
 * LoadingAndRetryLayout placed at the same position in the same parent. The old view becomes that
 * layout's content. Loading, retry and empty views are then bound from the callback or, failing
 * that, from the static default layout ids. The callback is told about each bound view, in the
 * order retry, loading, empty. The show methods then switch which view the layout displays through
 * the stored layout field, and showError also forwards the error to the callback.
 */
package com.valmetix.base.loading;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.valmetix.base.R;

public class LoadingHelper {

    /**
     * 默认加载布局资源文件id
     */
    public static int defaultLoadingResId = R.layout.view_loading_none;

    /**
     * 默认异常布局资源文件id
     */
    public static int defaultRetryResId = R.layout.view_loading_failure;

    /**
     * 默认空布局资源文件id
     */
    public static int defaultEmptyResId = R.layout.view_loading_empty;

    /**
     * Has no custom views, so the bind methods fall back to the static default ids; the
     * constructor replaces it only when given a non-null callback.
     */
    public LoadingCallback callback = new SimpleLoadingCallback();
    /**
     * Set at the end of the constructor; every show method depends on it.
     */
    public LoadingAndRetryLayout layout;

    public LoadingHelper(Object object, LoadingCallback callback) {
        if (callback != null) {
            this.callback = callback;
        }
        Context mContext = null;
        ViewGroup oldContent;
        // For an Activity, the parent is the window's android.R.id.content container. For a
        // Fragment, it is the parent of the fragment's root view, which must already exist. For a
        // View, it is the view's own parent.
        if (object instanceof Activity) {
            Activity activity = (Activity) object;
            mContext = activity;
            oldContent = (ViewGroup) activity.findViewById(android.R.id.content);
        } else if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            mContext = fragment.getActivity();
            oldContent = (ViewGroup) fragment.getView().getParent();
        } else if (object instanceof View) {
            View view = (View) object;
            oldContent = (ViewGroup) view.getParent();
            mContext = view.getContext();
        } else {
            throw new IllegalArgumentException("the argument's type must be Fragment or Activity: init(context)");
        }

        int childCount = oldContent.getChildCount();
        View oldView;
        // Stays 0 unless the View argument is found among its parent's children. For an Activity
        // or Fragment, the parent's first child is swapped out at position 0.
        int index = 0;
        if (object instanceof View) {
            oldView = (View) object;
            for (int i = 0; i < childCount; i++) {
                if (oldContent.getChildAt(i) == oldView) {
                    index = i;
                    break;
                }
            }
        } else {
            oldView = oldContent.getChildAt(0);
        }

        // The old view is removed before it is handed to the new layout because a View can have
        // only one parent. The new layout is inserted at the same index with the old layout
        // params, so its place and size in the parent are kept.
        oldContent.removeView(oldView);
        LoadingAndRetryLayout newContent = new LoadingAndRetryLayout(mContext);
        oldContent.addView(newContent, index, oldView.getLayoutParams());

        // 将原内容放入新布局
        newContent.setContentView(oldView);

        // 绑定加载中view
        bindLoading(this.callback, newContent);
        // 绑定异常view
        bindRetry(this.callback, newContent);
        // 绑定空view
        bindEmpty(this.callback, newContent);

        // Called after all three views are bound, so each callback receives the view the layout
        // now holds.
        this.callback.onRetryBound(newContent.getRetryView());
        this.callback.onLoadingBound(newContent.getLoadingView());
        this.callback.onEmptyBound(newContent.getEmptyView());

        layout = newContent;
    }

    private void bindEmpty(LoadingCallback callback, LoadingAndRetryLayout newContent) {
        // A resource id takes precedence over a View object when the callback supplies both. If
        // the callback supplies neither, the static default is used, and a default of 0 leaves the
        // empty view unset.
        if (callback.hasEmptyView()) {
            int emptyResId = callback.getEmptyResId();
            if (emptyResId != 0) {
                newContent.setEmptyView(emptyResId);
            } else {
                newContent.setEmptyView(callback.getEmptyView());
            }
        } else if (defaultEmptyResId != 0) {
            newContent.setEmptyView(defaultEmptyResId);
        }
    }

    /**
     * Same precedence as bindEmpty: callback id, then callback View, then defaultLoadingResId
     * unless it is 0.
     */
    private void bindLoading(LoadingCallback callback, LoadingAndRetryLayout newContent) {
        if (callback.hasLoadingView()) {
            int loadingResId = callback.getLoadingResId();
            if (loadingResId != 0) {
                newContent.setLoadingView(loadingResId);
            } else {
                newContent.setLoadingView(callback.getLoadingView());
            }
        } else if (defaultLoadingResId != 0) {
            newContent.setLoadingView(defaultLoadingResId);
        }
    }

    /**
     * Same precedence as bindEmpty: callback id, then callback View, then defaultRetryResId unless
     * it is 0.
     */
    private void bindRetry(LoadingCallback callback, LoadingAndRetryLayout newContent) {
        if (callback.hasRetryView()) {
            int retryResId = callback.getRetryResId();
            if (retryResId != 0) {
                newContent.setRetryView(retryResId);
            } else {
                newContent.setRetryView(callback.getRetryView());
            }
        } else if (defaultRetryResId != 0) {
            newContent.setRetryView(defaultRetryResId);
        }
    }

    public static LoadingHelper create(Object object, LoadingCallback callback) {
        return new LoadingHelper(object, callback);
    }

    public void showLoading() {
        layout.showLoading();
    }

    public void showContent() {
        layout.showContent();
    }

    /**
     * The retry view is shown first, so onError runs while the error state is already visible.
     */
    public void showError(int code, String message) {
        layout.showRetry();
        callback.onError(code, message);
    }

    public void showEmpty() {
        layout.showEmpty();
    }

    /**
     * Supplies an empty body for the one abstract method and keeps every other hook at its
     * default.
     */
    private static class SimpleLoadingCallback extends LoadingCallback {
        @Override
        public void onRetryBound(View view) {

        }
    }
}
