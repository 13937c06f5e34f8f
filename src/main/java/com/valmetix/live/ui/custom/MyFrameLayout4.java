/*
 * Frame layout whose width is fixed at half the screen width while its height follows the parent's
 * spec. The half width is computed once in the constructor and applied in onMeasure.
 */
package com.valmetix.live.ui.custom;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

/**
 * 宽为屏幕宽的一半
 */
public class MyFrameLayout4 extends FrameLayout {

    private int halfWidth;

    public MyFrameLayout4(@NonNull Context context) {
        this(context, null);
    }

    public MyFrameLayout4(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFrameLayout4(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Integer division rounds down; a 1081-pixel-wide screen gives 540.
        halfWidth = displayMetrics.widthPixels / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's width spec is replaced by an exact one; heightMeasureSpec is passed through
        // unchanged.
        int width = MeasureSpec.makeMeasureSpec(halfWidth, MeasureSpec.EXACTLY);
        super.onMeasure(width,heightMeasureSpec);
    }
}
