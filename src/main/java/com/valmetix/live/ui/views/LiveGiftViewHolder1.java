/*
 * Shows one banner for a gift sent in the live room and counts repeated sends as a combo. showGift
 * drives it: a new gift key slides the background in with translateAnimator, whose end listener
 * shows the star and posts a handler message 200 ms later that reveals the combo count and pulses
 * it with scaleAnimation. A repeat of the same key only raises or resets the count. Gifts whose
 * mark is 3 go instead to a LuckLiveGiftViewHolder created on first use. The ready flag, cleared
 * by showGift and set only by initView, reset and resetKeepLuck, reports through isIdle whether
 * the slot is free, while lastKey and comboCount carry the combo across calls.
 */
package com.valmetix.live.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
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
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.ImageLoader;
import com.valmetix.live.R;
import com.valmetix.live.bean.BannerGiftMessage;
import com.valmetix.live.chat.ChatMessageHelper;

public class LiveGiftViewHolder1 extends AbsViewHolder {

    private View bgView;
    private View starView;
    private ImageView avatarView;
    private TextView nameView;
    private TextView contentView;
    private TextView giftCountView;
    private TextView giftGroupCountView;
    private ImageView giftIconView;
    private ImageView mulSignView;
    private ImageView comboBgView;
    private View rootLayout;
    private Animation scaleAnimation;
    /**
     * Distance, 214 dp in pixels, that the background sits to the left while hidden; both reset
     * methods move it back to -offsetX.
     */
    private int offsetX;
    /**
     * Built in initView with the no-argument constructor, so its messages run on the looper of the
     * thread that called initView.
     */
    private Handler handler;
    private ObjectAnimator translateAnimator;
    /**
     * False while a normal gift is on this banner; showGift clears it and only initView and the
     * reset methods set it again.
     */
    private boolean ready;
    private boolean showing;
    /**
     * Number drawn in giftCountView: either taken from the message's lian count or raised by one
     * per repeated send.
     */
    private int comboCount;
    /**
     * Key of the last gift shown here; an empty or different key makes showGift treat the next
     * message as a new gift.
     */
    private String lastKey;
    private LuckLiveGiftViewHolder luckHolder;

    public LiveGiftViewHolder1(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_gift_1;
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
        giftGroupCountView = (TextView) findViewById(R.id.gift_group_count);
        mulSignView = (ImageView) findViewById(R.id.mul_sign);
        comboBgView = (ImageView) findViewById(R.id.view_gift_bg);
        offsetX = DpUtil.dp2px(214);
        // Runs 200 ms after the slide-in ends: hides the star, shows the count with the current
        // comboCount if it was hidden, and restarts the pulse. clearAnimation first stops a pulse
        // still running so the new one starts again at 1.5x.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (bgView != null) {
                    bgView.setTranslationX(-offsetX);
                }
                if (starView != null) {
                    if (starView.getVisibility() == View.VISIBLE) {
                        starView.setVisibility(View.INVISIBLE);
                    }
                }
                if (giftCountView != null && giftCountView.getVisibility() != View.VISIBLE) {
                    CharSequence text = ChatMessageHelper.buildLargeDigits(comboCount);
                    giftCountView.setText(text);
                    giftCountView.setVisibility(View.VISIBLE);
                }
                if (giftCountView != null) {
                    giftCountView.clearAnimation();
                    if (scaleAnimation != null) {
                        giftCountView.startAnimation(scaleAnimation);
                    }
                }
            }
        };
        AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
        // With a single target value the animator runs from the background's current translation,
        // normally -offsetX, to 0 over 300 ms.
        translateAnimator = ObjectAnimator.ofFloat(bgView, "translationX", 0);
        translateAnimator.setDuration(300);
        translateAnimator.setInterpolator(accelerateDecelerateInterpolator);
        translateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (starView != null) {
                    if (starView.getVisibility() != View.VISIBLE) {
                        starView.setVisibility(View.VISIBLE);
                    }
                }
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(0, 200);
                }
            }
        });
        // Shrinks from 1.5x to 0.7x around the view's left-bottom corner (pivot 0, 1 relative to
        // itself), so the number pops and settles toward its baseline.
        scaleAnimation = new ScaleAnimation(1.5f, 0.7f, 1.5f, 0.7f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        scaleAnimation.setDuration(200);
        scaleAnimation.setInterpolator(accelerateDecelerateInterpolator);
        ready = true;
    }

    /**
     * Returns the slot to idle: hides the banner, clears the count text and images, forgets the
     * combo and fully resets the luck holder. Assumes initView has run, since avatarView and
     * giftIconView are used without checks.
     */
    public void reset() {
        if (bgView != null) {
            bgView.setTranslationX(-offsetX);
        }
        if (giftCountView != null) {
            if (giftCountView.getVisibility() == View.VISIBLE) {
                giftCountView.setText("");
                giftCountView.setVisibility(View.INVISIBLE);
            }
        }
        if (rootLayout != null) {
            if (rootLayout.getVisibility() == View.VISIBLE) {
                rootLayout.setVisibility(View.INVISIBLE);
            }
        }
        avatarView.setImageDrawable(null);
        giftIconView.setImageDrawable(null);
        ready = true;
        showing = false;
        comboCount = 0;
        lastKey = null;
        if (luckHolder != null) {
            luckHolder.reset();
        }
    }

    /**
     * Like reset, but the count text is left in place and the luck holder keeps showing with only
     * its combo count set to 0; showGift calls it when a mark 3 gift arrives while this banner is
     * busy.
     */
    public void resetKeepLuck() {
        if (bgView != null) {
            bgView.setTranslationX(-offsetX);
        }
        if (giftCountView != null) {
            if (giftCountView.getVisibility() == View.VISIBLE) {
                giftCountView.setVisibility(View.INVISIBLE);
            }
        }
        if (rootLayout != null) {
            if (rootLayout.getVisibility() == View.VISIBLE) {
                rootLayout.setVisibility(View.INVISIBLE);
            }
        }
        avatarView.setImageDrawable(null);
        giftIconView.setImageDrawable(null);
        ready = true;
        showing = false;
        comboCount = 0;
        lastKey = null;
        if (luckHolder != null) {
            luckHolder.setComboCount(0);
        }
    }

    /**
     * Free only when this banner is ready and the luck holder either does not exist yet or is idle
     * too.
     */
    public boolean isIdle() {
        return ready && (luckHolder == null || luckHolder.isIdle());
    }

    private void showInLuckHolder(BannerGiftMessage bean, boolean personChanged) {
        if (luckHolder == null) {
            // Created on the first mark 3 gift, added to the same parent view, then reused.
            luckHolder = new LuckLiveGiftViewHolder(mContext, mParentView);
            luckHolder.addToParent();
        }
        luckHolder.showGift(bean, personChanged);
    }

    public void showGift(BannerGiftMessage bean, boolean personChanged) {
        // Mark 3 messages touch this banner's views only through resetKeepLuck before being handed
        // off.
        if (bean.getMark() == 3) {
            if (!ready) {
                resetKeepLuck();
            }
            showInLuckHolder(bean, personChanged);
            return;
        }
        // A normal gift replaces a luck banner that is still running.
        if (luckHolder != null && !luckHolder.isIdle()) {
            luckHolder.reset();
        }
        ready = false;
        boolean sendSame = false;
        if (!showing) {
            showing = true;
            if (rootLayout != null) {
                if (rootLayout.getVisibility() != View.VISIBLE) {
                    rootLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        ImageLoader.load(bean.getComboPortraitBackground(),comboBgView);
        // The avatar and name are loaded only when personChanged is false; otherwise the ones
        // already shown stay.
        if (!personChanged) {
            //重新加载头像和用户昵称
            ImageLoader.loadWithAvatarPlaceholder(bean.getAvatar(), avatarView);
            nameView.setText(bean.getUserNiceName());
        }
        // New-gift branch: the count is hidden and the slide-in restarted, so the count reappears
        // only through the handler, about 500 ms later.
        if (TextUtils.isEmpty(lastKey) || !lastKey.equals(bean.getKey())) {
            //本次送的礼物和上次送的不一样
            ImageLoader.load(bean.getGiftIcon(), giftIconView);
            contentView.setText("送" + bean.getGiftName());
            if (bean.getGiftCount() > 1) {
                CharSequence num = ChatMessageHelper.buildSmallDigitsB(bean.getGiftCount());
                giftGroupCountView.setText(num);
            } else {
                giftGroupCountView.setText("");
            }
            if (giftCountView != null) {
                if (giftCountView.getVisibility() == View.VISIBLE) {
                    giftCountView.setVisibility(View.INVISIBLE);
                }
            }
            if (translateAnimator != null) {
                translateAnimator.start();
            }
        } else {
            //本次送的礼物和上次送的是同一个礼物
            sendSame = personChanged;
        }
        // Example: lastKey "a", comboCount 4, next message key "a" with personChanged true gives 5
        // and a pulse; with personChanged false, or with key "b", comboCount becomes the message's
        // lian count, say 1.
        if (sendSame) {
            comboCount += 1;
        } else {
            comboCount = bean.getLianCount();
        }
        // Updates the number at once only when it is already visible; while hidden, the handler
        // writes it when revealing the view.
        if (giftCountView != null) {
            if (giftCountView.getVisibility() == View.VISIBLE) {
                CharSequence text = ChatMessageHelper.buildLargeDigits(comboCount);
                giftCountView.setText(text);
            }
        }
        lastKey = bean.getKey();
        if (sendSame) {
            if (giftCountView != null) {
                if (scaleAnimation != null) {
                    giftCountView.startAnimation(scaleAnimation);
                }
            }
        }
    }

    /**
     * True when the key matches the gift on this banner; otherwise, including when lastKey is
     * null, the answer comes from the luck holder if it exists.
     */
    public boolean matchesGift(BannerGiftMessage bean) {
        if (TextUtils.isEmpty(lastKey) || !lastKey.equals(bean.getKey())) {
            return luckHolder != null && luckHolder.isSameGift(bean);
        }
        return true;
    }
}
