/*
 * Base for compound views built from a layout: each constructor leads to the three-argument one,
 * which inflates the layout into this frame and then calls initView.
 */
package com.valmetix.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * FrameLayout that inflates getLayoutId into itself and then calls initView, from each constructor.
 */
public abstract class AbsViewGroup extends FrameLayout {

    public AbsViewGroup(Context context) {
        this(context, null);
    }

    public AbsViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs in the superclass constructor, so subclass field initializers have not run yet
        // when getLayoutId and initView are called.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        initView();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }
}
