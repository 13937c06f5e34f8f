// Stand-in for Banner 1.x's (com.youth.banner, not served here) ImageLoaderInterface: how a Banner
// makes the view for one image and has the app load the image into it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    /** Loads {@code path} (one item of the list given to Banner.setImages) into {@code imageView}. */
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
