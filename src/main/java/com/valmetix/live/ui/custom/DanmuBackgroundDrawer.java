/*
 * Paints the backdrop behind each danmaku item, then lets the inherited spanned-text drawing put
 * text on top; the look depends on the object stored in the item's tag. Chat messages get a
 * rounded rectangle: type 5 is filled with the pack color and the rest with translucent black.
 * Steed banners, banner gifts and screen gifts have their banner bytes decoded and stretched over
 * the item's area. Any other tag, including null, gets the translucent rounded rectangle. Every
 * shape fills the box from left, top out to paintWidth by paintHeight, so those sizes must already
 * be measured.
 */
package com.valmetix.live.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.valmetix.base.util.DpUtil;
import com.valmetix.live.R;
import com.valmetix.live.bean.BannerGiftMessage;
import com.valmetix.live.bean.ChatMessage;
import com.valmetix.live.bean.ScreenGiftMessage;
import com.valmetix.live.bean.SteedBanner;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

public class DanmuBackgroundDrawer extends SpannedCacheStuffer {

    /**
     * Radius in pixels used for both axes of every rounded background, fixed at 13 dp at
     * construction.
     */
    private float cornerRadius;


    public DanmuBackgroundDrawer(Context context) {
        Paint paint = new Paint();
        cornerRadius = DpUtil.dp2px(13.0F);
    }

    @Override
    protected void drawBackground(BaseDanmaku danmu, Canvas canvas, float left, float top) {
        // The parent's background is drawn first, so every shape below is layered over it.
        super.drawBackground(danmu, canvas, left, top);
        // A fresh Paint per call keeps one item's color and alpha from carrying into the next
        // item.
        Paint paint = new Paint();
        paint.setTextSize(danmu.textSize);

        Object dataObject = danmu.tag;
        if (dataObject instanceof ChatMessage) {
            ChatMessage chatMsg = (ChatMessage) dataObject;
            float textWidth = paint.measureText(chatMsg.getContent());
            float x = left + danmu.padding;
            float y = top + danmu.textSize + danmu.padding;
            RectF rectF = new RectF(left, top, left + danmu.paintWidth, top + danmu.paintHeight);
            // Chat messages of type 5 are filled with the color_danmu_pack resource color at full
            // opacity.
            if (chatMsg.getType() == 5) {
                paint.setColor(ColorUtils.getColor(R.color.color_danmu_pack));
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
            } else {
                paint.setColor(Color.BLACK);
                // Alpha 50 of 255 makes the black about 20% opaque; it is put back to 255 after
                // drawing.
                paint.setAlpha(50);
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
                paint.setAlpha(255);
            }

        }else if (dataObject instanceof SteedBanner){
            byte[] bannerBytes = ((SteedBanner) dataObject).getBannerBytes();
            Bitmap bitmap = ImageUtils.bytes2Bitmap(bannerBytes);
            // The whole decoded image is scaled into the item's box, so its drawn aspect ratio
            // follows paintWidth and paintHeight rather than the image's own size.
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(left, top, left + danmu.paintWidth, top + danmu.paintHeight), paint);
        }
        else if (dataObject instanceof BannerGiftMessage) {
            byte[] bannerBytes = ((BannerGiftMessage) dataObject).getBannerBytes();
            Bitmap bitmap = ImageUtils.bytes2Bitmap(bannerBytes);
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(left, top, left + danmu.paintWidth, top + danmu.paintHeight), paint);
        }else if (dataObject instanceof ScreenGiftMessage){
            byte[] bannerBytes = ((ScreenGiftMessage) dataObject).getBannerBytes();
            Bitmap bitmap = ImageUtils.bytes2Bitmap(bannerBytes);
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(left, top, left + danmu.paintWidth, top + danmu.paintHeight), paint);
        }

        else {
            // Tags of any other type, or no tag at all, get the same translucent black box as
            // ordinary chat messages.
            RectF rectF = new RectF(left, top, left + danmu.paintWidth, top + danmu.paintHeight);
            paint.setColor(Color.BLACK);
            paint.setAlpha(50);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        }
    }


}
