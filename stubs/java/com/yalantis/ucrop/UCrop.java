// Stand-in for uCrop (com.yalantis.ucrop.UCrop, not served here): builds the Intent that opens the
// crop screen (UCropActivity) for a source image and a destination, and names its result codes and
// extras. The stand-in screen writes the source image to the destination as it is.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;

public class UCrop {
    /** The result code when cropping failed; the Intent then carries the Throwable as EXTRA_ERROR. */
    public static final int RESULT_ERROR = 96;

    private static final String EXTRA_PREFIX = "com.yalantis.ucrop";
    static final String EXTRA_INPUT_URI = EXTRA_PREFIX + ".InputUri";
    static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    public static final String EXTRA_ERROR = EXTRA_PREFIX + ".Error";
    private static final String EXTRA_ASPECT_RATIO_X = EXTRA_PREFIX + ".AspectRatioX";
    private static final String EXTRA_ASPECT_RATIO_Y = EXTRA_PREFIX + ".AspectRatioY";
    private static final String EXTRA_MAX_SIZE_X = EXTRA_PREFIX + ".MaxSizeX";
    private static final String EXTRA_MAX_SIZE_Y = EXTRA_PREFIX + ".MaxSizeY";

    private final Bundle options = new Bundle();

    private UCrop(@NonNull Uri source, @NonNull Uri destination) {
        options.putParcelable(EXTRA_INPUT_URI, source);
        options.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    /** A crop of the image at {@code source}, written to {@code destination}. */
    public static UCrop of(@NonNull Uri source, @NonNull Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        options.putFloat(EXTRA_ASPECT_RATIO_X, x);
        options.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        options.putInt(EXTRA_MAX_SIZE_X, width);
        options.putInt(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    /** The Intent that opens the crop screen; start it for a result. */
    public Intent getIntent(@NonNull Context context) {
        Intent intent = new Intent(context, UCropActivity.class);
        intent.putExtras(options);
        return intent;
    }
}
