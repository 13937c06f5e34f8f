/*
 * A page that slides in from the right screen edge and back out, each in 200ms. initView builds
 * both animators on the root view with the screen width as offset, so it must run before animateIn
 * or animateOut. isAnimating blocks a new start while a slide runs. Each end callback clears it
 * and sets isShown before the hooks run, and a finished slide-in also calls onPageReady.
 */
package com.valmetix.live.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.blankj.utilcode.util.ScreenUtils;
import com.valmetix.base.view.AbsViewHolder;

public abstract class AbsLivePageViewHolder extends AbsViewHolder {

    protected ObjectAnimator showAnimator;
    protected ObjectAnimator hideAnimator;

    protected boolean isVisibleFlag;
    protected boolean isShown;
    protected boolean isAnimating;

    public AbsLivePageViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    public AbsLivePageViewHolder(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    @Override
    public void initView() {
        // The width is read once; after a rotation the offsets keep the old width.
        int offset = ScreenUtils.getScreenWidth();

        AccelerateDecelerateInterpolator accInterpolator = new AccelerateDecelerateInterpolator();

        // Moves from fully off-screen right (translationX equal to the width) to the laid-out
        // position.
        showAnimator = ObjectAnimator.ofFloat(rootView, "translationX", offset, 0);
        showAnimator.setDuration(200);
        showAnimator.setInterpolator(accInterpolator);
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                isShown = true;
                onShowEnd();
                // onShowEnd runs before onPageReady.
                onPageReady();
            }
        });

        hideAnimator = ObjectAnimator.ofFloat(rootView, "translationX", 0, offset);
        hideAnimator.setDuration(200);
        hideAnimator.setInterpolator(accInterpolator);
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                isShown = false;
                onHideEnd();
            }
        });
    }

    public abstract void onPageReady();

    public void onShowEnd() {
    }

    public void onHideEnd() {
    }

    public void animateOut() {
        // A slide-out is ignored while either slide is running.
        if (!isAnimating) {
            isAnimating = true;
            hideAnimator.start();
        }
    }

    /**
     * Canceling a running animator still fires its end listener, so isAnimating and isShown update
     * as if the slide had finished.
     */
    public void cancelAnimators() {
        if (showAnimator != null) {
            showAnimator.cancel();
        }
        showAnimator = null;

        if (hideAnimator != null) {
            hideAnimator.cancel();
        }
        showAnimator = null;
    }

    public void animateIn() {
        if (!isAnimating) {
            isAnimating = true;
            showAnimator.start();
        }
    }
}
