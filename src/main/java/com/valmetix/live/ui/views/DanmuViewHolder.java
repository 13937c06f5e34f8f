/*
 * One danmu (bullet comment) line showing an avatar, a name and content from view_gift_danmu.
 * initView binds the three views and reads the screen width. It also builds two animator
 * listeners. The first moves the root view to each animated x and calls onDanmuPassed with this
 * line's index once x falls far enough left. The second detaches the view, marks it ended and
 * passes the holder to onDanmuEnd.
 */
package com.valmetix.live.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.live.R;

/**
 * 弹幕
 */

public class DanmuViewHolder extends AbsViewHolder {

    /**
     * A 15dp margin used in the passed-trigger test.
     */
    private static final int avatarMargin;
    private ImageView avatarView;
    private TextView nameView;
    private TextView contentView;
    private int screenWidth;
    private int danmuWidth;
    /**
     * Keeps onDanmuPassed to one call per run.
     */
    private boolean hasPassedTrigger;
    private int index;
    private DanmuListener listener;
    private boolean animationEnded;

    static {
        DpUtil.dp2px(150.0F);
        DpUtil.dp2px(50.0F);
        avatarMargin = DpUtil.dp2px(15.0F);
    }

    public DanmuViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_gift_danmu;
    }

    @Override
    public void initView() {
        avatarView = (ImageView) findViewById(R.id.avatar);
        nameView = (TextView) findViewById(R.id.name);
        contentView = (TextView) findViewById(R.id.content);
        screenWidth = ScreenUtils.getScreenWidth();
        new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float x = (float) animation.getAnimatedValue();
                rootView.setX(x);
                // With a 1080px screen, a 300px item and a 45px margin, the trigger fires at x of
                // 735 or less, when the item's right edge is 45px inside the screen's right edge.
                if (!hasPassedTrigger && x <= screenWidth - danmuWidth - avatarMargin) {
                    hasPassedTrigger = true;
                    if (listener != null) {
                        listener.onDanmuPassed(index);
                    }
                }
            }
        };
        new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is removed before the end flag and the callback, so the listener gets a
                // detached holder.
                removeFromParent();
                animationEnded = true;
                if (listener != null) {
                    listener.onDanmuEnd(DanmuViewHolder.this);
                }
            }
        };
    }


    /**
     * onDanmuPassed carries the line's index once it has moved in far enough; onDanmuEnd carries
     * the holder after its view is removed.
     */
    public interface DanmuListener {
        void onDanmuPassed(int index);

        void onDanmuEnd(DanmuViewHolder danmuViewHolder);
    }
}
