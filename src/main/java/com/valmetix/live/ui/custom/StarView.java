/*
 * Draws one star icon, scaled into a fixed 14 dp square, at the top-right corner of the view,
 * placed with the width captured in onSizeChanged.
 */
package com.valmetix.live.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.valmetix.live.R;

public class StarView extends View {

    private Paint paint;
    private Context context;
    /**
     * Screen density from the display metrics, read once in the constructor for dp conversion.
     */
    private float density;
    private int starSize;
    private int viewWidth;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
        starSize = dpToPx(14);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    /**
     * Converts dp to pixels, rounding to nearest: at density 2.75, 14 dp is 38.5 + 0.5 = 39 px.
     */
    private int dpToPx(int dp) {
        return (int) (dp * density + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The drawable is fetched on every draw and must be a BitmapDrawable for the cast below.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_live_star);
        BitmapDrawable bd = (BitmapDrawable) drawable;
        Bitmap bitmap = bd.getBitmap();
        // Until onSizeChanged has run, viewWidth is 0, so the target rect lies left of the view.
        if (bitmap != null) {
            // the star is drawn in the top right corner
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new Rect(viewWidth - starSize, 0, viewWidth, starSize), paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the width is kept; the star stays starSize tall whatever the view's height.
        viewWidth = w;
    }
}
