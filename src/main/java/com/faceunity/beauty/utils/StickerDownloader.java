/*
 * Keeps sticker bundles in a sticker folder under the app cache dir, one <key>.bundle per key.
 * isDownloaded and getFile check that path, download fetches the bundle from the server into it,
 * and release cancels OkGo requests tagged with the TAG that download hands to DownloadClient.
 */
package com.faceunity.beauty.utils;

import com.lzy.okgo.OkGo;
import com.valmetix.common.storage.AppCacheDir;
import com.valmetix.network.ApiConfig;
import com.valmetix.network.download.DownloadClient;

import java.io.File;

/**
 * Fetches sticker bundles by their key into the app's sticker folder (<key>.bundle); the app
 * server keeps each bundle beside its uploads, as sticker_<key>.bundle.
 */
public class StickerDownloader {

    private static final String TAG = "StickerDownloader";
    private DownloadClient client;

    public boolean isDownloaded(String key) {
        return getFile(key).exists();
    }

    public File getFile(String key) {
        return new File(dir(), key + ".bundle");
    }

    public void download(String key, DownloadClient.DownloadCallback callback) {
        // The client is made on the first download and reused after that.
        if (client == null) {
            client = new DownloadClient();
        }
        String url = ApiConfig.getInstance().getBaseUrl() + "/upload/sticker_" + key + ".bundle";
        client.download(TAG, dir().getAbsolutePath(), key + ".bundle", url, callback);
    }

    public void release() {
        OkGo.getInstance().cancelTag(TAG);
    }

    private static File dir() {
        // Created on each call so the folder exists before a download writes into it.
        File dir = new File(AppCacheDir.getDir(), "sticker");
        dir.mkdirs();
        return dir;
    }
}
