/*
 * An image view, sized by its ratio base class, that shows the bonus icon when checked and nothing
 * when unchecked.
 */
package com.valmetix.main.custom;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.valmetix.common.custom.RatioImageView;
import com.valmetix.main.R;

public class BonusItemView extends RatioImageView{
    public BonusItemView(Context context) {
        super(context);
    }

    /**
     * Unchecking clears the drawable rather than swapping in a second image, so an unchecked item
     * draws blank.
     */
    public void setChecked(boolean isCheck) {
        if (isCheck) {
            setImageResource(R.drawable.icon_bonus_1);
        } else {
            setImageDrawable(null);
        }
    }

    public BonusItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BonusItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
