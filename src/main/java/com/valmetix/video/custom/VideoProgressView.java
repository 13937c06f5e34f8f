package com.valmetix.video.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valmetix.base.util.DpUtil;

import java.util.List;

/**
 * The edit screen's row of video thumbnails, one fixed width each; CutController lays the play
 * cursor, the cut range and the effect bar over it.
 */
public class VideoProgressView extends FrameLayout {

    private final LinearLayout strip;
    private final int thumbWidth = DpUtil.dp2px(35);

    public VideoProgressView(Context context) {
        this(context, null);
    }

    public VideoProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setBitmapList(List<Bitmap> bitmaps) {
        strip.removeAllViews();
        for (Bitmap bitmap : bitmaps) {
            ImageView thumb = new ImageView(getContext());
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumb.setImageBitmap(bitmap);
            strip.addView(thumb, new LinearLayout.LayoutParams(thumbWidth, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * The width of all thumbnails: the length of the video in pixels.
     */
    public int getThumbnailsWidth() {
        return strip.getChildCount() * thumbWidth;
    }
}
