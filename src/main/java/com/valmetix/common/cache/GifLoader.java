package com.valmetix.common.cache;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.valmetix.common.callback.FileCallback2;
import com.valmetix.common.storage.AppCacheDir;

import java.io.File;

/**
 * Downloads animation files (gif, svga) once and keeps them under the cache key: a later call
 * with the same key gets the kept file at once. The callback gets the file, or null when the
 * download failed.
 */
public class GifLoader {

    public static void loadGif(String key, String url, final FileCallback2<File> callback) {
        File dir = new File(AppCacheDir.getDir(), "gif");
        File file = new File(dir, key);
        if (file.exists() && file.length() > 0) {
            callback.onResult(file);
            return;
        }
        dir.mkdirs();
        OkGo.<File>get(url).tag("downloadGif").execute(new FileCallback(dir.getAbsolutePath(), key) {
            @Override
            public void onSuccess(Response<File> response) {
                callback.onResult(response.body());
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                callback.onResult(null);
            }
        });
    }
}
