/*
 * Plays a banner for lucky-gift messages: a shake effect on first display, a background slide-in,
 * a combo counter and an optional "lucky" text slide. showGift compares each message's key with
 * the previous one to decide between counting a combo and redrawing the banner for a new gift. A
 * Handler carries the delayed steps: message 0 follows the background slide and shows or pulses
 * the counter, and message 1 hides the lucky text. idle and showing record whether the holder is
 * in use and whether the entry effect has played; reset restores both along with the hidden
 * layout.
 */
package com.valmetix.live.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.base.util.DpUtil;
import com.valmetix.base.util.LogUtil;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.cache.TextFormatUtils;
import com.valmetix.live.R;
import com.valmetix.live.bean.BannerGiftMessage;
import com.valmetix.live.chat.ChatMessageHelper;

/**
 * 幸运礼物展示
 */

public class LuckLiveGiftViewHolder extends AbsViewHolder {

    private View rootLayout;

    private View bgView;
    private View leftView;
    private View rightView;
    private View starView;
    private ImageView avatarView;
    private ImageView giftIconView;
    private TextView nameView;
    private TextView contentView;
    private TextView giftCountView;
    private TextView giftGroupCountView;
    private TextView mulSignView;
    private ObjectAnimator luckAnimator;
    private ObjectAnimator bgAnimator;
    private Handler handler;
    private Animation comboAnimation;
    private TextView luckView;
    private String luckText;
    private ValueAnimator shakeAnimator;
    /**
     * Number shown by the counter; it grows by one per matching combo message or is replaced by
     * the message's own lian count.
     */
    private int comboCount;
    /**
     * Key of the last shown message; null after reset, so the next message always counts as a new
     * gift.
     */
    private String lastGiftKey;
    /**
     * Pixel offsets set in initView: 214dp hides the background off to the left, and the lucky
     * text moves from -60dp to 50dp.
     */
    private int bgWidth;
    private int luckOffset;
    private int luckTextWidth;
    /**
     * True until showGift runs and again after reset; showing separately records that the shake
     * entry has played for the current display.
     */
    private boolean idle;
    private boolean showing;


    public LuckLiveGiftViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_gift_luck;
    }

    @Override
    public void initView() {
        rootLayout = findViewById(R.id.root);
        bgView = findViewById(R.id.bg);
        leftView = findViewById(R.id.left);
        rightView = findViewById(R.id.right);
        starView = findViewById(R.id.star);
        avatarView = (ImageView) findViewById(R.id.avatar);
        luckView = (TextView) findViewById(R.id.zhong);
        luckText = ResourceUtils.getString(R.string.live_gift_xi_zhong);
        nameView = (TextView) findViewById(R.id.name);
        contentView = (TextView) findViewById(R.id.content);
        giftIconView = (ImageView) findViewById(R.id.gift_icon);
        giftCountView = (TextView) findViewById(R.id.gift_count);
        giftGroupCountView = (TextView) findViewById(R.id.gift_group_count);
        mulSignView = (TextView) findViewById(R.id.mul_sign);
        bgWidth = DpUtil.dp2px(214);
        luckOffset = DpUtil.dp2px(50);
        luckTextWidth = DpUtil.dp2px(60);


        // Message 0 arrives 200ms after the background slide ends: it sends the background back
        // off-screen, reveals the counter with the current combo if it was hidden, and restarts
        // the scale pulse. Message 1 moves the lucky text back out of view.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int what = msg.what;
                if (what == 0) {
                    if (bgView != null) {
                        bgView.setTranslationX(-bgWidth);
                    }
                    if (giftCountView != null && giftCountView.getVisibility() != View.VISIBLE) {
                        giftCountView.setVisibility(View.VISIBLE);
                        giftCountView.setText(ChatMessageHelper.buildDigitSpans(comboCount));
                    }
                    if (giftCountView != null) {
                        giftCountView.clearAnimation();
                        if (comboAnimation != null) {
                            giftCountView.startAnimation(comboAnimation);
                        }
                    }

                } else if (what == 1) {
                    if (luckView != null) {
                        luckView.setTranslationX(-luckTextWidth);
                    }
                }
            }
        };
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        // With one value the animator starts from the view's current translationX, so it slides
        // the background in from wherever reset or message 0 left it.
        bgAnimator = ObjectAnimator.ofFloat(bgView, "translationX", 0);
        bgAnimator.setDuration(300);
        bgAnimator.setInterpolator(interpolator);
        bgAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(0, 200);
                }
            }
        });


        // Scales the counter from 1.5x down to 0.7x around its left-bottom corner over 200ms, so
        // each combo pops and shrinks.
        comboAnimation = new ScaleAnimation(1.5f, 0.7f, 1.5f, 0.7f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        comboAnimation.setDuration(200);
        comboAnimation.setInterpolator(interpolator);


        int offset = DpUtil.dp2px(70);
        // Over 400ms the left view moves from -70dp to +70dp while the right view moves the
        // opposite way, so the two cross.
        shakeAnimator = ValueAnimator.ofFloat(-offset, offset);
        shakeAnimator.setDuration(400);
        shakeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                float fraction = animation.getAnimatedFraction();
                if (leftView != null && rightView != null) {
                    leftView.setTranslationX(value);
                    rightView.setTranslationX(-value);
                    float alpha = 1;
                    // Opacity rises over the first 40% of the run, holds at 1 through the middle,
                    // and falls over the last 40%: fraction 0.2 gives 0.5, 0.5 gives 1, 0.8 gives
                    // 0.5.
                    if (fraction <= 0.4f) {
                        alpha = fraction / 0.4f;
                    } else if (fraction >= 0.6f) {
                        alpha = (1 - fraction) / 0.4f;
                    }
                    LogUtil.log("LuckLiveGiftViewHolder------alpha----> " + " " + alpha);
                    leftView.setAlpha(alpha);
                    rightView.setAlpha(alpha);
                }

            }
        });
        idle = true;
    }


    /**
     * Returns the holder to its hidden starting state and clears the pending lucky-text hide;
     * clearing showing makes the next showGift play the shake again.
     */
    public void reset() {
        if (bgView != null) {
            bgView.setTranslationX(-bgWidth);
        }
        if (giftCountView != null && giftCountView.getVisibility() == View.VISIBLE) {
            giftCountView.setVisibility(View.INVISIBLE);

        }


        if (rootLayout != null && rootLayout.getVisibility() == View.VISIBLE) {
            rootLayout.setVisibility(View.INVISIBLE);
        }

        if (handler != null) {
            handler.removeMessages(1);
        }
        if (luckView != null) {
            luckView.setTranslationX(-luckTextWidth);
        }

        avatarView.setImageDrawable(null);
        giftIconView.setImageDrawable(null);
        idle = true;
        comboCount = 0;
        showing = false;
        lastGiftKey = null;
    }

    public boolean isIdle() {
        return idle;
    }

    /**
     * Creates the slide animator once and reuses it; each call replaces the queued hide, so
     * repeated lucky messages keep the text visible until 2200ms after the latest one.
     */
    private void showLuckText(String luckTime) {
        if(luckView == null){
            return;
        }
        luckView.setText(TextFormatUtils.concat(luckText, luckTime));
        if (luckAnimator == null) {
            luckAnimator = ObjectAnimator.ofFloat(luckView, "translationX", -luckTextWidth, luckOffset);
            luckAnimator.setDuration(200);
        }
        luckAnimator.start();
        if (handler != null) {
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 2200);
        }

    }

    /**
     * Only the first call after reset makes the layout visible and plays the shake. After that,
     * the key comparison decides whether to redraw the gift and replay the background slide, or to
     * treat the message as a combo.
     */
    public void showGift(BannerGiftMessage giftMessage, boolean showAvatar) {
        idle = false;
        if (!showing) {
            showing = true;
            if (rootLayout != null && rootLayout.getVisibility() != View.VISIBLE) {
                rootLayout.setVisibility(View.VISIBLE);
            }
            if (shakeAnimator != null) {
                shakeAnimator.start();
            }
        }
        boolean lian = false;
        boolean keepCombo;
        // When showAvatar is false the avatar and name are reloaded and keepCombo stays false, so
        // even a matching key resets the counter instead of adding one.
        if (!showAvatar) {
            ImageLoader.loadWithAvatarPlaceholder(giftMessage.getAvatar(), avatarView);
            nameView.setText(giftMessage.getUserNiceName());
            keepCombo = false;
        } else {
            keepCombo = true;
        }
        // the combo only continues for the same gift key
        if (!TextUtils.isEmpty(lastGiftKey) && lastGiftKey.equals(giftMessage.getKey())) {
            lian = keepCombo;
        } else {
            // A new gift key reloads the icon and label and sets the group text (count above 1
            // shows the number and one multiplier string, otherwise none). It also hides the
            // counter until message 0 reveals it after the slide.
            ImageLoader.load(giftMessage.getGiftIcon(), giftIconView);
            contentView.setText(ChatMessageHelper.buildGiftLabel(giftMessage.getGiftName()));
            if (giftMessage.getGiftCount() > 1) {
                giftGroupCountView.setText("" + giftMessage.getGiftCount());
                mulSignView.setText(R.string.live_gift_send_lian_3);
            } else {
                giftGroupCountView.setText("");
                mulSignView.setText(R.string.live_gift_send_lian_2);
            }
            if (giftCountView != null && giftCountView.getVisibility() == View.VISIBLE) {
                giftCountView.setVisibility(View.INVISIBLE);
            }
            if (bgAnimator != null) {
                bgAnimator.start();
            }
        }
        // Example: same key with showAvatar true and comboCount 3 gives 4 and a pulse; otherwise
        // comboCount takes the message's lian count without a pulse here.
        if (lian) {
            comboCount = comboCount + 1;
        } else {
            comboCount = giftMessage.getLianCount();
        }
        // A counter that is still hidden gets its text when message 0 reveals it, so it is updated
        // here only when already visible.
        if (giftCountView != null && giftCountView.getVisibility() == View.VISIBLE) {
            giftCountView.setText(ChatMessageHelper.buildDigitSpans(comboCount));
        }
        lastGiftKey = giftMessage.getKey();
        if (lian) {
            if (giftCountView != null && comboAnimation != null) {
                giftCountView.startAnimation(comboAnimation);
            }
        }
        // A luck value of exactly 1 triggers the lucky text with the message's luck time appended.
        if (giftMessage.getLuck() == 1) {
            showLuckText(giftMessage.getLuckTime());
        }

    }


    /**
     * Overrides the counter without redrawing it; the next combo message adds one to this value.
     */
    public void setComboCount(int comboCount) {
        this.comboCount = comboCount;
    }

    /**
     * Uses the same key test as showGift, so a caller can predict whether the next message will
     * continue the combo; after reset it returns false.
     */
    public boolean isSameGift(BannerGiftMessage giftMessage) {
        return !TextUtils.isEmpty(lastGiftKey) && lastGiftKey.equals(giftMessage.getKey());
    }
}
