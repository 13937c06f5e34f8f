package com.valmetix.common.cache;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.d.i;
import com.valmetix.common.ImageLoader;

import java.io.File;

public class XPopupImageLoader implements i {
    @Override
    public void a(int position, @NonNull Object url, @NonNull ImageView imageView) {

        ImageLoader.load(url, imageView);
    }

    @Override
    public File a(@NonNull Context context, @NonNull Object object) {

        File file = null;
        try {
            com.bumptech.glide.RequestBuilder<File> stringRequestBuilder = Glide.with(context)
                    .downloadOnly();
            stringRequestBuilder.load(object);
            return (File) stringRequestBuilder.submit().get();
        } catch (Exception e) {

            return file;
        }
    }
}
