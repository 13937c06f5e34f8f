/*
 * Bottom tab container that treats each child as a TabButton and moves the checked state between
 * them, optionally keeping a ViewPager on the matching page. Each tap posts a DoubleClickEvent on
 * the default EventBus carrying the previously selected index, then asks setCurPosition to switch.
 */
package com.valmetix.common.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.valmetix.common.UserManager;
import com.valmetix.common.model.event.DoubleClickEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 底部Tab布局
 */
public class TabButtonGroup extends LinearLayout {

    private ViewPager viewPager;
    private TabButton[] buttons;
    private int currentPosition;

    public TabButtonGroup(Context context) {
        this(context, null);
    }

    public TabButtonGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabButtonGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();
        if (childCount > 0) {
            // Every child must be a TabButton, or the cast below throws.
            buttons = new TabButton[childCount];
            for (int i = 0; i < childCount; i++) {
                View view = getChildAt(i);
                int index = i;
                // Returning true consumes every touch, so the children's own click handling never
                // runs. Only the finger lifting acts, including on the tab already selected.
                view.setOnTouchListener((v, event) -> {

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        EventBus.getDefault().post(new DoubleClickEvent(currentPosition));
                        setCurPosition(index);
                    }
                    return true;
                });
                buttons[i] = (TabButton) view;
            }
        }
    }

    public void setCurPosition(int curPosition) {
        // currentPosition starts at 0, so the first tab is treated as selected until another is
        // chosen.
        if (curPosition == currentPosition) {
            return;
        }
        // Index 2 can be refused by UserManager, which leaves the selection unchanged.
        if (curPosition == 2 && UserManager.getInstance().shouldBlockTab()) {
            return;
        }
        buttons[currentPosition].setChecked(false);
        buttons[curPosition].setChecked(true);
        currentPosition = curPosition;
        if (viewPager != null) {
            //将viewPager切换到对应的位置，并且没有动画
            viewPager.setCurrentItem(curPosition, false);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
