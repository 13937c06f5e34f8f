/*
 * Shows a web page under a title in a 400 dp bottom sheet. show stores the URL and the title in
 * the fragment arguments. onViewCreated then sets the title and loads the URL once the views
 * exist.
 */
package com.valmetix.live.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.live.R;

/**
 * A web page over the room (a rule, a web activity), under its title.
 */
public class WebViewDialog extends AbsDialogFragment {

    public static WebViewDialog show(FragmentManager fragmentManager, String url, String title) {
        WebViewDialog dialog = new WebViewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, WebViewDialog.class.getSimpleName());
        // Returned so the caller can keep a handle to the dialog, for example to dismiss it later.
        return dialog;
    }

    public static WebViewDialog showWebDialog(FragmentManager fragmentManager, String url) {
        // Passes no title, so the title line stays empty; TextView shows a null text as empty.
        return show(fragmentManager, url, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_web_view;
    }

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_dim;
    }

    @Override
    protected boolean shouldCancel() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(getArguments().getString("title"));
        WebView webView = findViewById(R.id.webView);
        // With a WebViewClient set, links the page follows open inside this view instead of being
        // handed to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getArguments().getString("url"));
    }

    @Override
    protected void initWindow(Window window) {
        window.setWindowAnimations(R.style.Anim_bottomToTop300);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width and a fixed 400 dp tall, anchored to the bottom and sliding up.
        params.height = DpUtil.dp2px(400);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
