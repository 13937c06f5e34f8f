/*
 * Builds right-to-left scrolling danmaku items for a live room and adds them to a DanmakuView,
 * covering steed banners, combo gift banners, chat messages and guard renewal notices. Each method
 * asks the DanmakuContext factory for an item, gives it shared styling (priority 0, white default
 * colour, start time at the view's current time) and tags it with the source message. Both banner
 * methods block on Glide downloads on an RxJava IO thread, build spanned text, store the
 * background image as bytes on the message, then add the item on the main thread. Chat and guard
 * items are built and added on the caller's thread.
 */
package com.valmetix.live.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valmetix.base.util.LogUtil;
import com.valmetix.base.util.DpUtil;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.custom.VerticalAlignImageSpan;
import com.valmetix.live.R;
import com.valmetix.live.bean.ChatMessage;
import com.valmetix.live.bean.LiveGuardBean;
import com.valmetix.live.bean.BannerGiftMessage;
import com.valmetix.live.bean.SteedBanner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.ui.widget.DanmakuView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DanmakuHelper {

    /**
     * Volatile so that double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile DanmakuHelper instance;
    /**
     * One-character text that exists only to carry the steed image span, which covers its whole
     * length.
     */
    private CharSequence placeholder = " ";

    /**
     * Lazily creates the shared instance; the second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static DanmakuHelper getInstance() {

        if (instance == null) {

            synchronized (DanmakuHelper.class) {

                if (instance == null) {
                    instance = new DanmakuHelper();
                }
            }
        }
        return instance;
    }

    /**
     * @param context        上下文
     * @param danmakuView    视图
     * @param danmakuContext 弹幕上下文
     * @param item           弹幕消息
     */
    public void addSteedBanner(final Context context, final DanmakuView danmakuView, final DanmakuContext danmakuContext, final SteedBanner item) {

        // A null view or banner returns silently with nothing queued.
        if (danmakuView == null || item == null) {
            return;
        }

        // A null item from the factory also ends the call without showing anything.
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);

        if (danmaku == null) {
            return;
        }

        danmaku.padding = DpUtil.dp2px(1.0f);
        danmaku.textSize = DpUtil.dp2px(14.0f);
        danmaku.priority = 0;
        danmaku.textColor = 0xffffffff;
        // Starting at the view's current time makes the item scroll in immediately rather than at
        // a past or future position.
        danmaku.setTime(danmakuView.getCurrentTime());
        danmaku.tag = item;

        // Runs on Schedulers.io because each Glide submit().get() blocks; the item is added on the
        // main thread, and the subscription is bound to the activity lifecycle, so context must be
        // an AppCompatActivity or the cast throws.
        Observable.create(emitter -> {
            Drawable backgroundDrawable;
            try {
                // A failed background load is printed and replaced by the black drawable, so a bad
                // background URL never stops the banner.
                backgroundDrawable = Glide.with(context).load(item.getBgUrl())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL).error(R.drawable.c25_color_black)).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
                backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.c25_color_black);
            }
            RequestBuilder<Bitmap> bitmapTypeRequest = Glide.with(context)
                .asBitmap()
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL));
            // The steed image has no fallback: if it fails, get() throws, the error handler only
            // logs, and no item is added.
            bitmapTypeRequest.load(item.getSteedUrl());
            // The bitmap is scaled to 32 by 26 dp so the icon fits the 14 dp text row.
            Bitmap steedBitmap = ImageUtils.scale(bitmapTypeRequest.submit().get(),
                AutoSizeUtils.dp2px(context, 32f), AutoSizeUtils.dp2px(context, 26f));
            VerticalAlignImageSpan imageSpan = new VerticalAlignImageSpan(context, steedBitmap, 2);
            SpannableString spannableString = new SpannableString(placeholder);
            spannableString.setSpan(imageSpan, 0, placeholder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpanUtils spanUtils = SpanUtils.with(null);
            // Five spaces reserve room for the icon: inserting the image at index 3 gives three
            // spaces, the image, two spaces, then the name.
            spanUtils.append("     ");
            spanUtils.append(item.getUserName());
            // SpanUtils applies a style to the segment appended just before it, so only the user
            // name is amber and the steed name is white.
            spanUtils.setForegroundColor(Color.parseColor("#FFB700"));
            spanUtils.append(" " + item.getSteedName());
            spanUtils.setForegroundColor(0xffffffff);

            SpannableStringBuilder spannableStringBuilder = spanUtils.create();
            spannableStringBuilder.insert(3, spannableString);
            // Stored before onNext so the background bytes are on the banner by the time the
            // tagged item reaches the view.
            item.setBannerBytes(ImageUtils.drawable2Bytes(backgroundDrawable));
            emitter.onNext(spannableStringBuilder);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .as(AutoDisposeUtils.autoDisposeLifecycle((AppCompatActivity) context))
            .subscribe(result -> {
                // The emitted value is the spanned builder; assigning it here on the main thread
                // keeps the view update off the IO thread.
                danmaku.text = (CharSequence) result;
                danmakuView.addDanmaku(danmaku);
            }, error -> LogUtil.log(error.getMessage()));
    }

    /**
     * 送礼弹幕
     */
    public void addComboGiftBanner(final Context context, final DanmakuView danmakuView, final DanmakuContext danmakuContext,
                                   final BannerGiftMessage item) {

        if (danmakuView == null || item == null) {
            return;
        }

        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);

        if (danmaku == null) {
            return;
        }

        danmaku.padding = DpUtil.dp2px(1.0f);
        danmaku.textSize = DpUtil.dp2px(14.0f);
        danmaku.priority = 0;
        danmaku.textColor = 0xffffffff;
        danmaku.setTime(danmakuView.getCurrentTime());
        danmaku.tag = item;

        // Same threading and lifecycle rules as the steed banner: blocking loads on IO, the item
        // is added on the main thread, and context must be an AppCompatActivity.
        Observable.create(emitter -> {
            Drawable background;
            try {
                background = Glide.with(context).load(item.getComboHorizonBackground())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL).error(R.drawable.c25_color_black)).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
                background = ContextCompat.getDrawable(context, R.drawable.c25_color_black);
            }
            RequestBuilder<Bitmap> bitmapTypeRequest = Glide.with(context)
                .asBitmap()
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL));
            // Unlike the background, a failed gift icon load aborts the whole banner through the
            // error handler.
            bitmapTypeRequest.load(item.getGiftIcon());
            Bitmap bmp = ImageUtils.scale(bitmapTypeRequest.submit().get(),
                AutoSizeUtils.dp2px(context, 32f), AutoSizeUtils.dp2px(context, 26f));

            // Text reads five spaces, the nickname, "送 ", the centred gift icon, " x", the count
            // and three trailing spaces; a count of 3 ends in "x3   ".
            SpanUtils textStyleUtils = SpanUtils.with(null);
            textStyleUtils.append("     ");
            textStyleUtils.append(item.getUserNiceName());
            // Colours only the nickname; later segments fall back to the item's white text colour.
            textStyleUtils.setForegroundColor(0xffffffff);
            textStyleUtils.append("送 ");
            textStyleUtils.appendImage(bmp, SpanUtils.ALIGN_CENTER);
            textStyleUtils.append(" x");
            // Concatenating with an empty string turns the count into text.
            textStyleUtils.append(item.getGiftCount() + "");
            textStyleUtils.append("   ");

            SpannableStringBuilder spannableStringBuilder = textStyleUtils.create();
            item.setBannerBytes(ImageUtils.drawable2Bytes(background));

            emitter.onNext(spannableStringBuilder);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .as(AutoDisposeUtils.autoDisposeLifecycle((AppCompatActivity) context))
            .subscribe(result -> {
                // This cast matches what the emitter sends, the builder created by SpanUtils.
                danmaku.text = (SpannableStringBuilder) result;
                danmakuView.addDanmaku(danmaku);
            }, error -> LogUtil.log(error.getMessage()));
    }

    public void addChatMessage(Context content, DanmakuView danmakuView,
                               DanmakuContext context, ChatMessage msg) {
        // Only the view is null-checked; msg must be non-null or the tag and text lines throw.
        if (danmakuView == null) {
            return;
        }

        BaseDanmaku danmu = context.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);// 创建弹幕

        if (danmu == null) {
            return;
        }

        danmu.tag = msg;
        danmu.text = msg.getContent();
        danmu.padding = DpUtil.dp2px(4f);
        danmu.textSize = DpUtil.dp2px(15f);
        danmu.priority = 0;
        // Marks the item as live content for the danmaku engine.
        danmu.isLive = true;
        // Guard type wins over VIP type: a message with both non-zero gets amber #FFB93B, VIP
        // alone gets color_msg_vip, and neither gets white.
        danmu.textColor = (msg.getGuardType() != 0) ? Color.parseColor("#FFB93B") :
                (msg.getVipType() != 0) ? ColorUtils.getColor(R.color.color_msg_vip) : 0xffffffff;
        danmu.setTime(danmakuView.getCurrentTime());
        danmakuView.addDanmaku(danmu);
    }

    public void addGuardBuyMessage(Context content, DanmakuView danmakuView,
                                   DanmakuContext context, LiveGuardBean msg) {
        if (danmakuView == null) {
            return;
        }

        BaseDanmaku danmu = context.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);// 创建弹幕

        if (danmu == null) {
            return;
        }

        danmu.tag = msg;
        danmu.padding = DpUtil.dp2px(4f);
        danmu.textSize = DpUtil.dp2px(15f);
        danmu.priority = 0;
        danmu.textColor = 0xffffffff;
        danmu.setTime(danmakuView.getCurrentTime());
        // The duration string is read as seconds and truncated to whole days: "2592000" gives 30
        // and "86399" gives 0; non-numeric text throws NumberFormatException to the caller.
        int day = Integer.parseInt(msg.getDuration()) / 60 / 60 / 24;
        SpanUtils textStyleUtils = SpanUtils.with((TextView) null);
        textStyleUtils.append("   ");
        textStyleUtils.append(msg.getUserName());
        // User name, anchor name and the "守护N天x1" part are amber while the joining words stay
        // white, e.g. "   A: 为B续费 守护30天x1".
        textStyleUtils.setForegroundColor(Color.parseColor("#FFB700"));
        textStyleUtils.append(": 为");
        textStyleUtils.append(msg.getAnchorName());
        textStyleUtils.setForegroundColor(Color.parseColor("#FFB700"));
        textStyleUtils.append("续费 ");
        textStyleUtils.append("守护" + day + "天x1");
        textStyleUtils.setForegroundColor(Color.parseColor("#FFB700"));
        danmu.text = textStyleUtils.create();
        danmakuView.addDanmaku(danmu);
    }
}
