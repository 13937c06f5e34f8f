/*
 * Plays a one-shot title banner: as soon as the view is built, the group slides in from 500 dp to
 * the right over one second. Two seconds after it lands, it slides left past its own width plus 10
 * dp while fading to transparent. The delay is posted on the Handler passed to the constructor,
 * which setArguments stores; without one, the banner stays in place after sliding in.
 */
package com.valmetix.live.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.live.R;

public class LiveTitleAnimViewHolder extends AbsViewHolder {

    private View groupView;
    private TextView tipView;
    private int initialOffset;
    private ObjectAnimator slideInAnimator;
    private ObjectAnimator scrollAnimator;
    private int scrollDistance;
    private Handler handler;

    public LiveTitleAnimViewHolder(Context context, ViewGroup parentView, Handler handler) {
        super(context, parentView, handler);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_title_anim;
    }

    @Override
    public void initView() {
        groupView = findViewById(R.id.group);
        tipView = (TextView) findViewById(R.id.tip);
        initialOffset = DpUtil.dp2px(500);
        // 设置水平滑进动画
        slideInAnimator = ObjectAnimator.ofFloat(groupView, "translationX", initialOffset, 0);
        slideInAnimator.setDuration(1000);
        slideInAnimator.setInterpolator(new LinearInterpolator());
        slideInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (handler != null) {
                    handler.postDelayed(() -> {
                        if (scrollAnimator != null && groupView != null) {
                            // The end value is set at run time because the width is only known
                            // after layout: a 300 px wide group at 3x density, where 10 dp is 30
                            // px, ends at -(30 + 300) = -330 px.
                            scrollAnimator.setFloatValues(0f, -scrollDistance - groupView.getWidth()); 
                            scrollAnimator.start();
                        }
                    }, 2000);
                }
            }
        });
        // 初始化属性动画
        scrollDistance = DpUtil.dp2px(10);
        // This is built after the slide-in listener, which reads the field only when slide-in
        // ends, so it is set by then; its values are replaced by setFloatValues before it starts.
        scrollAnimator = ObjectAnimator.ofFloat(groupView, "translationX", 0);
        scrollAnimator.setDuration(1000);
        scrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Alpha falls from 1 to 0 as the scroll advances, so the banner is invisible when
                // it stops.
                groupView.setAlpha(1 - animation.getAnimatedFraction());
            }
        });
        slideInAnimator.start();
    }

    @Override
    protected void setArguments(Object... args) {
        // Only the first argument is read; it must be a Handler or null, or the cast fails.
        handler = (Handler) args[0];
    }
}
