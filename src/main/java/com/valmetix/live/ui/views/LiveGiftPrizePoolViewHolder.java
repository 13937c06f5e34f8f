/*
 * Shows a prize-pool win card. The card pops in, then a glow spins three turns while a meteor
 * flies diagonally across the parent. Wins arriving during a show wait in a queue. The spin's end
 * clears isBusy and shows the next win, or hides the card when none is left. The pop's end starts
 * both the spin and the flight, so the 3 s spin sets the pace, not the 2 s flight.
 */
package com.valmetix.live.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.ImageLoader;
import com.valmetix.live.R;
import com.valmetix.live.bean.LiveEvent;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * @Description: 1级礼物奖池ViewHolder
 */
public class LiveGiftPrizePoolViewHolder extends AbsViewHolder {

    private View meteorView;
    private View glowView; //光晕
    private View winView; //中奖View
    private ImageView avatarView;
    private TextView nameView;
    private TextView coinView;
    private ValueAnimator flyAnim; //飞行动画
    private ScaleAnimation popAnim; //弹出动画
    private RotateAnimation spinAnim; //旋转动画
    /**
     * The meteor starts 120dp left of its laid-out spot and, through the 0.7 factor, 84dp above
     * it.
     */
    private int startOffset;//起始位置的偏移量

    private ConcurrentLinkedQueue<LiveEvent> pendingQueue;
    private boolean isBusy;

    public LiveGiftPrizePoolViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_gift_prize_pool_1;
    }

    @Override
    public void initView() {
        pendingQueue = new ConcurrentLinkedQueue<>();
        startOffset = DpUtil.dp2px(120);
        meteorView = findViewById(R.id.meteor);
        avatarView = (ImageView) findViewById(R.id.avatar);
        nameView = (TextView) findViewById(R.id.name);
        coinView = (TextView) findViewById(R.id.coin);
        glowView = findViewById(R.id.guang);
        winView = findViewById(R.id.win_view);
        // The end point is refreshed from the parent width each time the flight starts.
        flyAnim = ValueAnimator.ofFloat(-startOffset, parent.getWidth()); //飞行距离宽度
        flyAnim.setDuration(2000); //飞行两秒
        flyAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (meteorView != null) {
                    float v = (float) animation.getAnimatedValue();
                    meteorView.setTranslationX(v);
                    // Y tracks X at 0.7, so a point 1000 px along is 700 px down, giving a
                    // straight diagonal path.
                    meteorView.setTranslationY(v * 0.7f);//对角线方向飞
                }
            }
        });
        // Grows from 10% to full size about the card's center in 500 ms.
        popAnim = new ScaleAnimation(0.1f, 1f, 0.1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        popAnim.setDuration(500);
        popAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (glowView != null) {
                    glowView.startAnimation(spinAnim);
                }
                if (flyAnim != null) {
                    flyAnim.setFloatValues(-startOffset, parent.getWidth());
                    flyAnim.start();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Each turn goes to 359 degrees; three 1000 ms runs take about 3 s in all.
        spinAnim = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spinAnim.setDuration(1000);
        spinAnim.setRepeatCount(2);//重复2次就旋转3圈
        spinAnim.setInterpolator(new LinearInterpolator());
        spinAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Cleared only here, so showPrize queues any win that arrives during the pop and
                // the whole spin.
                isBusy = false;
                if (pendingQueue == null) {
                    return;
                }
                LiveEvent liveEvent = pendingQueue.poll();
                if (liveEvent != null) {
                    showPrize(liveEvent);
                } else {
                    // INVISIBLE hides the card but keeps its layout space; the next showPrize
                    // makes it visible again.
                    if (winView != null && winView.getVisibility() == View.VISIBLE) {
                        winView.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Returns before the views exist. While busy it queues a non-null win, and a null one is
     * dropped. Otherwise it binds the avatar, name and coin text, shows the card and starts the
     * pop.
     */
    public void showPrize(LiveEvent prize) {
        if (winView == null) {
            return;
        }
        if (isBusy) {
            if (pendingQueue != null && prize != null) {
                pendingQueue.offer(prize);
            }
            return;
        }
        isBusy = true;
        if (avatarView != null) {
            ImageLoader.load(prize.getAvatar(), avatarView);
        }
        if (nameView != null) {
            nameView.setText(prize.getName());
        }
        if (coinView != null) {
            coinView.setText(prize.getCoin());
        }
        if (winView.getVisibility() != View.VISIBLE) {
            winView.setVisibility(View.VISIBLE);
        }
        winView.startAnimation(popAnim);
    }
}
