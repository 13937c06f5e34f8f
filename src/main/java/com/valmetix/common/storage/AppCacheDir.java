package com.valmetix.common.storage;

import android.content.Context;

import com.valmetix.common.BaseApplication;

import java.io.File;

/**
 * The app's own folders for files it writes: under the external files folder when there is one,
 * else the internal one. Each getter makes its folder if needed.
 */
public class AppCacheDir {

    /**
     * The root folder of the app's files.
     */
    public static File getDir() {
        Context context = BaseApplication.instance;
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return mkdirs(root);
    }

    /**
     * Photos taken or cropped for an upload, deletable at any time.
     */
    public static File getImageCacheDir() {
        Context context = BaseApplication.instance;
        File cache = context.getExternalCacheDir();
        if (cache == null) {
            cache = context.getCacheDir();
        }
        return mkdirs(new File(cache, "image"));
    }

    /**
     * Images the user saved (posters, QR codes).
     */
    public static File getImageSaveDir() {
        return mkdirs(new File(getDir(), "image"));
    }

    static File mkdirs(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
