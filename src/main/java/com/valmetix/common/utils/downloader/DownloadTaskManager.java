/*
 * Lazily creates one shared manager that downloads files, mainly APKs, into FileStorage's download
 * directory. enqueueDownload prefers the system DownloadManager. It enqueues a request and records
 * a DownloadTask, whose id OriginDownloaderReceiver later queries to report status and install.
 * When no DownloadManager is available, it falls back to an OkGo download tagged "download_apk".
 * That download is tracked only by fallbackDownloading and installed from its own callback.
 * hasPendingDownloads reports work on either path.
 */
package com.valmetix.common.utils.downloader;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.valmetix.base.util.LogUtil;
import com.valmetix.common.storage.FileStorage;
import com.valmetix.network.HttpClient;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DownloadTaskManager {

    /**
     * The field is volatile so the double-checked locking in getInstance publishes a fully built
     * instance.
     */
    private static volatile DownloadTaskManager instance;
    /**
     * This list is shared with OriginDownloaderReceiver, which removes entries once they succeed
     * or fail.
     */
    private List<DownloadTask> downloadTasks = new ArrayList<>();
    /**
     * Set to true when a fallback download starts. It is cleared only in the OkGo error or success
     * callback.
     */
    private boolean fallbackDownloading;

    public static DownloadTaskManager getInstance() {
        if (instance == null) {
            synchronized (DownloadTaskManager.class) {
                if (instance == null) {
                    instance = new DownloadTaskManager();
                }
            }
        }
        return instance;
    }

    public List<DownloadTask> getDownloadTasks() {
        return downloadTasks;
    }

    /**
     * Returns true while any enqueued task is still listed, or while a fallback download runs.
     */
    public boolean hasPendingDownloads() {
        return downloadTasks.size() != 0 || fallbackDownloading;
    }

    public void downloadApk(String url, boolean needInstall) {
        // Uses the app name as the title and an empty description.
        enqueueDownload(AppUtils.getAppName(), "", url, needInstall);
    }

    public void enqueueDownload(String title, String description, String url, boolean needInstall) {
        String fileName;
        if (url.contains(".apk")) {
            fileName = url.substring(url.lastIndexOf("/"));
        } else {
            fileName = String.valueOf(System.currentTimeMillis()) + ".apk";
        }

        File file = new File(FileStorage.getDownloadDir(), fileName);
        // If the file already exists and install is requested, it installs at once and skips the
        // download. Without needInstall, an existing file is fetched again.
        if (file.exists() && needInstall) {
            // 文件已存在，不再下载
            AppUtils.installApp(file);
            return;
        }
        // The "downloading in background" toast shows the title before either download path
        // starts.
        ToastUtils.showShort(String.format("正在后台下载%s", title));
        DownloadTask task = new DownloadTask();
        task.title = title;
        task.needInstall = needInstall;
        task.filePath = file.getAbsolutePath();
        // getDownloadManager returns null when the system service is unavailable, and that selects
        // the fallback branch.
        if (getDownloadManager() != null) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // 在通知栏中显示
            request.setTitle(title);
            // The notification stays visible while running and after completion.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType("application/vnd.android.package-archive");
            // 指定通知栏的描述
            request.setDescription(description);
            // 指定下载保存的目录
            request.setDestinationUri(Uri.fromFile(file));
            // The id returned by enqueue is what the receiver filters on. The task is listed only
            // after enqueue returns.
            task.downloadId = getDownloadManager().enqueue(request);
            downloadTasks.add(task);
        } else {
            fallbackDownloading = true;
            HttpClient.getInstance().cancelTag("download_apk");
            // FileCallback saves the response body into the download directory under the same
            // fileName.
            OkGo.<File>get(url).tag("download_apk").execute(new FileCallback(FileStorage.getDownloadDir(), fileName) {
                @Override
                public void downloadProgress(Progress progress) {
                    LogUtil.log(String.format("", progress));
                }

                @Override
                public void onError(Response<File> response) {
                    super.onError(response);
                    Throwable throwable = response.getException();
                    // The toast prefers the exception's message and falls back to a generic
                    // failure text with the title.
                    if (throwable != null) {
                        ToastUtils.showShort(throwable.getMessage());
                    } else {
                        ToastUtils.showShort(String.format("%s下载失败！！！", title));
                    }
                    // The flag is reset on both error and success, so hasPendingDownloads can turn
                    // false again.
                    fallbackDownloading = false;
                }

                @Override
                public void onSuccess(Response<File> response) {
                    ToastUtils.showShort(String.format("", title));
                    String path = response.body().getAbsolutePath();
                    // Installs only when requested and the saved path ends in ".apk".
                    if (needInstall && !TextUtils.isEmpty(path) && path.endsWith(".apk")) {
                        AppUtils.installApp(path);
                    }
                    fallbackDownloading = false;
                }
            });
        }
    }

    /**
     * Fetches the system service from the application context and caches it. A null result is not
     * cached, so the next call asks again.
     */
    public DownloadManager getDownloadManager() {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) Utils.getApp().getSystemService(Context.DOWNLOAD_SERVICE);
        }
        return downloadManager;
    }

    private DownloadManager downloadManager;

    /**
     * Links an enqueue id to its title, saved path and install flag for the receiver to read.
     */
    public static class DownloadTask implements Serializable {
        public long downloadId;
        public String title;
        public String filePath;
        public boolean needInstall;
    }
}
