/*
 * Reacts to a broadcast by checking every task tracked in DownloadTaskManager against the system
 * DownloadManager. Each task is queried by its id. A successful task is removed and installed if
 * flagged, and a failed one is removed with a failure toast. Paused and running tasks get a toast,
 * and pending ones are left untouched, so those stay listed for the next broadcast. Any exception
 * is caught and shown as a toast.
 */
package com.valmetix.common.utils.downloader;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Iterator;

public class OriginDownloaderReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Returns early when nothing is tracked, which avoids the system query entirely.
            if (DownloadTaskManager.getInstance().getDownloadTasks().size() <= 0) {
                return;
            }
            DownloadManager downloadManager = DownloadTaskManager.getInstance().getDownloadManager();
            // One Query is reused. setFilterById replaces its filter on each pass.
            DownloadManager.Query query = new DownloadManager.Query();
            // Finished tasks are removed through the iterator while walking the list
            Iterator<DownloadTaskManager.DownloadTask> iterator = DownloadTaskManager.getInstance().getDownloadTasks().iterator();
            while (iterator.hasNext()) {
                DownloadTaskManager.DownloadTask task = iterator.next();
                query.setFilterById(task.downloadId);
                Cursor cursor = downloadManager.query(query);
                // A task whose id returns no row is kept in the list unchanged.
                if (cursor != null && cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    switch (status) {
                        case DownloadManager.STATUS_PAUSED:
                            ToastUtils.showShort(String.format("", task.title));
                            break;
                        case DownloadManager.STATUS_PENDING:
                            break;
                        case DownloadManager.STATUS_RUNNING:
                            ToastUtils.showShort(String.format("", task.title));
                            break;
                        case DownloadManager.STATUS_SUCCESSFUL:
                            ToastUtils.showShort(String.format("", task.title));
                            // The task leaves the list before installing, so a later broadcast
                            // will not install it again.
                            iterator.remove();
                            cursor.close();
                            // Installs from the path recorded when the download was enqueued.
                            if (task.needInstall && !TextUtils.isEmpty(task.filePath) && task.filePath.endsWith(".apk")) {
                                AppUtils.installApp(task.filePath);
                            }
                            break;
                        case DownloadManager.STATUS_FAILED:
                            ToastUtils.showShort(String.format("%s下载失败！！！", task.title));
                            iterator.remove();
                            cursor.close();
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // An exception, for example from a missing status column, stops the loop, so the
            // remaining tasks wait for the next broadcast.
            ToastUtils.showShort(e.getMessage());
        }
    }
}
