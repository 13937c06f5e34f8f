/*
 * Shows the room's contribution ranking as a web page, loaded into a WebView from
 * CONTRIBUTE_LIST_URL followed by the anchor uid. initView configures the WebView and starts the
 * first load. The page is reloaded each time the tab becomes visible to the user. onDestroyView
 * destroys the WebView and clears the field, so later reload calls become no-ops.
 */
package com.valmetix.live.liveroom;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.valmetix.base.util.LogUtil;
import com.valmetix.base.view.AbsFragment;
import com.valmetix.common.config.AppUrls;
import com.valmetix.live.R;
import com.valmetix.live.bean.LiveRoomBean;

public class LiveContributeFragment extends AbsFragment {
    private LiveRoomBean liveBean;
    private ProgressBar progressBar;
    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_contribute_info;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if(bundle != null){
            liveBean = bundle.getParcelable("liveBean");
        }
        progressBar =   findViewById(R.id.progressbar);
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.log("H5-------->" + url);
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden once progress reaches 70 and shows progress below that.
                // It is made visible again while a later reload is below 70.
                if (newProgress >= 70) {
                    if (progressBar.getVisibility() == View.VISIBLE) {
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content is allowed from Lollipop on, where the setting exists, so http
            // resources can load inside an https page.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.loadUrl(AppUrls.CONTRIBUTE_LIST_URL + (liveBean != null ? liveBean.getUid() : null));
    }

    public void reloadWebView(){
        if(webView != null){
            webView.reload();
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // Loading is stopped before destroy, and the field is cleared so reloadWebView skips
            // its work afterwards.
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    /**
     * The pager calls this when the tab's selection changes; reloadWebView's null check covers
     * calls that arrive before initView or after the view is destroyed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            reloadWebView();
        }
    }

    public static LiveContributeFragment newInstance(LiveRoomBean liveRoomBean){
        LiveContributeFragment liveContributeFragment = new LiveContributeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("liveBean", liveRoomBean);
        liveContributeFragment.setArguments(bundle);
        return liveContributeFragment;
    }
}
