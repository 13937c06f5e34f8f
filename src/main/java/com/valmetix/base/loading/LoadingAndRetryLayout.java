/*
 * Frame that stacks a content view with optional loading, retry and empty views and shows one at a
 * time. Each set* call replaces the earlier view of that role, removing it from the frame, and
 * returns the new one; only the content view is added visible. Each show* call hides every other
 * registered view and always runs on the main thread, posting itself there when called from
 * elsewhere.
 */
package com.valmetix.base.loading;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a content view and optional loading, retry and empty views; show* makes one of them
 * visible and hides the others. The state views start hidden, so the content shows until a show*
 * call. Calls from another thread are posted to the main thread.
 */
public class LoadingAndRetryLayout extends FrameLayout {

    private View contentView;
    private View loadingView;
    private View retryView;
    private View emptyView;

    public LoadingAndRetryLayout(Context context) {
        super(context);
    }

    public View setContentView(View view) {
        contentView = swap(contentView, view, true);
        return contentView;
    }

    public View setLoadingView(int layoutId) {
        return setLoadingView(inflate(layoutId));
    }

    public View setLoadingView(View view) {
        loadingView = swap(loadingView, view, false);
        return loadingView;
    }

    public View setRetryView(int layoutId) {
        return setRetryView(inflate(layoutId));
    }

    public View setRetryView(View view) {
        retryView = swap(retryView, view, false);
        return retryView;
    }

    public View setEmptyView(int layoutId) {
        return setEmptyView(inflate(layoutId));
    }

    public View setEmptyView(View view) {
        emptyView = swap(emptyView, view, false);
        return emptyView;
    }

    public View getContentView() {
        return contentView;
    }

    public View getLoadingView() {
        return loadingView;
    }

    public View getRetryView() {
        return retryView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void showContent() {
        show(contentView);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showRetry() {
        show(retryView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    private View inflate(int layoutId) {
        return LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    /**
     * Removes the old view before adding the new one, so a role never has two children; a null
     * view just clears the role. addView appends, so the view set last draws on top.
     */
    private View swap(View old, View view, boolean visible) {
        if (old != null) {
            removeView(old);
        }
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
            addView(view);
        }
        return view;
    }

    private void show(final View target) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Posted through the view's handler, so the change happens on a later main-thread
            // pass, not before this call returns.
            post(() -> show(target));
            return;
        }
        if (target == null) {
            // A role with no view is ignored and the current view stays shown, so showRetry before
            // setRetryView changes nothing.
            return;
        }
        for (View v : new View[]{contentView, loadingView, retryView, emptyView}) {
            if (v != null) {
                v.setVisibility(v == target ? VISIBLE : GONE);
            }
        }
    }
}
