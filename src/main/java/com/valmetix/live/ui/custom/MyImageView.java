/*
 * Image view that swings back and forth between -30 and 30 degrees on request. startRotate and
 * stopRotate share a running flag, so repeated calls of either do nothing until the other has been
 * called.
 */
package com.valmetix.live.ui.custom;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * 可以rotate的ImageView
 */
public class MyImageView extends AppCompatImageView {

    private boolean running;//动画是否正在进行
    /**
     * Pivot sits at half the width and a fifth of the height, so the swing turns about a point
     * near the top center.
     */
    private RotateAnimation rotateAnimation = new RotateAnimation(-30, 30,
            Animation.RELATIVE_TO_SELF, 0.5f
            , Animation.RELATIVE_TO_SELF, 0.2f);

    public MyImageView(Context context) {
        this(context, null);
    }

    public MyImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each swing lasts 300ms, and REVERSE with INFINITE repeats makes it rock back and forth
        // until it is cleared.
        rotateAnimation.setDuration(300);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.REVERSE);
    }

    public void startRotate() {
        if (!running) {
            running = true;
            // Without the flag check a second call would restart the animation from its start
            // angle.
            startAnimation(rotateAnimation);
        }
    }

    public void stopRotate() {
        if (running) {
            running = false;
            clearAnimation();
        }
    }
}
