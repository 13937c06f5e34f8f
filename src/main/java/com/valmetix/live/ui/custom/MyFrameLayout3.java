/*
 * Frame layout that sizes itself to a fixed fraction of the screen in both directions, ignoring
 * what the parent offers. The constructor reads the display size once, along with a ratio
 * attribute that defaults to 1. onMeasure then passes exact specs of screen size times ratio to
 * FrameLayout.
 */
package com.valmetix.live.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.valmetix.live.R;

public class MyFrameLayout3 extends FrameLayout {

    private int screenWidth;//屏幕宽
    private int screenHeight;//屏幕高
    private float ratio;//缩放比例

    public MyFrameLayout3(@NonNull Context context) {
        this(context, null);
    }

    public MyFrameLayout3(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFrameLayout3(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyFrameLayout3);
        ratio = typedArray.getFloat(R.styleable.MyFrameLayout3_mfl3_ratio, 1f);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both specs are EXACTLY and the incoming specs are discarded. For example, a 1080x1920
        // screen with ratio 0.5 gives 540x960; the float product is truncated toward zero.
        int w = MeasureSpec.makeMeasureSpec((int) (screenWidth * ratio), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec((int) (screenHeight * ratio), MeasureSpec.EXACTLY);
        super.onMeasure(w, h);
    }
}
