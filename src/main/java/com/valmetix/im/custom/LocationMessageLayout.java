/*
 * A RelativeLayout whose measured height is always 60 percent of the offered width.
 */
package com.valmetix.im.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class LocationMessageLayout extends RelativeLayout {
    public LocationMessageLayout(Context context) {
        super(context);
    }

    public LocationMessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocationMessageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, width 500px gives height 300. The height spec is replaced with EXACTLY, so
        // the incoming height spec and the children cannot change it. A width spec of size 0
        // yields height 0.
        int newHeight = (int) (width * 0.6f);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
