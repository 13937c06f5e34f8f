// Stand-in for AndroidAutoSize's (me.jessyan.autosize, not served here) AutoSizeUtils: unit
// conversion by the context's display metrics.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

public class AutoSizeUtils {

    private AutoSizeUtils() {
    }

    /** {@code value} dp in pixels, rounded. */
    public static int dp2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
