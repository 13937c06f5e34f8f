// Stand-in for XPopup's (com.lxj.xpopup, not served here) XPopupImageLoader, in its older two-method
// form: how an image viewer has the app load an image into a view and fetch the image as a file.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {

    void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView);

    /** The image as a local file (for saving), or null; may block, so not on the main thread. */
    File getImageFile(@NonNull Context context, @NonNull Object uri);
}
