/*
 * Builds the styled text for live-room chat rows and writes it straight into a TextView through a
 * SpanUtils bound to that view. The bind methods fetch badge images with blocking Glide loads on
 * the RxJava io scheduler and append the badge spans there. They then switch to the main thread to
 * append the name and message and call create(), so badges end up before the text in the same
 * builder. Each subscription is tied to the given LifecycleOwner via AutoDisposeUtils. The other
 * static helpers return standalone spans: digit strings overlaid with per-digit images, a gift
 * label and a compact count.
 */
package com.valmetix.live.chat;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.util.LogUtil;
import com.valmetix.common.BaseApplication;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.cache.TextFormatUtils;
import com.valmetix.common.model.LevelInfo;
import com.valmetix.common.model.VipBean;
import com.valmetix.live.R;
import com.valmetix.live.bean.ChatMessage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ChatMessageHelper {

    /**
     * Renders one chat line into textView. The io step loads every badge the message qualifies for
     * and appends them, except for type 2. The main-thread step picks the name color and
     * dispatches by type: 2 to appendGiftMessage, 7 to appendOpenGuardLine, anything else to
     * appendContentLine. Level, test, super and manager loads are not wrapped in try, so a failed
     * load ends in the error handler and no text is written. Guard and VIP failures only leave
     * their bitmap null.
     */
    public static void bindChatLine(LifecycleOwner owner, TextView textView, ChatMessage chatMessage, View.OnClickListener onClickListener) {
        // Resolved on the caller's thread before the stream starts; null means no level badge is
        // loaded.
        LevelInfo levelInfo = UserManager.getInstance().getLevelInfo(chatMessage.getLevel());
        // The same builder is filled on two threads in sequence: badges on io, then name and
        // content on main. create() at the end writes the result into textView.
        SpanUtils        spanUtils  = SpanUtils.with(textView);
        // Every Glide submit().get() below blocks until the image is ready, which is why this body
        // runs on the io scheduler set after create.
        Observable.create(emitter -> {
            // 等级Icon
            Bitmap levelIconBitmap = null;
            if (levelInfo != null) {
                levelIconBitmap = Glide.with(textView).asBitmap().load(levelInfo.getThumb()).submit().get();
            }

            Bitmap testBitmap = null;
            if (chatMessage.isTest()) {
                testBitmap = Glide.with(textView).asBitmap().load(UserManager.getInstance().getConfig().getInnerTestIcon()).submit().get();
            }

            Bitmap superBitmap = null;
            if (chatMessage.isSuper()) {
                superBitmap = Glide.with(textView).asBitmap().load(UserManager.getInstance().getConfig().getSuperIcon()).submit().get();
            }

            Bitmap managerBitmap = null;
            if (chatMessage.isManager()) {
                managerBitmap = Glide.with(textView).asBitmap().load(UserManager.getInstance().getConfig().getRealEstateManagement()).submit().get();
            }

            // 守护Icon
            Bitmap guardIconBitmap = null;
            // Zero means no guard. The remote thumb is optional because appendBadgeIcons falls
            // back to a bundled guard icon when this stays null.
            if (chatMessage.getGuardType() != 0) {
                try {
                    guardIconBitmap = Glide.with(textView).asBitmap().load(chatMessage.getGuardThumb()).submit().get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // vip徽章
            Bitmap vipIconBitmap = null;
            // Only the first configured VipBean thumb is used, whatever the message's VIP type
            // value. An empty or missing list leaves the bitmap null, and the bundled VIP icon is
            // drawn instead.
            if (chatMessage.getVipType() != 0 && UserManager.getInstance().getConfig().getVipBeans() != null && UserManager.getInstance().getConfig().getVipBeans().size() > 0) {
                try {
                    VipBean vipBean = UserManager.getInstance().getConfig().getVipBeans().get(0);
                    vipIconBitmap = Glide.with(textView).asBitmap().load(vipBean.getThumb()).submit().get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Type 2 lines carry no badges, so the loaded bitmaps are discarded for them.
            if (chatMessage.getType() != 2) {
                appendBadgeIcons(spanUtils, levelIconBitmap, testBitmap, superBitmap, guardIconBitmap, vipIconBitmap, managerBitmap, chatMessage);
            }
            // The emitted value is only a signal; the subscriber appends to the captured
            // spanUtils, not to the result.
            emitter.onNext(spanUtils);
            emitter.onComplete();
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(AutoDisposeUtils.autoDisposeLifecycle(owner)).subscribe(result -> {
            // Used only for types 3 and 4.
            int colorFFB700 = Color.parseColor("#FFB700");

            // First match wins: anchor, then type 7, then guard, then VIP, then types 3 and 4,
            // else white. For example, a guard who is also VIP gets #FFB93B because the guard
            // check comes first.
            int nameColor;
            if (chatMessage.isAnchor()) {
                nameColor = 0xFFFFDD00;
            } else if (chatMessage.getType() == 7) {
                nameColor = Color.parseColor("#FFB93B");
            } else if (chatMessage.getGuardType() != 0) {
                nameColor = Color.parseColor("#FFB93B");
            } else if (chatMessage.getVipType() != 0) {
                nameColor = Color.parseColor("#FF009E");
            } else if (chatMessage.getType() == 3 || chatMessage.getType() == 4) {
                nameColor = colorFFB700;
            } else {
                nameColor = Color.parseColor("#FFFFFF");
            }

            if (chatMessage.getType() == 2) {
                appendGiftMessage(textView.getContext(), spanUtils, nameColor, chatMessage, onClickListener);
            } else if (chatMessage.getType() == 7) {
                appendOpenGuardLine(spanUtils, nameColor, chatMessage, onClickListener);
            } else {
                appendContentLine(spanUtils, nameColor, chatMessage, onClickListener);
            }
        }, throwable -> LogUtil.log(throwable.getMessage()));
    }

    /**
     * Writes a guard-opening line: the clickable name, white " 开通 " and the guard duration in
     * nameColor. It is only called for type 7, so the separator after the name is always the
     * full-width colon.
     */
    private static void appendOpenGuardLine(SpanUtils spanUtils, int nameColor, ChatMessage chatMessage, View.OnClickListener onClickListener) {
        String span = chatMessage.getUserNiceName() + (chatMessage.getType() == 3 ? " " : "：");
        // 守护时长以秒计，换算为天
        String guardText = "守护" + Integer.parseInt(chatMessage.getGuardTime()) / 86400 + "天x1";
        spanUtils.append(span);
        // SpanUtils setters style the segment appended just before, so the click span and color
        // cover only the name.
        spanUtils.setClickSpan(nameColor, false, onClickListener);
        spanUtils.append(" 开通 ");
        spanUtils.setForegroundColor(Color.WHITE);
        spanUtils.append(guardText);
        spanUtils.setForegroundColor(nameColor);
        spanUtils.create();
    }

    /**
     * Keeps the digits as text and overlays one 24x32dp image per digit, so the span indices match
     * the string. For example, 305 gives spans on 0-1, 1-2 and 2-3. Characters rejected by
     * isDigits stay as plain text.
     */
    public static SpannableStringBuilder buildLargeDigits(int number) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String                 str                    = String.valueOf(number);
        spannableStringBuilder.append(str);
        int len = str.length();
        for (int i = 0; i < len; i++) {
            String text = String.valueOf(str.charAt(i));
            if (TextFormatUtils.isDigits(text)) {
                int id = GiftIconResolver.getPcGiftCountIcon(Integer.parseInt(text));
                // A null drawable leaves that digit as plain text instead of failing.
                Drawable d = ContextCompat.getDrawable(BaseApplication.instance, id);
                if (d != null) {
                    d.setBounds(0, 0, DpUtil.dp2px(24), DpUtil.dp2px(32));
                    spannableStringBuilder.setSpan(new ImageSpan(d), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Same per-digit overlay as buildLargeDigits, using getLianBtnCountIcon images at 13x17dp.
     */
    public static SpannableStringBuilder buildSmallDigitsA(int number) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String                 str                    = String.valueOf(number);
        spannableStringBuilder.append(str);
        int len = str.length();
        for (int i = 0; i < len; i++) {
            String text = String.valueOf(str.charAt(i));
            if (TextFormatUtils.isDigits(text)) {
                int id = GiftIconResolver.getLianBtnCountIcon(Integer.parseInt(text));
                Drawable d = ContextCompat.getDrawable(BaseApplication.instance, id);
                if (d != null) {
                    d.setBounds(0, 0, DpUtil.dp2px(13), DpUtil.dp2px(17));
                    spannableStringBuilder.setSpan(new ImageSpan(d), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Same per-digit overlay and 13x17dp size as buildSmallDigitsA, drawing images from
     * getContinuousCountIcon instead.
     */
    public static SpannableStringBuilder buildSmallDigitsB(int number) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String                 str                    = String.valueOf(number);
        spannableStringBuilder.append(str);
        int len = str.length();
        for (int i = 0; i < len; i++) {
            String text = String.valueOf(str.charAt(i));
            if (TextFormatUtils.isDigits(text)) {
                int id = GiftIconResolver.getContinuousCountIcon(Integer.parseInt(text));
                Drawable d = ContextCompat.getDrawable(BaseApplication.instance, id);
                if (d != null) {
                    d.setBounds(0, 0, DpUtil.dp2px(13), DpUtil.dp2px(17));
                    spannableStringBuilder.setSpan(new ImageSpan(d), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Renders an entry notice: badges, the clickable name in the caller's nameColor, white "进入直播间"
     * and the steed image scaled to 32x32dp. Unlike bindChatLine, it always appends badges and
     * does not choose the name color itself.
     */
    public static void bindEnterRoomLine(LifecycleOwner owner, int nameColor, TextView textView, ChatMessage chatMessage, View.OnClickListener onClickListener) {
        LevelInfo levelInfo = UserManager.getInstance().getLevelInfo(chatMessage.getLevel());
        SpanUtils        spanUtils  = SpanUtils.with(textView);
        Observable.create(emitter -> {
            // The steed image is loaded first and emitted to the subscriber. errorOf names a
            // bundled drawable for Glide to use when the load fails.
            Bitmap steedBitmap = Glide.with(textView).asBitmap().load(chatMessage.getSteedThumb()).apply(com.bumptech.glide.request.RequestOptions.errorOf(R.drawable.c25_color_black)).submit().get();
            // 等级Icon
            Bitmap levelIconBitmap = null;
            if (levelInfo != null) {
                levelIconBitmap = Glide.with(textView).asBitmap().load(levelInfo.getThumb()).submit().get();
            }

            Bitmap testBitmap = null;
            if (chatMessage.isTest()) {
                testBitmap = Glide.with(textView).asBitmap().load(UserManager.getInstance().getConfig().getInnerTestIcon()).submit().get();
            }

            Bitmap superBitmap = null;
            if (chatMessage.isSuper()) {
                superBitmap = Glide.with(textView).asBitmap().load(UserManager.getInstance().getConfig().getSuperIcon()).submit().get();
            }

            Bitmap managerBitmap = null;
            if (chatMessage.isManager()) {
                managerBitmap = Glide.with(textView).asBitmap().load(UserManager.getInstance().getConfig().getRealEstateManagement()).submit().get();
            }


            // 守护Icon
            Bitmap guardIconBitmap = null;
            if (chatMessage.getGuardType() != 0) {
                try {
                    guardIconBitmap = Glide.with(textView).asBitmap().load(chatMessage.getGuardThumb()).submit().get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // vip徽章
            Bitmap vipIconBitmap = null;
            // Same VIP rule as bindChatLine: a failure or an empty list leaves the bitmap null,
            // and appendBadgeIcons draws the bundled icon instead.
            if (chatMessage.getVipType() != 0 && UserManager.getInstance().getConfig().getVipBeans() != null && UserManager.getInstance().getConfig().getVipBeans().size() > 0) {
                try {
                    VipBean vipBean = UserManager.getInstance().getConfig().getVipBeans().get(0);
                    vipIconBitmap = Glide.with(textView).asBitmap().load(vipBean.getThumb()).submit().get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Badges go in on the io thread before the emit, so the main-thread step appends the
            // name after them.
            appendBadgeIcons(spanUtils, levelIconBitmap, testBitmap, superBitmap, guardIconBitmap, vipIconBitmap, managerBitmap, chatMessage);
            emitter.onNext(steedBitmap);
            emitter.onComplete();
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(AutoDisposeUtils.autoDisposeLifecycle(owner)).subscribe(steedBitmap -> {
            textView.setPadding(textView.getPaddingStart(), 0, textView.getPaddingRight(), 0);
            Bitmap bitmap = ImageUtils.scale((Bitmap) steedBitmap, AutoSizeUtils.dp2px(textView.getContext(), 32), AutoSizeUtils.dp2px(textView.getContext(), 32));
            spanUtils.append(chatMessage.getUserNiceName() + " ");
            spanUtils.setClickSpan(nameColor, false, onClickListener);
            spanUtils.append("进入直播间");
            spanUtils.setForegroundColor(Color.WHITE);
            spanUtils.appendImage(bitmap, SpanUtils.ALIGN_CENTER);
            spanUtils.create();
        }, throwable -> LogUtil.log(throwable.getMessage()));
    }

    /**
     * Writes name, separator and content. Type 3 puts a space after the name; every other type
     * uses the full-width colon. Type 4 adds a 16dp light icon chosen from getHeart(). If that
     * step throws, the error is logged and the line is still created without the icon.
     */
    private static void appendContentLine(SpanUtils spanUtils, int nameColor, ChatMessage chatMessage, View.OnClickListener onClickListener) {
        String span = chatMessage.getUserNiceName() + (chatMessage.getType() == 3 ? " " : "：");
        spanUtils.append(span);
        spanUtils.setClickSpan(nameColor, false, onClickListener);
        spanUtils.append(chatMessage.getContent());
        if (chatMessage.getType() == 4) {
            try {
                spanUtils.appendSpace(1);
                int id  = GiftIconResolver.getLightIcon(chatMessage.getHeart());
                Bitmap bitmap = ImageUtils.getBitmap(id);
                spanUtils.appendImage(ImageUtils.scale(bitmap, DpUtil.dp2px(16), DpUtil.dp2px(16)), SpanUtils.ALIGN_CENTER);
            } catch (Exception e) {
                LogUtils.d(new Object[]{e.getMessage()});
            }
        }
        spanUtils.create();
    }

    /**
     * getContent() is used as the gift image source, loaded at 17dp. Text is only appended inside
     * onResourceReady, so if the load fails create() never runs and the TextView is left as it
     * was.
     */
    private static void appendGiftMessage(Context context, SpanUtils spanUtils, int nameColor, ChatMessage chatMessage, View.OnClickListener onClickListener) {
        Glide.with(context).asBitmap().apply(com.bumptech.glide.request.RequestOptions.overrideOf(DpUtil.dp2px(17))).load(chatMessage.getContent()).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                String span = chatMessage.getUserNiceName() + "：";
                spanUtils.append(span);
                spanUtils.setClickSpan(nameColor, false, onClickListener);
                spanUtils.append("赠送" + chatMessage.getGiftNum() + StringUtils.getString(R.string.live_send_gift_2));
                spanUtils.appendSpace(2);
                spanUtils.appendImage(resource, SpanUtils.ALIGN_CENTER);
                spanUtils.setForegroundColor(0xFFFFDD00);
                spanUtils.create();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Appends the prefix badges. Test, super and manager exclude one another and are checked in
     * that order, and each of them replaces the whole level/guard/VIP/liang group. For example, a
     * test account that is also VIP shows only the 14dp test icon.
     */
    private static void appendBadgeIcons(SpanUtils spanUtils, Bitmap levelBitmap, Bitmap testBitmap, Bitmap superBitmap, Bitmap guardBitmap, Bitmap vipBitmap, Bitmap managerBitmap, ChatMessage chatMessage) {
        if (testBitmap != null) {
            // Test and manager remote icons are drawn 14x14dp; super is 20x14dp.
            spanUtils.appendImage(ImageUtils.scale(testBitmap, DpUtil.dp2px(14), DpUtil.dp2px(14)), SpanUtils.ALIGN_CENTER);
            spanUtils.appendSpace(2);
        } else if (superBitmap != null) {
            spanUtils.appendImage(ImageUtils.scale(superBitmap, DpUtil.dp2px(20), DpUtil.dp2px(14)), SpanUtils.ALIGN_CENTER);
            spanUtils.appendSpace(2);
        } else if (chatMessage.isManager()) {
            if (managerBitmap != null) {
                spanUtils.appendImage(ImageUtils.scale(managerBitmap, DpUtil.dp2px(14), DpUtil.dp2px(14)), SpanUtils.ALIGN_CENTER);
            } else {
                Bitmap bitmap = ImageUtils.getBitmap(R.drawable.icon_live_chat_m);
                spanUtils.appendImage(ImageUtils.scale(bitmap, DpUtil.dp2px(17), DpUtil.dp2px(14)), SpanUtils.ALIGN_CENTER);
            }
            spanUtils.appendSpace(2);
        } else {


            if (levelBitmap != null) {
                // Level and VIP badges are drawn 28x14dp with 4 spaces after them, wider than the
                // 2 used after the test, super, manager and liang icons.
                spanUtils.appendImage(ImageUtils.scale(levelBitmap, DpUtil.dp2px(28), DpUtil.dp2px(14)), SpanUtils.ALIGN_CENTER);
                spanUtils.appendSpace(4);
            }

            // Skipped on type 7 lines, whose text already states the guard. Guard type 2 falls
            // back to icon_live_chat_guard_2, and any other nonzero type falls back to
            // icon_live_chat_guard_1.
            if (chatMessage.getGuardType() != 0 && chatMessage.getType() != 7) {
                if (guardBitmap != null) {
                    spanUtils.appendImage(ImageUtils.scale(guardBitmap, DpUtil.dp2px(17), DpUtil.dp2px(14)), SpanUtils.ALIGN_CENTER);
                } else {
                    int     id     = chatMessage.getGuardType() == 2 ? R.drawable.icon_live_chat_guard_2 : R.drawable.icon_live_chat_guard_1;
                    Bitmap  bitmap =  ImageUtils.getBitmap(id);
                    spanUtils.appendImage(ImageUtils.scale(bitmap, DpUtil.dp2px(17), DpUtil.dp2px(14)), SpanUtils.ALIGN_CENTER);
                }
                spanUtils.appendSpace(4);
            }


            if (chatMessage.getVipType() != 0) {
                if (vipBitmap != null) {
                    spanUtils.appendImage(ImageUtils.scale(vipBitmap, DpUtil.dp2px(28), DpUtil.dp2px(14)), SpanUtils.ALIGN_CENTER);
                } else {
                    Bitmap bitmap = ImageUtils.getBitmap(R.drawable.icon_live_chat_vip);
                    spanUtils.appendImage(ImageUtils.scale(bitmap, DpUtil.dp2px(28), DpUtil.dp2px(14)), SpanUtils.ALIGN_CENTER);
                }
                spanUtils.appendSpace(4);
            }
            // Any non-empty liang name adds the bundled icon; no remote image is involved.
            if (!TextUtils.isEmpty(chatMessage.getLiangName())) {
                Bitmap bitmap = ImageUtils.getBitmap(R.drawable.icon_live_chat_liang);
                spanUtils.appendImage(ImageUtils.scale(bitmap, DpUtil.dp2px(17), DpUtil.dp2px(14)), SpanUtils.ALIGN_CENTER);
                spanUtils.appendSpace(2);
            }
        }
    }

    /**
     * Compact variant. It returns without touching textView when the level is unknown, and it
     * writes name, a space and content with no click span or name color.
     */
    public static void bindSimpleLine(LifecycleOwner owner, TextView textView, ChatMessage chatMessage) {
        LevelInfo levelInfo = UserManager.getInstance().getLevelInfo(chatMessage.getLevel());
        if (levelInfo == null) {
            return;
        }
        SpanUtils spanUtils = SpanUtils.with(textView);
        Observable.create(emitter -> {
            // 等级Icon
            Bitmap levelIconBitmap = Glide.with(textView).asBitmap().load(levelInfo.getThumb()).submit().get();
            // 守护Icon
            Bitmap guardIconBitmap = null;
            // The guard thumb is skipped when empty or the literal string "null". Unlike
            // bindChatLine, the guard type is not checked here, but appendSimpleBadges still needs
            // a nonzero type to draw it.
            if (!TextUtils.isEmpty(chatMessage.getGuardThumb()) && !"null".equals(chatMessage.getGuardThumb())) {
                guardIconBitmap = Glide.with(textView).asBitmap().load(chatMessage.getGuardThumb()).submit().get();
            }
            // vip徽章
            Bitmap vipIconBitmap = null;
            if (chatMessage.getVipType() != 0 && UserManager.getInstance().getConfig().getVipBeans() != null && UserManager.getInstance().getConfig().getVipBeans().size() > 0) {
                try {
                    VipBean vipBean = UserManager.getInstance().getConfig().getVipBeans().get(0);
                    vipIconBitmap = Glide.with(textView).asBitmap().load(vipBean.getThumb()).submit().get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            appendSimpleBadges(spanUtils, levelIconBitmap, guardIconBitmap, vipIconBitmap, chatMessage);

            emitter.onNext(spanUtils);
            emitter.onComplete();
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(AutoDisposeUtils.autoDisposeLifecycle(owner)).subscribe(result -> {
            String span = chatMessage.getUserNiceName() + " ";
            spanUtils.append(span);
            spanUtils.append(chatMessage.getContent());
            spanUtils.create();
        }, throwable -> LogUtil.log(throwable.getMessage()));
    }

    /**
     * Badge order here is level, VIP, guard, whereas appendBadgeIcons uses level, guard, VIP. The
     * guard icon is 25dp wide and has no bundled fallback, so a guard without a loaded thumb gets
     * no icon.
     */
    private static void appendSimpleBadges(SpanUtils spanUtils, Bitmap levelIconBitmap, Bitmap guardIconBitmap, Bitmap vipIconBitmap, ChatMessage chatMessage) {

        if (levelIconBitmap != null) {
            spanUtils.appendImage(ImageUtils.scale(levelIconBitmap, DpUtil.dp2px(28), DpUtil.dp2px(14)), SpanUtils.ALIGN_CENTER);
            spanUtils.appendSpace(2);
        }


        if (chatMessage.getVipType() != 0) {
            if (vipIconBitmap != null) {
                spanUtils.appendImage(ImageUtils.scale(vipIconBitmap, DpUtil.dp2px(28), DpUtil.dp2px(14)), SpanUtils.ALIGN_CENTER);
            } else {
                Bitmap bitmap = ImageUtils.getBitmap(R.drawable.icon_live_chat_vip);
                spanUtils.appendImage(ImageUtils.scale(bitmap, DpUtil.dp2px(28), DpUtil.dp2px(14)), SpanUtils.ALIGN_CENTER);
            }
            spanUtils.appendSpace(4);
        }

        if (chatMessage.getGuardType() != 0) {
            if (guardIconBitmap != null) {
                spanUtils.appendImage(ImageUtils.scale(guardIconBitmap, DpUtil.dp2px(25), DpUtil.dp2px(14)), SpanUtils.ALIGN_CENTER);
                spanUtils.appendSpace(2);
            }
        }

    }

    /**
     * The yellow color applies only to giftName, the segment appended last; the prefix string and
     * space keep the default color.
     */
    public static SpannableStringBuilder buildGiftLabel(String giftName) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(StringUtils.getString(R.string.live_send_gift_1));
        spanUtils.append(" ");
        spanUtils.append(giftName);
        spanUtils.setForegroundColor(0xFFFFDD00);
        return spanUtils.create();
    }

    /**
     * Same per-digit overlay as buildLargeDigits at 24x32dp, with images from getGiftCountIcon.
     */
    public static SpannableStringBuilder buildDigitSpans(int number) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String                 str                    = String.valueOf(number);
        spannableStringBuilder.append(str);
        int len = str.length();
        for (int i = 0; i < len; i++) {
            String text = String.valueOf(str.charAt(i));
            if (TextFormatUtils.isDigits(text)) {
                int id = GiftIconResolver.getGiftCountIcon(Integer.parseInt(text));
                Drawable d = ContextCompat.getDrawable(BaseApplication.instance, id);
                if (d != null) {
                    d.setBounds(0, 0, DpUtil.dp2px(24), DpUtil.dp2px(32));
                    spannableStringBuilder.setSpan(new ImageSpan(d), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Counts below 10000 are returned as plain text, so 9999 stays "9999". From 10000 up,
     * formatWan's text is followed by a space and the num_wan string, and only that suffix is set
     * to 12sp.
     */
    public static CharSequence formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        } else {
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append(TextFormatUtils.formatWan(count));
            spanUtils.append(" " + ResourceUtils.getString(R.string.num_wan));
            spanUtils.setFontSize(12, true);
            return spanUtils.create();
        }
    }
}
