/*
 * Frame layout whose measured width is forced to the size carried by its height constraint.
 */
package com.valmetix.common.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 正方形FrameLayout
 */
public class SquareFrameLayoutH extends FrameLayout {
    public SquareFrameLayoutH(@NonNull Context context) {
        super(context);
    }

    public SquareFrameLayoutH(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayoutH(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The width mode becomes EXACTLY whatever the height mode was, so an AT_MOST 300px height
     * makes the width exactly 300px while the height itself may still measure smaller.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //将之前得到的heightMeasureSpec设置给宽
        //得到的效果：
        //使宽等于高
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
