// Stand-in for Banner 1.x's (com.youth.banner, not served here) ImageLoader: the loader the code
// extends, with plain ImageViews; the code's displayImage does the loading.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
