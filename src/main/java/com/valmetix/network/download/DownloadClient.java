package com.valmetix.network.download;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

/**
 * Downloads a URL into dir/fileName through OkGo; the callback hears back on the main thread,
 * with progress in percent. The tag is OkGo's request tag (HttpClient.cancelTag cancels it).
 */
public class DownloadClient {

    public interface DownloadCallback {
        void onProgress(int progress);

        void onSuccess(File file);

        void onError(Throwable e);
    }

    public void download(String tag, String dir, String fileName, String url, final DownloadCallback callback) {
        OkGo.<File>get(url).tag(tag).execute(new FileCallback(dir, fileName) {
            @Override
            public void downloadProgress(Progress progress) {
                callback.onProgress((int) (progress.fraction * 100));
            }

            @Override
            public void onSuccess(Response<File> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                callback.onError(response.getException());
            }
        });
    }
}
