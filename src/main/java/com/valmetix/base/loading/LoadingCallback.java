package com.valmetix.base.loading;

import android.view.View;

/**
 * Only onRetryBound must be implemented. Every other hook defaults to no custom view and no
 * action.
 */
public abstract class LoadingCallback {

    /**
     * 是否有自定义空布局
     *
     * @return 是否有自定义空布局
     */
    public boolean hasEmptyView() {
        // getEmptyView can be called twice, here and during binding, so it should return the same
        // View each time. The same holds for the loading and retry getters.
        return getEmptyResId() != 0 || getEmptyView() != null;
    }

    /**
     * 当空布局绑定到View后调用
     * <p>可以在此完成初始化子控件等操作</p>
     *
     * @param view 空布局View
     */
    public void onEmptyBound(View view) {

    }

    /**
     * 获取自定义空布局
     */
    public View getEmptyView() {
        return null;
    }

    /**
     * 获取自定义空布局ID
     */
    public int getEmptyResId() {
        return 0;
    }


    /**
     * 是否有自定义加载进度布局
     *
     * @return 是否有自定义加载进度布局
     */
    public boolean hasLoadingView() {
        return getLoadingResId() != 0 || getLoadingView() != null;
    }

    /**
     * 当加载布局绑定到View后调用
     * <p>可以在此完成初始化子控件等操作</p>
     *
     * @param view 加载布局View
     */
    public void onLoadingBound(View view) {

    }

    /**
     * 获取自定义进度加载布局
     */
    public View getLoadingView() {
        return null;
    }

    /**
     * 获取进度加载布局ID
     */
    public int getLoadingResId() {
        return 0;
    }

    /**
     * 是否有自定义异常布局
     *
     * @return 是否有自定义异常布局
     */
    public boolean hasRetryView() {
        return getRetryResId() != 0 || getRetryView() != null;
    }

    /**
     * 当异常布局绑定到View后调用
     *
     * @param view 异常布局View
     */
    public abstract void onRetryBound(View view);

    /**
     * 获取自定义异常布局
     */
    public View getRetryView() {
        return null;
    }

    /**
     * 获取异常布局ID
     */
    public int getRetryResId() {
        return 0;
    }

    /**
     * 错误
     *
     * @param code    错误码
     * @param message 错误信息
     */
    public void onError(int code, String message) {

    }
}
