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

import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.live.R;

/**
 * A web page of the server in a sheet at the bottom of the room (e.g. the rules of lucky gifts).
 */
public class WebViewDialog extends AbsDialogFragment {

    public static void showWebDialog(FragmentManager fragmentManager, String url) {
        WebViewDialog dialog = new WebViewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, WebViewDialog.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_web_view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(getArguments().getString("url"));
    }

    @Override
    protected void initWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
