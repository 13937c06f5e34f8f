/*
 * Shows a lucky-gift notice strip, one notice at a time. The strip slides in from the right, its
 * text scrolls across, then the strip slides out to the left, with each of the three animators
 * started by the previous one's end listener. Notices that arrive while one is showing wait in a
 * queue. The exit's end clears isBusy and shows the next queued notice.
 */
package com.valmetix.live.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.live.R;
import com.valmetix.live.bean.RoomNoticeBean;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * @Description: 送出幸运礼物飘屏
 */
public class LiveGiftLuckTopViewHolder extends AbsViewHolder {

    private TextView tipView;
    private ObjectAnimator enterAnim;
    private ObjectAnimator exitAnim;
    private ObjectAnimator tipAnim;

    /**
     * Extra strip width that lets the strip settle at -margin and still reach the parent's right
     * edge.
     */
    private int margin;
    private ConcurrentLinkedQueue<RoomNoticeBean> pendingQueue;
    /**
     * True from showLuck until exitAnim ends; while it is set, new notices are queued instead of
     * shown.
     */
    private boolean isBusy;
    private int containerWidth; //容器宽度
    private String tipFormat;
    private View rootLayout;

    public LiveGiftLuckTopViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_gift_luck_anim;
    }

    @Override
    public void initView() {
        pendingQueue = new ConcurrentLinkedQueue<>();
        tipFormat = ResourceUtils.getString(R.string.live_gift_luck_tip);
        rootLayout = findViewById(R.id.root);
        tipView = (TextView) findViewById(R.id.luck_gift_tip);
        // The width read here can differ from a later one. showLuck compares them and rebuilds the
        // sizes and ranges when they differ.
        containerWidth = parent.getWidth();
        margin = DpUtil.dp2px(20);
        rootLayout.getLayoutParams().width = containerWidth + margin;
        rootLayout.requestLayout();
        tipView.setTranslationX(containerWidth);
        LinearInterpolator interpolator = new LinearInterpolator();

        // main container enter
        enterAnim = ObjectAnimator.ofFloat(rootLayout, "translationX", containerWidth, -margin);
        enterAnim.setDuration(400);
        enterAnim.setInterpolator(interpolator);
        enterAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (tipAnim != null) {
                    tipAnim.start();
                }
            }
        });

        // main container exit
        exitAnim = ObjectAnimator.ofFloat(rootLayout, "translationX", -margin, -margin - containerWidth);
        exitAnim.setDuration(400);
        exitAnim.setInterpolator(interpolator);
        exitAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isBusy = false;
                if (pendingQueue != null) {
                    RoomNoticeBean pending = pendingQueue.poll();
                    if (pending != null) {
                        showLuck(pending);
                    }
                }
            }
        });

        // tip animator
        tipAnim = ObjectAnimator.ofFloat(tipView, "translationX", 0);
        tipAnim.setDuration(3000);
        tipAnim.setInterpolator(interpolator);
        // One repeat runs the 3000 ms scroll twice, so the text moves for 6 s before the exit
        // starts.
        tipAnim.setRepeatCount(1);
        tipAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (exitAnim != null) {
                    exitAnim.start();
                }
            }
        });
    }

    public void showLuck(RoomNoticeBean bean) {
        if (isBusy) {
            if (pendingQueue != null) {
                pendingQueue.offer(bean);
            }
            return;
        }
        isBusy = true;
        tipView.setText(String.format(tipFormat, bean.getUserNiceName(), bean.getGiftName(), bean.getLuckTime()));
        // An unspecified measure gives the text's desired width, not limited by the strip; that
        // width sets where the scroll ends.
        tipView.measure(0, 0);
        int width = parent.getWidth();
        if (containerWidth != width) {//布局改变
            // For a new width of 1000 px, the strip becomes 1000 + margin wide, enters from 1000
            // to -margin and exits from -margin to -margin - 1000.
            containerWidth = width;
            rootLayout.getLayoutParams().width = containerWidth + margin;
            rootLayout.requestLayout();
            tipView.setTranslationX(containerWidth);
            enterAnim.setFloatValues(containerWidth, -margin);
            exitAnim.setFloatValues(-margin, -margin - containerWidth);
        }
        // The text runs from the right edge until it is fully off the left: with a 1000 px parent
        // and 800 px of text, it goes from 1000 to -800.
        tipAnim.setFloatValues(width, -tipView.getMeasuredWidth());
        enterAnim.start();
    }
}
