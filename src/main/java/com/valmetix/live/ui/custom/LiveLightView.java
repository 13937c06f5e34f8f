/*
 * Image view that moves along a given path over three seconds, growing in size and fading out in
 * the second half. When the run ends it sets itself idle, so a caller can check getIdle and reuse
 * it. After release, start does nothing. The static offsetY is shared by all instances and raises
 * each drawn position.
 */
package com.valmetix.live.ui.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PathMeasure;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class LiveLightView extends AppCompatImageView {

	private PathMeasure pathMeasure;
	private float pathLength;
	private ValueAnimator animator;
	private float[] position;
	private TimeInterpolator interpolator;
	private boolean idle;
	private boolean released;
	public static int offsetY;

	private ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			float val = (float) animation.getAnimatedValue();
			// per is the fraction of the path covered, from 0 to 1.
			float per = val / pathLength;
			// Over the first 8% the scale grows from 0 to 1 (12.5 × 0.08); after that it grows
			// linearly from 1.04 to 1.5 at the end.
			if (per < 0.08f) {
				setScaleX(12.5f * per);
				setScaleY(12.5f * per);
			} else {
				setScaleX(0.5f * per + 1.0f);
				setScaleY(0.5f * per + 1.0f);
			}

			if (per > 0.5) {
				// In the second half alpha falls linearly: per 0.75 gives 0.5, and per 1 gives 0.
				setAlpha(2 * (1 - per));
			}

			// Writes x and y into the reused position array; the tangent is not needed.
			pathMeasure.getPosTan(val, position, null);

			setX(position[0]);
			setY(position[1] - offsetY);
		}
	};

	private AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
		@Override
		public void onAnimationEnd(Animator animation) {
			setIdle(true);
		}

		@Override
		public void onAnimationStart(Animator animation) {
			// Resets alpha, since the previous run ended fully transparent.
			setAlpha(1f);
		}
	};

	public LiveLightView(Context context) {
		this(context, null);
	}

	public void setIdle(boolean idle) {
		this.idle = idle;
	}

	public void setInterpolator(TimeInterpolator interpolator) {
		this.interpolator = interpolator;
	}

	public LiveLightView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public void start(PathMeasure pathMeasure) {
		if (released) {
			return;
		}

		this.pathMeasure = pathMeasure;
		this.position = new float[2];

		pathLength = pathMeasure.getLength();

		// Each start builds a new animator that runs over the path length in three seconds.
		animator = ValueAnimator.ofFloat(0, pathLength);
		animator.setDuration(3000);
		// A null interpolator gives linear timing.
		animator.setInterpolator(interpolator);
		animator.addUpdateListener(updateListener);
		animator.addListener(animatorListener);
		animator.start();
	}

	public boolean getIdle() {
		return idle;
	}

	public LiveLightView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void release() {
		released = true;
		if (animator != null && (animator.isStarted() || animator.isRunning())) {
			animator.cancel();
		}
		// The listeners are dropped for good; start returns early once released, so they are never
		// attached again.
		updateListener = null;
		animatorListener = null;
	}
}
