// Stand-in for com.blankj.utilcode.util.FileUtils (AndroidUtilCode; the real 1.30.x needs AndroidX).
package com.blankj.utilcode.util;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /** Deletes a file, or a directory with everything in it; true when nothing is left. */
    public static boolean delete(File file) {
        if (file == null) {
            return false;
        }
        if (!file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (!delete(child)) {
                        return false;
                    }
                }
            }
        }
        return file.delete();
    }
}
