/*
 * Sets up the banner for a gift sent to the host. The background slides in from the left, and when
 * it lands a star appears and a message is posted 200 ms later. The message handler moves the
 * background back to -slideWidth, hides the star and replays the count pop. giftCount supplies the
 * digits when the count view is being shown.
 */
package com.valmetix.live.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.live.R;
import com.valmetix.live.chat.ChatMessageHelper;

/**
 * @Description: 给主播送礼物的ViewHolder
 */
public class LiveGiftViewHolder extends AbsViewHolder {

    private View rootLayout;
    private View bgView;
    private View starView;
    private ImageView avatarView;
    private ImageView giftIconView;//礼物 icon
    private TextView nameView;
    private TextView contentView;
    private TextView giftCountView;
    private TextView groupCountView;//连击数
    private TextView mulSignView; //乘号
    private ObjectAnimator slideInAnim;//从左侧滑进来的动画
    private Animation countPopAnim;//礼物数出现的动画
    /**
     * Set to 214dp in initView. The handler parks the background at -slideWidth, left of its
     * laid-out spot, and slideInAnim brings it back to 0.
     */
    private int slideWidth;
    private Handler hideHandler;
    /**
     * Read only by hideHandler, which turns it into digit spans when the count view goes from
     * hidden to shown.
     */
    private int giftCount;

    public LiveGiftViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_gift;
    }

    @Override
    public void initView() {
        rootLayout = findViewById(R.id.root);
        bgView = findViewById(R.id.bg);
        starView = findViewById(R.id.star);
        avatarView = (ImageView) findViewById(R.id.avatar);
        nameView = (TextView) findViewById(R.id.name);
        contentView = (TextView) findViewById(R.id.content);
        giftIconView = (ImageView) findViewById(R.id.gift_icon);
        giftCountView = (TextView) findViewById(R.id.gift_count);
        groupCountView = (TextView) findViewById(R.id.gift_group_count);
        mulSignView = (TextView) findViewById(R.id.mul_sign);
        slideWidth = DpUtil.dp2px(214);
        // Built with the no-argument constructor, so it runs on the looper of the thread that
        // calls initView. Every message does the same work, whatever it contains.
        hideHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (bgView != null) {
                    bgView.setTranslationX(-slideWidth); //位移回左边
                }
                if (starView != null) {
                    if (starView.getVisibility() == View.VISIBLE) {
                        starView.setVisibility(View.INVISIBLE);
                    }
                }
                if (giftCountView != null) {
                    // The text is set only when the view was hidden. If it is already visible, the
                    // existing digits stay and only the pop replays.
                    if (giftCountView.getVisibility() != View.VISIBLE) {
                        giftCountView.setVisibility(View.VISIBLE);
                        giftCountView.setText(ChatMessageHelper.buildDigitSpans(giftCount));
                    }
                }
                if (giftCountView != null) {
                    // Clearing first makes the pop restart from the beginning, even if the
                    // previous one is still running.
                    giftCountView.clearAnimation();
                    if (countPopAnim != null) {
                        giftCountView.startAnimation(countPopAnim);
                    }
                }
            }
        };

        AccelerateDecelerateInterpolator acc = new AccelerateDecelerateInterpolator();
        slideInAnim = ObjectAnimator.ofFloat(bgView, "translationX", 0);
        slideInAnim.setDuration(300);
        slideInAnim.setInterpolator(acc);
        slideInAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (starView != null) {
                    if (starView.getVisibility() != View.VISIBLE) {
                        starView.setVisibility(View.VISIBLE);
                    }
                }
                if (hideHandler != null) {
                    hideHandler.sendEmptyMessageDelayed(0, 200);
                }
            }
        });
        // Shrinks from 150% to 70% with the pivot at the view's left and bottom edges, so the
        // digits settle toward the bottom-left corner.
        countPopAnim = new ScaleAnimation(1.5f, 0.7f, 1.5f, 0.7f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        countPopAnim.setDuration(200);
        countPopAnim.setInterpolator(acc);
    }

}
