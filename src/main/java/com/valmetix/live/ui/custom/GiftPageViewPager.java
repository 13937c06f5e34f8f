/*
 * ViewPager whose height is derived from its measured width.
 */
package com.valmetix.live.ui.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class GiftPageViewPager extends ViewPager {

	public GiftPageViewPager(@NonNull Context context) {
		this(context, null);
	}

	public GiftPageViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	// Height is fixed to half of the available width
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// A width of 1080 px gives an exact height of 540; the incoming height spec is ignored.
		int heightSpec = MeasureSpec.makeMeasureSpec(width / 2, MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, heightSpec);
	}
}
