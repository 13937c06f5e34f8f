/*
 * Shows a contribution ranking page in a WebView that is created in code and appended to the root
 * LinearLayout below a toolbar. initView sets up the WebView so links stay inside it, JavaScript
 * runs and a progress bar tracks loading. onPageReady loads the ranking URL the first time and
 * reloads it on later calls. cancelAnimators detaches and destroys the WebView. The back button
 * goes through animateOut, which uses the host activity's back handling when hosted in
 * LiveContributeActivity.
 */
package com.valmetix.live.ui.views;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.valmetix.base.util.LogUtil;
import com.valmetix.common.config.AppUrls;
import com.valmetix.live.R;
import com.valmetix.live.ui.activity.LiveContributeActivity;

/**
 * 贡献榜
 */
public class LiveContributeViewHolder extends AbsLivePageViewHolder {

    private ProgressBar progressBar;
    private WebView webView;
    /**
     * The uid whose contribution ranking is shown, appended to AppUrls.CONTRIBUTE_LIST on first load.
     */
    private String url;

    public LiveContributeViewHolder(Context context, ViewGroup parentView, String url) {
        super(context, parentView);
        this.url = url;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_contribute;
    }

    @Override
    public void initView() {
        super.initView();
        RelativeLayout rlToolbar = findViewById(R.id.rlToolbar);
        // The top padding equals the status bar height, so the toolbar content sits below the
        // status bar.
        rlToolbar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        progressBar = findViewById(R.id.progressbar);
        webView = new WebView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            /**
             * 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
             */
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.log("H5-------->" + url);
                // Loads the clicked URL in this same WebView and returns true, so the link is not
                // handed to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 70% instead of waiting for 100. Below that it shows again, as
                // for a later reload, and tracks progress.
                if (newProgress >= 70) {
                    //加载网页时progressbar一直显示的问题
                    if (progressBar.getVisibility() == View.VISIBLE) {
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);//支持js
        if (Build.VERSION.SDK_INT >= 21) {
            // The mixed content setting exists only from API 21; compatibility mode lets some http
            // subresources load on an https page.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        LinearLayout llContainer = (LinearLayout) rootView;
        llContainer.addView(webView);
        findViewById(R.id.btn_back).setOnClickListener(v -> {
            animateOut();
        });
    }

    @Override
    public void animateOut() {
        Context context = this.context;
        // Inside LiveContributeActivity, closing goes through the activity's back handling instead
        // of the base hide animation.
        if (context instanceof LiveContributeActivity) {
            ((LiveContributeActivity) context).onBackPressed();
            return;
        }
        super.animateOut();
    }

    @Override
    public void onHideEnd() {
    }

    @Override
    public void onPageReady() {
        // The inherited isVisibleFlag marks that the first load has happened: the first call loads
        // CONTRIBUTE_LIST + url, and every later call just reloads the current page.
        if (!isVisibleFlag) {
            isVisibleFlag = true;
            webView.loadUrl(AppUrls.CONTRIBUTE_LIST + url);
        } else {
            webView.reload();
        }
    }

    @Override
    public void cancelAnimators() {
        super.cancelAnimators();
        if (webView != null) {
            // Removes the WebView from its parent before destroying it and then nulls the field,
            // so a second call skips this block.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
    }
}
