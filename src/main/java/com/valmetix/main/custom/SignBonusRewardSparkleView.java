/*
 * Inflates four star images and one sparkle image into this layout, then runs endless animations.
 * Each star fades to 0.3 alpha and squashes vertically to 0.7 and back, on its own period, while
 * the sparkle spins. Every animator is kept in one list, which the attach and detach callbacks use
 * to start and cancel them, so the loops stop off window and resume when the view returns.
 */
package com.valmetix.main.custom;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valmetix.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到奖励的闪烁效果
 *
 */
public class SignBonusRewardSparkleView extends RelativeLayout {

    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView sparkle1;
    /**
     * This must be assigned before initViews, which inflates with it.
     */
    private Context context;
    /**
     * The list holds four star sets and one rotation. Attach starts any that are not running, and
     * detach cancels all of them.
     */
    private final List<Animator> animators = new ArrayList<>();

    /**
     * Delegates to the two-argument constructor, so the stars and animations are set up.
     */
    public SignBonusRewardSparkleView(@NonNull Context context) {
        this(context, null);
    }

    @SuppressLint("WrongConstant")
    private void initViews() {
        // attachToRoot true adds the layout's views as children of this view and returns this
        // view, so the lookups below search it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_sign_bonus_reward_sparkle, this, true);
        star1 = view.findViewById(R.id.star1);
        star2 = view.findViewById(R.id.star2);
        star3 = view.findViewById(R.id.star3);
        star4 = view.findViewById(R.id.star4);
        sparkle1 = view.findViewById(R.id.iv_sparkle1);
        // The different periods of 3, 3.5, 2.5 and 2 s keep the stars from pulsing in step.
        startTwinkle(star1, 3000);
        startTwinkle(star2, 3500);
        startTwinkle(star3, 2500);
        startTwinkle(star4, 2000);
        // One full turn every 6.5 s. The animations start as soon as the view is inflated and
        // repeat until the view is detached from its window.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(sparkle1, "rotation", 0, 360);
        // 设置匀速旋转
        rotation.setInterpolator(new LinearInterpolator());
        // 设置旋转动画的执行时间
        rotation.setDuration(6500);
        // 设置动画的重复次数
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        // 设置动画的重复模式
        rotation.setRepeatMode(ValueAnimator.RESTART);
        // 开启动画
        rotation.start();
        animators.add(rotation);
    }

    public SignBonusRewardSparkleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    @SuppressLint("WrongConstant")
    private void startTwinkle(ImageView imageView, int duration) {
        // Each cycle starts and ends at 1, so every restart is seamless.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0.3f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 0.7f, 1f);
        alpha.setRepeatCount(ValueAnimator.INFINITE);
        alpha.setRepeatMode(ValueAnimator.RESTART);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatMode(ValueAnimator.RESTART);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(alpha).with(scaleY);
        // The duration set on the set applies to both children, so the fade and the squash stay in
        // step.
        animatorSet.setDuration(duration);
        // This starts before the view is attached, and onAttachedToWindow skips it because
        // isStarted is already true.
        animatorSet.start();
        animators.add(animatorSet);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (Animator animator : animators) {
            // A first attach right after construction leaves the running loops alone. After a
            // detach, cancel has cleared the started state, so they start again from the
            // beginning.
            if (!animator.isStarted()) {
                animator.start();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        for (Animator animator : animators) {
            // Cancel also resets isStarted, which is what lets onAttachedToWindow start them again
            // later.
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
