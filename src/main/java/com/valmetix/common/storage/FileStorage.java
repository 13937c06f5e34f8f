package com.valmetix.common.storage;

import java.io.File;

/**
 * Download folders as paths: APKs, and music for videos (the music path ends with a separator,
 * so callers append the file name).
 */
public class FileStorage {

    public static String getDownloadDir() {
        return AppCacheDir.mkdirs(new File(AppCacheDir.getDir(), "download")).getAbsolutePath();
    }

    public static String getMusicDir() {
        return AppCacheDir.mkdirs(new File(AppCacheDir.getDir(), "music")).getAbsolutePath() + File.separator;
    }
}
