// Stand-in for com.blankj.utilcode.util.UriUtils (AndroidUtilCode; the real 1.30.x needs AndroidX).
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class UriUtils {

    private UriUtils() {
    }

    /**
     * A content Uri through the FileProvider of authority {@code <package>.utilcode.provider}, as the
     * library declares it; a file Uri when the manifest declares no such provider.
     */
    public static Uri file2Uri(File file) {
        if (file == null) {
            return null;
        }
        Application app = Utils.getApp();
        try {
            return FileProvider.getUriForFile(app, app.getPackageName() + ".utilcode.provider", file);
        } catch (RuntimeException noProvider) {
            return Uri.fromFile(file);
        }
    }

    /** The file behind a Uri: the path of a file Uri, the media store's data column, or a copy in the cache dir. */
    public static File uri2File(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath() == null ? null : new File(uri.getPath());
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        Application app = Utils.getApp();
        try (Cursor cursor = app.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                String path = index < 0 ? null : cursor.getString(index);
                if (path != null && new File(path).exists()) {
                    return new File(path);
                }
            }
        } catch (RuntimeException ignored) {
            // fall through to the copy
        }
        File copy = new File(app.getCacheDir(), "uri2File_" + System.currentTimeMillis());
        try (InputStream in = app.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return copy;
        } catch (Exception e) {
            return null;
        }
    }
}
