/*
 * Builds styled text for display: one method draws a whole string as a single drawable, the other
 * replaces bracketed emoji codes with small inline drawables and appends a grey 12sp suffix. Both
 * load drawables through the application context and size them from dp values computed once when
 * the class loads.
 */
package com.valmetix.video.media;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.valmetix.base.util.DpUtil;
import com.valmetix.common.BaseApplication;
import com.valmetix.common.cache.FaceUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Media包下的文字Span工具
 */
public class TextSpans {

    private static ForegroundColorSpan colorSpan;
    private static AbsoluteSizeSpan sizeSpan;

    private static final Pattern emojiPattern;
    private static final int iconSize;
    private static final int smallIconSize;

    static {
        // These two span objects are shared by every string that createEmojiText returns.
        colorSpan = new ForegroundColorSpan(0xFFC8C8C8);
        sizeSpan = new AbsoluteSizeSpan(12, true);
        // Matches one or more CJK ideographs or word characters inside square brackets, such as
        // "[smile]".
        emojiPattern = Pattern.compile("\\[([\u4E00-\u9FA5\\w])+\\]");
        iconSize = DpUtil.dp2px(20.0F);
        smallIconSize = DpUtil.dp2px(16.0F);
    }

    /**
     * 根据资源id创建 SpannableStringBuilder
     * @param text   文字内容
     * @param iconId 图片资源标识
     * @return       文字内容
     */
    public static CharSequence createIconSpan(String text, @DrawableRes int iconId) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        Context context = BaseApplication.instance;
        Drawable drawable = ContextCompat.getDrawable(context, iconId);
        drawable.setBounds(0, 0, iconSize, iconSize);
        ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
        // The image span covers the whole text, so its characters are drawn as the 20dp icon
        // instead of as letters.
        ssb.setSpan(imageSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * 创建Emoji文字SpannableStringBuilder
     * @param text          文字内容
     * @param appendContent 补充内容
     * @return              文字内容
     */
    public static CharSequence createEmojiText(String text, String appendContent) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        Matcher matcher = emojiPattern.matcher(text);
        String str;
        Integer resId;
        Context context = BaseApplication.instance;
        while (matcher.find()) {
            str = matcher.group();
            resId = FaceUtils.getFaceRes(str);
            // Codes with no face resource, or resource 0, stay as plain text.
            if (resId != null && resId != 0) {
                Drawable drawable = ContextCompat.getDrawable(context, resId);
                if (drawable != null) {
                    drawable.setBounds(0, 0, smallIconSize, smallIconSize);
                    ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
                    int start = matcher.start();
                    // For "hi[smile]" the match starts at 2 and the span covers indices 2 to 9.
                    ssb.setSpan(imageSpan, start, start + str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // The suffix is styled from the old end: a 9-character text with suffix " 3m" gets the
        // grey and size spans on 9 to 12.
        int start = ssb.length();
        ssb.append(appendContent);
        int end = start + appendContent.length();
        ssb.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(sizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }


}
