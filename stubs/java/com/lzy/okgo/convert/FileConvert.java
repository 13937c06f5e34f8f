// Stand-in for com.lzy.okgo.convert.FileConvert (OkGo 3.x): saves the body to a file, reporting progress.
package com.lzy.okgo.convert;

import android.os.Environment;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;

import okhttp3.ResponseBody;

public class FileConvert implements Converter<File> {

    public static final String DM_TARGET_FOLDER = File.separator + "download" + File.separator;

    private String folder;
    private String fileName;
    private Callback<File> callback;

    public FileConvert() {
        this(null);
    }

    public FileConvert(String fileName) {
        this(null, fileName);
    }

    public FileConvert(String folder, String fileName) {
        this.folder = folder;
        this.fileName = fileName;
    }

    public void setCallback(Callback<File> callback) {
        this.callback = callback;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String url = response.request().url().toString();
        if (TextUtils.isEmpty(folder)) {
            folder = Environment.getExternalStorageDirectory() + DM_TARGET_FOLDER;
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = netFileName(response, url);
        }
        File dir = new File(folder);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("can't create folder " + dir);
        }
        File file = new File(dir, fileName);
        if (file.exists() && !file.delete()) {
            throw new IOException("can't replace " + file);
        }
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        final Progress progress = new Progress();
        progress.totalSize = body.contentLength();
        progress.fileName = fileName;
        progress.filePath = file.getAbsolutePath();
        progress.folder = folder;
        progress.url = url;
        progress.status = Progress.LOADING;
        byte[] buffer = new byte[8192];
        long lastReport = 0;
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int n;
            long start = System.currentTimeMillis();
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                progress.currentSize += n;
                long now = System.currentTimeMillis();
                // This speed is averaged over the whole download, while OkGo's Progress smooths
                // speed over its most recent samples.
                progress.speed = progress.currentSize * 1000 / Math.max(1, now - start);
                progress.fraction = progress.totalSize > 0 ? progress.currentSize * 1f / progress.totalSize : 0;
                if (now - lastReport >= Progress.REFRESH_TIME) {
                    lastReport = now;
                    report(progress);
                }
            }
            out.flush();
        } finally {
            response.close();
        }
        progress.fraction = 1f;
        progress.status = Progress.FINISH;
        report(progress);
        return file;
    }

    private void report(Progress progress) {
        if (callback == null) {
            return;
        }
        final Progress copy = progress.copy();
        OkGo.getInstance().getDelivery().post(() -> callback.downloadProgress(copy));
    }

    private static String netFileName(okhttp3.Response response, String url) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            int i = disposition.indexOf("filename=");
            if (i >= 0) {
                String name = disposition.substring(i + "filename=".length()).replace("\"", "").trim();
                int end = name.indexOf(';');
                name = end >= 0 ? name.substring(0, end) : name;
                if (!name.isEmpty()) {
                    return name;
                }
            }
        }
        String path = response.request().url().encodedPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        try {
            name = URLDecoder.decode(name, "UTF-8");
        } catch (Exception ignored) {
            // keep it encoded
        }
        return name.isEmpty() ? "unknownfile_" + System.currentTimeMillis() : name;
    }
}
