/*
 * Rounded image view from the RoundedImageView library whose height is measured to match its width
 * constraint.
 */
package com.valmetix.common.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

public class SquareRoundedImageView extends RoundedImageView {
    public SquareRoundedImageView(@NonNull Context context) {
        super(context);
    }

    public SquareRoundedImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRoundedImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming height spec is discarded entirely, so a height set in the layout has no
        // effect, and an exact 150px width yields a 150 by 150px view.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY));
    }
}
