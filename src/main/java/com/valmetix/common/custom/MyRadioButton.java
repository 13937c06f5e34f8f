package com.valmetix.common.custom;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text button with a checked state that only the code sets (a tap does not toggle it). Checked,
 * it is selected and carries android:state_checked, so either kind of selector shows it.
 */
public class MyRadioButton extends AppCompatTextView {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean checkedState;

    public MyRadioButton(Context context) {
        super(context);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCheckedState(boolean checked) {
        if (checkedState != checked) {
            checkedState = checked;
            refreshDrawableState();
        }
        setSelected(checked);
    }

    public boolean isCheckedState() {
        return checkedState;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checkedState) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }
}
