/*
 * Shows an app update prompt and carries out the update. An optional update gets a cancelable
 * dialog from DialogUtil, and a forced one gets VersionUpdateDialog. Confirming leads to
 * openUpdateUrl, which downloads a URL ending in .apk through DownloadTaskManager once storage
 * permission is granted; any other URL opens with an ACTION_VIEW intent. The class also compares
 * the installed version name with a given one and deletes a downloaded APK from the download
 * directory.
 */
package com.valmetix.common.cache;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.common.R;
import com.valmetix.common.UserManager;
import com.valmetix.common.dialog.VersionUpdateDialog;
import com.valmetix.common.model.AdInfoResponse;
import com.valmetix.common.storage.FileStorage;
import com.valmetix.common.utils.downloader.DownloadTaskManager;

import java.io.File;

public class VersionUpdater {


    public static void showUpdateDialog(FragmentActivity activity, AdInfoResponse adInfoResponse, String downLoadUrl) {
        int force = adInfoResponse.getForceUpdate();

        // Only 0 gets the dialog that can be dismissed by back or by a touch outside; any other
        // value shows VersionUpdateDialog.
        if (force == 0) {

            DialogUtil.Builder builder = new DialogUtil.Builder(activity);
            builder.setTitle(ResourceUtils.getString(R.string.version_update));
            builder.setContent(adInfoResponse.getUpdateDes());
            builder.setConfirmString(ResourceUtils.getString(R.string.version_immediate_use));
            builder.setCancelString(ResourceUtils.getString(R.string.version_not_update));
            builder.setCancelable(true);
            builder.setCanceledOnTouchOutside(true);
            builder.setClickCallback((dialog, which) -> openUpdateUrl(activity, downLoadUrl));

            Dialog dialog = builder.build();
            dialog.show();

        } else {
            VersionUpdateDialog updateDialog = new VersionUpdateDialog();
            updateDialog.setContent(adInfoResponse.getUpdateDes());
            // The forced path downloads from the URL in the user config, not from the downLoadUrl
            // argument. While DownloadTaskManager has pending downloads it only shows a toast, so
            // repeated taps don't start a second download.
            updateDialog.setOnConfirmListener((context, dialog) -> {

                String immediatelyUrl = UserManager.getInstance().getConfig()
                        .getDownloadApkUrl();

                if (DownloadTaskManager.getInstance().hasPendingDownloads()) {
                    ToastUtil.showToast("");
                    return;
                }

                openUpdateUrl((FragmentActivity) context, immediatelyUrl);
            });

            updateDialog.show(activity.getSupportFragmentManager(), "VersionUpdateDialog");
        }
    }


    /**
     * An empty given version, or an installed version name that can't be read, counts as current.
     * Otherwise the names must match exactly, so "1.2" and "1.2.0" differ.
     */
    public static boolean isCurrentVersion(String appVersion) {

        if (TextUtils.isEmpty(appVersion)) {
            return true;
        }

        String currentVersion = AppUtils.getAppVersionName();
        if (TextUtils.isEmpty(currentVersion)) {
            return true;
        }

        return currentVersion.equals(appVersion);
    }


    private static void openUpdateUrl(FragmentActivity activity, String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.endsWith(".apk")) {


                // filter drops a denied request, so the download starts only when both permissions
                // are granted; AutoDispose ends the subscription when the activity is destroyed.
                new RxPermissions(activity)
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .filter(aBoolean -> aBoolean)
                        .as(AutoDisposeUtils.autoDisposeLifecycle(activity))
                        .subscribe(aBoolean -> DownloadTaskManager.getInstance().downloadApk(url, true)
                                , throwable -> ToastUtils.showShort(throwable.getMessage()));

            } else {


                // startActivity throws when no app can handle the URL; that case and an empty URL
                // show the same error toast.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.showToastRes(R.string.version_download_url_error);
                }
            }
        } else {
            ToastUtil.showToastRes(R.string.version_download_url_error);
        }
    }


    public static void deleteApkFile(String downloadApkUrl) {
        if (!TextUtils.isEmpty(downloadApkUrl)) {
            if (downloadApkUrl.endsWith(".apk")) {
                // The name is taken from the last slash on, slash included. For example,
                // "x/y/app.apk" gives "/app.apk", which File resolves to app.apk inside the
                // download directory.
                String apkFileName = downloadApkUrl.substring(downloadApkUrl.lastIndexOf("/"));
                File processingApkFile = new File(FileStorage.getDownloadDir(), apkFileName);
                if (processingApkFile.exists()) {
                    FileUtils.delete(processingApkFile);
                }
            }
        }
    }
}
