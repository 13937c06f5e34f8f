/*
 * Opens an in-app page in a WebView with JavaScript and DOM storage on. start checks the URL, may
 * append the session, and passes the result in the url extra. onCreate wires the progress bar and
 * title to the page before loading it. Back walks the page history first, and onDestroy releases
 * the WebView.
 */
package com.valmetix.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows a web page of the app's server (rules, agreements, activities) with its title; back goes
 * back in the page's history first.
 */
public class WebViewActivity extends AppCompatActivity {

    static final String EXTRA_URL = "url";

    private WebView webView;
    private ProgressBar progressBar;
    private TextView titleView;

    /**
     * Opens url with the session (uid and token) added, as the server's pages expect.
     */
    public static void start(Context context, String url) {
        start(context, url, true);
    }

    /**
     * Opens url; addSession adds the uid and token to it.
     */
    public static void start(Context context, String url, boolean addSession) {
        // A null or empty URL starts nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (addSession) {
            UserManager user = UserManager.getInstance();
            // For example, "a.html" becomes "a.html?uid=<uid>&token=<token>", while "a.html?x=1"
            // gets "&uid=..." instead, because it already has a query.
            url += (url.contains("?") ? "&" : "?") + "uid=" + user.getUid() + "&token=" + user.getToken();
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        // A context that is not an activity, such as a service or the application, needs a new
        // task to start one.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startWithOption(Context context, String url, boolean addSession) {
        start(context, url, addSession);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        titleView = findViewById(R.id.titleView);
        progressBar = findViewById(R.id.progress);
        webView = findViewById(R.id.webView);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again when another load
                // starts.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleView.setText(title);
            }
        });
        // The page is loaded after both clients are set, so the first page's progress and title
        // already reach the views.
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press that arrives after onDestroy has cleared the field.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
