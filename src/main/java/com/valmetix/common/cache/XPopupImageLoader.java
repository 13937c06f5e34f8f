/*
 * Adapts the app's image loading to XPopup's loader interface: images are shown through
 * ImageLoader, and the file for an image comes from Glide's download cache.
 */
package com.valmetix.common.cache;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valmetix.common.ImageLoader;

import java.io.File;

public class XPopupImageLoader implements com.lxj.xpopup.interfaces.XPopupImageLoader {
    @Override
    public void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView) {

        ImageLoader.load(url, imageView);
    }

    /**
     * Blocks on submit().get() until Glide has the file, so it must run off the main thread; any
     * failure yields null.
     */
    @Override
    public File getImageFile(@NonNull Context context, @NonNull Object object) {

        File file = null;
        try {
            com.bumptech.glide.RequestBuilder<File> stringRequestBuilder = Glide.with(context)
                    .downloadOnly();
            stringRequestBuilder.load(object);
            return stringRequestBuilder.submit().get();
        } catch (Exception e) {

            return file;
        }
    }
}
