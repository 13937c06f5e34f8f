/*
 * Custom view that draws up to two icons along its top edge. The left icon is stretched into a 24
 * by 10 dp box at the left, and the right icon into a 12 by 10 dp box flush with the right edge.
 * Icons come from the XML attributes or from setIconResources, and a resource id of 0 means that
 * side is not drawn. The width captured in onSizeChanged positions the right icon.
 */
package com.valmetix.live.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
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

public class GiftMarkView extends View {

	private int leftIconRes;
	private int rightIconRes;
	private Context context;
	private Paint paint;
	private int leftIconWidth;
	private int rightIconWidth;
	private int viewWidth;
	private float density;

	private int iconHeight;

	public GiftMarkView(Context context) {
		this(context, null);
	}

	public GiftMarkView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public void setIconResources(int left, int right) {
		this.leftIconRes = left;
		this.rightIconRes = right;
		// Requests a redraw so the new icons appear; passing 0 for a side clears it.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {

		if (leftIconRes != 0) {
			Drawable drawable = ContextCompat.getDrawable(context, leftIconRes);
			// The resource must resolve to a BitmapDrawable, because it is cast here.
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			// The whole bitmap is stretched into the destination box, so its aspect ratio is not
			// kept.
			Rect src = new Rect(0, 0, width, height);
			Rect dest = new Rect(0, 0, leftIconWidth, iconHeight);
			canvas.drawBitmap(bitmap, src, dest, paint);
		}

		if (rightIconRes != 0) {
			Drawable drawable = ContextCompat.getDrawable(context, rightIconRes);
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			Rect src = new Rect(0, 0, width, height);
			// With viewWidth 300 px and density 2, rightIconWidth is 24, so the icon spans x from
			// 276 to 300.
			Rect dest = new Rect(viewWidth - rightIconWidth, 0, viewWidth, iconHeight);
			canvas.drawBitmap(bitmap, src, dest, paint);
		}

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		viewWidth = w;
	}

	public GiftMarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		this.context = context;

		density = context.getResources().getDisplayMetrics().density;

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GiftMarkView);
		leftIconRes = typedArray.getResourceId(R.styleable.GiftMarkView_gm_icon_res_1, 0);
		rightIconRes = typedArray.getResourceId(R.styleable.GiftMarkView_gm_icon_res_2, 0);
		// The attributes are read into fields before the TypedArray is recycled.
		typedArray.recycle();

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		leftIconWidth = dpToPx(24);
		rightIconWidth = dpToPx(12);
		iconHeight = dpToPx(10);
	}

	private int dpToPx(int dp) {
		// Rounds to the nearest pixel: 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, which
		// truncates to 26.
		return (int) (dp*density+0.5f);
	}
}
