package com.valmetix.main.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.util.LogUtil;
import com.valmetix.base.util.PermissionTransformer;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.common.storage.AppCacheDir;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.cache.BitmapManager;
import com.valmetix.common.cache.TextFormatUtils;
import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.common.model.UserBean;
import com.valmetix.live.ui.dialog.ShareDialog;
import com.valmetix.main.R;
import com.valmetix.main.http.MainApi;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.social.share.ShareHelper;

import java.io.File;

public class ThreeDistributionActivity extends AbsActivity implements ShareDialog.ShareTargetListener {

    private WebView webView;
    private ProgressBar progressBar;
    private ValueCallback<Uri> fileCallback;
    private ValueCallback<Uri[]> uploadCallback;
    private TextView inviteCodeView;
    private ImageView qrCodeView;
    private View shareContainer;
    private File shareQrFile;
    private ShareHelper shareHelper;

    /**
     * True when the loaded URL contains either of the two query fragments; onBackPressed then
     * closes the activity instead of stepping back through web history.
     */
    private boolean isOnSuccessPage() {
        if (webView != null) {
            String url = webView.getUrl();
            if (!TextUtils.isEmpty(url)) {
                return url.contains("g=Appapi&m=Auth&a=success") || url.contains("g=Appapi&m=Family&a=home");
            }
        }
        return false;
    }

    /**
     * 截图二维码
     */
    private void shareQrCode() {
        // The card is captured only after storage permission. requestEach emits one result per
        // requested permission, and a denied result skips the capture.
        new RxPermissions(this)
                .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(new PermissionTransformer())
                .as(AutoDisposeUtils.autoDisposeLifecycle(this))
                .subscribe(permission -> {
                            if (permission.granted) {
                                if (shareContainer == null) {
                                    return;
                                }
                                shareContainer.setDrawingCacheEnabled(true);
                                // The cache image is copied with createBitmap, so the bitmap
                                // outlives the drawing cache that is disabled on the next line.
                                Bitmap bmp = Bitmap.createBitmap(shareContainer.getDrawingCache());
                                shareContainer.setDrawingCacheEnabled(false);
                                // The file has a fixed name in the app cache dir, so each capture
                                // overwrites the previous one; onShareTypeSelected shares whatever
                                // this field points to.
                                shareQrFile = new File(AppCacheDir.getDir(), "shareQrCodeFile.png");
                                if (BitmapManager.getInstance().saveBitmap(bmp, shareQrFile)) {
                                    // The bitmap is recycled and the share dialog shown only when
                                    // saving succeeded.
                                    if (bmp != null && !bmp.isRecycled()) {
                                        bmp.recycle();
                                    }
                                    ShareDialog shareDialog = ShareDialog.showShareDialog(getSupportFragmentManager());
                                    shareDialog.setShowCopyLink(true);
                                }
                            }
                        }
                );
    }

    /**
     * Stores the text as plain text under the label "text" and confirms with a toast.
     */
    private void copyToClipboard(String text) {
        ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text", text);
        manager.setPrimaryClip(clipData);
        ToastUtil.showToast(getString(com.valmetix.common.R.string.copy_success));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_three_distribut;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        shareContainer = findViewById(R.id.share_container);
        ImageView icon = (ImageView) findViewById(R.id.app_icon);
        TextView appName = (TextView) findViewById(R.id.app_name);
        icon.setImageResource(AppUtils.getAppIconId());
        appName.setText(AppUtils.getAppName());
        ImageView avatarView = (ImageView) findViewById(R.id.avatar);
        TextView nameView = (TextView) findViewById(R.id.name);
        TextView idTextView = (TextView) findViewById(R.id.id_val);

        ImageView avatarView2 = (ImageView) findViewById(R.id.avatar_2);
        inviteCodeView = (TextView) findViewById(R.id.invite_code);
        qrCodeView = (ImageView) findViewById(R.id.qr_code);

        // User fields are filled only when a user is stored; otherwise the card keeps its layout
        // defaults.
        UserBean u = UserManager.getInstance().getUserBean();
        if (u != null) {
            ImageLoader.loadWithAvatarPlaceholder(u.getAvatar(), avatarView);
            ImageLoader.loadWithAvatarPlaceholder(u.getAvatar(), avatarView2);
            nameView.setText(u.getUserNiceName());
            idTextView.setText(TextFormatUtils.concat("ID:", u.getId()));
        }


        String url = intent.getStringExtra("url");
        // The token value is masked before logging, so "a=1&token=abc&x=2" is logged as
        // "a=1&token=***&x=2".
        LogUtil.log("H5--->" + (url != null ? url.replaceAll("token=[^&]*", "token=***") : null));
        LinearLayout container = (LinearLayout) findViewById(R.id.container);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        // The WebView is created in code and added to the container, so onDestroy can detach and
        // destroy it.
        webView = new WebView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = DpUtil.dp2px(1);
        webView.setLayoutParams(params);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        container.addView(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.log("H5-------->" + url);
                if (url.startsWith("copy://")) {//复制到剪切板
                    String link = url.substring(7);
                    if (!TextUtils.isEmpty(link)) {
                        copyToClipboard(link);
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden at 100, and nothing here makes it visible again, so later page
                // loads show no progress.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(newProgress);
                }
            }


            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The callback is kept until handleFileChooserResult answers it; the chooser
                // intent is built from the page's own parameters.
                uploadCallback = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                startActivityForResult(intent, 200);
                return true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, HTTPS pages may load some HTTP content.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.loadUrl(url);

        MainApi.loadQrCode(new BaseCallback() {

            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                // Only code 0 with data fills the card. The first element is parsed as a JSON
                // object whose "code" is the invite text and whose "qr" is the image URL.
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    if (inviteCodeView != null) {
                        inviteCodeView.setText(obj.getString("code"));
                    }
                    if (qrCodeView != null) {
                        ImageLoader.load(obj.getString("qr"), qrCodeView);
                    }
                }
            }

        });

        SimpleTitleBar titleBar = (SimpleTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitleText(intent.getStringExtra("tip"));
        titleBar.setOnRightClickListener(v -> shareQrCode());
    }

    protected boolean canGoBackWeb() {
        return webView != null && webView.canGoBack();
    }

    public static void start(Context context, String tip, String url) {
        // Parameters are joined with "&", so the given URL must already carry a query string; for
        // example "page?a=1" becomes "page?a=1&uid=…&token=…".
        url += "&uid=" + UserManager.getInstance().getUid() + "&token=" + UserManager.getInstance().getToken();
        Intent intent = new Intent(context, ThreeDistributionActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("tip", tip);
        context.startActivity(intent);
    }

    @RequiresApi(api = 21)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 comes from onShowFileChooser; code 100 goes to the single-Uri handler.
        if (requestCode == 100) {
            handleFileResult(resultCode, data);
        } else if (requestCode == 200) {
            handleFileChooserResult(resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Success pages close straight away; elsewhere, back walks the web history first.
        if (isOnSuccessPage()) {
            finish();
        } else if (canGoBackWeb()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The QR request is cancelled and the WebView detached from its parent before it is
        // destroyed, with super.onDestroy running last.
        MainApi.cancel("getQrCode");
        if (webView != null) {
            ViewGroup vg = (ViewGroup) (webView.getParent());
            if (vg != null) {
                vg.removeView(webView);
            }
            webView.destroy();
        }
        super.onDestroy();
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int resultCode, Intent data) {
        // WebView expects the callback to be answered once per chooser, with null on cancel,
        // before it can show another chooser; clearing the field afterwards prevents a second
        // answer.
        if (uploadCallback == null) return;
        if (resultCode == Activity.RESULT_OK && data != null) {
            uploadCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        } else {
            uploadCallback.onReceiveValue(null);
        }
        uploadCallback = null;
    }

    @Override
    public void onShareTypeSelected(String type) {
        // Nothing is shared until shareQrCode has saved a capture, and the helper is created once
        // and then reused.
        if (shareQrFile == null) {
            return;
        }
        if (shareHelper == null) {
            shareHelper = new ShareHelper();
        }
        shareHelper.share(context, type, shareQrFile.getPath(), null);
    }

    private void handleFileResult(int resultCode, Intent data) {
        // Follows the same pattern for the single-Uri callback: it is answered with the picked Uri
        // or null, then cleared.
        if (fileCallback == null) return;
        if (resultCode == Activity.RESULT_OK && data != null) {
            Uri imageUri = data.getData();
            fileCallback.onReceiveValue(imageUri);
        } else {
            fileCallback.onReceiveValue(null);
        }
        fileCallback = null;
    }
}
