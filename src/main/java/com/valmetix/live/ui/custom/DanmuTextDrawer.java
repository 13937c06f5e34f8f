/*
 * Sizes and draws chat danmaku items on its own, with no inherited text drawing. measure sets the
 * item's box from the content width plus padding. drawDanmaku then paints a rounded background and
 * centers the content inside it, with the text color chosen from the message's flags. Both methods
 * read a ChatMessage from the tag and do nothing when the tag is null.
 */
package com.valmetix.live.ui.custom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;

import com.blankj.utilcode.util.ColorUtils;
import com.valmetix.base.util.DpUtil;
import com.valmetix.live.R;
import com.valmetix.live.bean.ChatMessage;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;

public class DanmuTextDrawer extends BaseCacheStuffer {

    /**
     * Corner radius in pixels for the background box, fixed at 5 dp.
     */
    private float cornerRadius;

    public DanmuTextDrawer() {
        cornerRadius = DpUtil.dp2px(5.0F);
    }

    @Override
    public void measure(BaseDanmaku danmu, TextPaint textPaint, boolean fromWorkerThread) {
        final ChatMessage chatMsg = (ChatMessage) danmu.tag;
        if (chatMsg == null) {
            return;
        }
        final float textWidth = textPaint.measureText(chatMsg.getContent());
        // Padding is added on both sides: text 100 px wide with padding 6 gives paintWidth 112,
        // and textSize 30 gives paintHeight 42.
        danmu.paintWidth = textWidth + danmu.padding * 2;
        danmu.paintHeight = danmu.textSize + danmu.padding * 2;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmu, Canvas canvas, float left, float top, boolean fromWorkerThread, AndroidDisplayer.DisplayerConfig displayer) {
        final ChatMessage chatMsg = (ChatMessage) danmu.tag;
        if (chatMsg == null) {
            return;
        }
        Paint paint = new Paint();
        paint.setTextSize(danmu.textSize);
        // Width is re-measured with this method's own Paint set to danmu.textSize and cut to whole
        // pixels, and the box is built from it rather than from paintWidth.
        float textWidth = (int) paint.measureText(chatMsg.getContent());
        RectF rectF = new RectF(left, top, left + textWidth + danmu.padding * 2, top + danmu.textSize + danmu.padding * 2);
        if (chatMsg.getType() == 5) {
            paint.setColor(ColorUtils.getColor(R.color.color_danmu_pack));
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        } else {
            paint.setColor(Color.BLACK);
            paint.setAlpha(50);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
            paint.setAlpha(255);
        }
        int textColor;
        // The first matching rule wins: a test message keeps the test color even if it also has a
        // liang name or a non-zero vip type.
        if (chatMsg.isTest()) {
            textColor = ColorUtils.getColor(R.color.color_msg_test);
        } else if (!TextUtils.isEmpty(chatMsg.getLiangName())) {
            textColor = ColorUtils.getColor(R.color.color_msg_liang);
        } else if (chatMsg.getVipType() != 0) {
            textColor = ColorUtils.getColor(R.color.color_msg_vip);
        } else {
            textColor = Color.WHITE;
        }
        paint.setColor(textColor);
        //绘制文字时文字居中
        paint.setTextAlign(Paint.Align.CENTER);
        //单独绘制文字时文字垂直居中
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Centers the glyphs vertically: for a box from 0 to 40 with font top -30 and bottom 8,
        // baseline = (40 + 0 - 8 + 30) / 2 = 31.
        float baseLineY = (rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2;

        canvas.drawText(chatMsg.getContent(), rectF.centerX(), baseLineY, paint);
    }
}
