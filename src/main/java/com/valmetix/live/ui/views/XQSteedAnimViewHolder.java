/*
 * Shows a sliding entry banner with a steed image, the user name and the steed name. showSteed
 * shows one banner at a time under isShowing and queues the rest in pendingSteeds; it loads the
 * background and steed bitmap with Glide on an io thread, builds the styled text, then on the main
 * thread slides the text in, holds it and slides it out. Message -1 on SteedAnimHandler, posted
 * 4000 ms later or at once on error, resets the text and starts the next queued banner. initView
 * must run before showSteed or onDestroy, since it creates the animators, queue and handler.
 */
package com.valmetix.live.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valmetix.base.util.LogUtil;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.custom.VerticalAlignImageSpan;
import com.valmetix.live.R;
import com.valmetix.live.bean.SteedBanner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class XQSteedAnimViewHolder extends AbsViewHolder {
    private ObjectAnimator slideOutAnim;
    private ObjectAnimator slideInAnim;
    private TextView steedText;
    private SteedAnimHandler animHandler;
    /**
     * Banners that arrived while one was showing, kept in arrival order.
     */
    private ConcurrentLinkedQueue<SteedBanner> pendingSteeds;
    /**
     * True from the start of showSteed until the -1 message resets the view.
     */
    private boolean isShowing;
    private SteedBanner currentSteed;

    public XQSteedAnimViewHolder(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_pc_steed_entry;
    }

    /**
     * Both animators are cancelled before the base cleanup runs.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        slideInAnim.cancel();
        slideOutAnim.cancel();
        super.onDestroy(owner);
    }

    @Override
    protected void initView() {
        steedText = (TextView) findViewById(R.id.textview);
        // The text starts shifted left by the larger of ScreenUtils.getScreenWidth() and ScreenUtils.getScreenHeight(). Slide-in brings it to 0,
        // and slide-out returns it to this offset.
        int offsetX = -Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        steedText.setTranslationX(offsetX);
        slideOutAnim = ObjectAnimator.ofFloat(steedText, "translationX", 0, offsetX);
        slideOutAnim.setDuration(800);
        slideOutAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        // Alpha falls from 1 to 0 as the text slides out; showSteed sets it back to 1 before the
        // next slide-in.
        slideOutAnim.addUpdateListener(animation -> {
            steedText.setAlpha(1 - animation.getAnimatedFraction());
        });

        slideInAnim = ObjectAnimator.ofFloat(steedText, "translationX", offsetX, 0);
        slideInAnim.setDuration(1000);
        slideInAnim.setInterpolator(new LinearInterpolator());
        // Slide-out starts 2000 ms after slide-in ends, so the whole run takes 1000 + 2000 + 800 =
        // 3800 ms, inside the 4000 ms before the reset message.
        slideInAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                slideOutAnim.setStartDelay(2000);
                slideOutAnim.start();
            }
        });

        pendingSteeds = new ConcurrentLinkedQueue<>();
        animHandler = new SteedAnimHandler(this);
    }

    @Override
    protected void preInit(Object... args) {
        super.preInit(args);
    }

    /**
     * Holds the view holder weakly so queued delayed messages do not keep it reachable; after it
     * is collected they are ignored.
     */
    static class SteedAnimHandler extends Handler {

        private WeakReference<XQSteedAnimViewHolder> holderRef;

        public SteedAnimHandler(XQSteedAnimViewHolder holder) {
            holderRef = new WeakReference<>(holder);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            XQSteedAnimViewHolder holder = holderRef.get();
            if (holder == null) {
                return;
            }
            holder.onSteedMessage(msg.what);
        }
    }

    /**
     * Only -1 is handled: the text is moved back off screen and emptied before the next queued
     * banner starts.
     */
    private void onSteedMessage(int msgId) {
        if (msgId == -1) {
            isShowing = false;
            int offsetX = -Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
            steedText.setTranslationX(offsetX);
            steedText.setText("");
            SteedBanner bean = pendingSteeds.poll();
            if (bean != null) {
                showSteed(bean);
            }
        }
    }

    public void showSteed(SteedBanner steedBean) {
        if (steedBean == null) {
            return;
        }
        // While a banner is showing, new ones wait in pendingSteeds and start from onSteedMessage.
        if (isShowing) {
            if (pendingSteeds != null) {
                pendingSteeds.offer(steedBean);
            }
            return;
        }
        isShowing = true;
        currentSteed = steedBean;
        // Nothing is loaded when the activity is no longer alive.
        if (!ActivityUtils.isActivityAlive(context)) {
            return;
        }
        // The blocking Glide submit().get() calls run on the io scheduler, off the main thread,
        // and results are handled on the main thread; the cast in .as(...) requires context to be
        // an AppCompatActivity.
        Observable.<List<Object>>create(emitter -> {
            Drawable background;
            // Any background load failure falls back to the bundled drawable, so it never reaches
            // the error handler.
            try {
                background = Glide.with(context)
                        .load(currentSteed.getBgUrl())
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
                                .error(R.drawable.bg_live_pc_steed_anim))
                        .submit()
                        .get();
            } catch (Exception e) {
                e.printStackTrace();
                background = ContextCompat.getDrawable(context, R.drawable.bg_live_pc_steed_anim);
            }

            RequestBuilder request = (RequestBuilder) Glide
                    .with(context)
                    .asBitmap()
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL));
            //加载坐骑图片
            request.load(currentSteed.getSteedUrl());
            // A failure loading the steed bitmap is not caught here; it reaches the error handler,
            // which posts -1 at once.
            Bitmap bitmap = (Bitmap) request.submit().get();
            Bitmap scaledBitmap = ImageUtils.scale(bitmap, AutoSizeUtils.dp2px(context, 32), AutoSizeUtils.dp2px(context, 27));
            String name = currentSteed.getUserName();
            // Builds " name" in #FFB700 then " steedName" in white; the scaled steed image is then
            // inserted in front as an image span over a single space.
            String prefix = " ";
            SpanUtils spanUtils = SpanUtils.with((TextView) null);
            spanUtils.append(prefix);
            spanUtils.append(name);
            spanUtils.setForegroundColor(Color.parseColor("#FFB700"));
            prefix = " ";
            spanUtils.append(prefix);
            spanUtils.append(currentSteed.getSteedName());
            spanUtils.setForegroundColor(Color.WHITE);
            SpannableStringBuilder finalBuilder = spanUtils.create();
            VerticalAlignImageSpan imageSpan = new VerticalAlignImageSpan(context, scaledBitmap, 2);
            SpannableString spacingSpannable = new SpannableString(" ");
            spacingSpannable.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            finalBuilder.insert(0, spacingSpannable);
            // The background goes at index 0 and the text at index 1; the subscriber checks size
            // and types before using them.
            List<Object> result = new ArrayList<>();
            result.add(background);
            result.add(finalBuilder);
            emitter.onNext(result);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposeUtils.autoDisposeLifecycle(((AppCompatActivity) context)))
                .subscribe(result -> {
                    if (result.size() > 1) {
                        if (result.get(0) instanceof Drawable) {
                            steedText.setBackground((Drawable) result.get(0));
                        }
                        if (result.get(1) instanceof SpannableStringBuilder) {
                            steedText.setText((SpannableStringBuilder) result.get(1));
                        }
                    }
                    // Alpha is restored because the previous slide-out faded it to 0.
                    steedText.setAlpha(1);
                    slideInAnim.start();
                    if (animHandler != null) {
                        animHandler.sendEmptyMessageDelayed(-1, 4000);
                    }
                }, throwable -> {
                    // On error the reset message is posted at once so queued banners still play.
                    LogUtil.log(throwable.getMessage());
                    if (animHandler != null) {
                        animHandler.sendEmptyMessage(-1);
                    }
                });

    }

}
