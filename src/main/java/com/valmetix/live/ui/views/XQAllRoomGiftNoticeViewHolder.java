/*
 * Shows gift notices as a banner that slides from right to left across the screen, one message at
 * a time. A message that arrives while another is on screen goes into a concurrent queue. The
 * animator's end listener and the load error handler each take the next queued message, so queued
 * messages play one after another. For each message, the background and gift images load on an IO
 * thread. The text, styling and animation are then set on the main thread, and the subscription is
 * tied to the activity's lifecycle.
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
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valmetix.base.util.LogUtil;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.live.R;
import com.valmetix.live.bean.ScreenGiftMessage;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class XQAllRoomGiftNoticeViewHolder extends AbsViewHolder {

  /**
   * Holds messages that arrive while a banner is showing; it is drained one message at a time by
   * the animation end listener and by the load error handler.
   */
  private ConcurrentLinkedQueue<ScreenGiftMessage> pendingQueue;
  /**
   * Set when a message is accepted and cleared when its animation ends or its image load fails;
   * while it is set, new messages are queued instead of shown.
   */
  private boolean busy;
  private TextView contentText;
  private ObjectAnimator animator;

  public XQAllRoomGiftNoticeViewHolder(Context context, ViewGroup parentView, Object... datas) {
    super(context, parentView, datas);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.view_live_pc_all_room_notice;
  }

  @Override
  public void onDestroy(LifecycleOwner owner) {
    animator.cancel();
    super.onDestroy(owner);
  }

  @Override
  protected void initView() {
    pendingQueue = new ConcurrentLinkedQueue<>();
    contentText = (TextView) findViewById(R.id.content);
    final int deviceWidth = ScreenUtils.getScreenWidth();
    int widgetWidth = 1080;
    // Places the banner just past the right edge, taking the banner as 1080 px wide. On a 1440 px
    // screen this is (1440 - 1080) / 2 + 1080 = 1260, so the slide runs from 1260 to -1260.
    int startPoint = (deviceWidth - widgetWidth) / 2 + widgetWidth;
    rootView.setTranslationX(startPoint);
    animator = ObjectAnimator.ofFloat(rootView, "translationX", startPoint, -startPoint);
    // Default length only; showGiftNotice sets the duration again for each message before
    // starting.
    animator.setDuration(10000);
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // Once the activity is gone, neither the view is reset nor the next queued message shown.
        if (!ActivityUtils.isActivityAlive(context)) {
          return;
        }
        busy = false;
        // Hides and clears the finished banner so it does not sit at the end position while the
        // next one loads.
        rootView.setAlpha(0);
        contentText.setText("");
        // Taking the next message here is what chains queued notices one after another.
        ScreenGiftMessage giftNoticeInfo = pendingQueue.poll();
        if (giftNoticeInfo != null) {
          showGiftNotice(giftNoticeInfo);
        }
      }


    });
  }

  public void showGiftNotice(ScreenGiftMessage giftNoticeInfo) {

    if (giftNoticeInfo == null) {
      return;
    }
    // While a banner is active, the message is only queued; it is shown later from the end
    // listener or the error handler.
    if (busy) {
      if (pendingQueue != null) {
        pendingQueue.offer(giftNoticeInfo);
      }
      return;
    }
    busy = true;

    if (!ActivityUtils.isActivityAlive(context)) {
      return;
    }
    // Loads the background drawable and the scaled gift bitmap off the main thread
    Observable.<List<Object>>create(e -> {

      Drawable drawable1;
      try {
        // A failed background load falls back to a bundled drawable, so a missing background does
        // not block the notice.
        drawable1 = Glide.with(rootView).load(giftNoticeInfo.getGiftBackground())
            .apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).submit().get();
      } catch (Exception exception) {
        exception.printStackTrace();
        drawable1 = ContextCompat.getDrawable(context, R.drawable.c25_color_black);
      }

      RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap().apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL));
      requestBuilder.load(giftNoticeInfo.getGiftImg());
      // A failing gift image load is not caught here; the exception leaves the emitter and reaches
      // the error handler below.
      Bitmap bitmap1 = requestBuilder.submit().get();
      // Scaled to 32 by 26 dp so the image fits inline with the text.
      bitmap1 = ImageUtils
          .scale(bitmap1, AutoSizeUtils.dp2px(context, 32), AutoSizeUtils.dp2px(context, 26));
      // Position matters: index 0 is the background and index 1 is the bitmap, and the consumer
      // casts by that position.
      List<Object> list = new ArrayList<>();
      list.add(drawable1);

      list.add(bitmap1);

      e.onNext(list);
      e.onComplete();
    }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .as(AutoDisposeUtils.autoDisposeLifecycle((AppCompatActivity) context))
        .subscribe(drawables -> {
          if (drawables.size() > 1) {
            Drawable background = (Drawable) drawables.get(0);
            Bitmap giftBitmap = (Bitmap) drawables.get(1);
            // Builds one line from the sender name, receiver name, gift image and gift count, with
            // the names and the count in the highlight colour; the padding spaces keep the text
            // off the background's edges.
            SpanUtils builder = SpanUtils.with(contentText);
            builder.append("     ");
            builder.append(giftNoticeInfo.getSendUserName());
            builder.setForegroundColor(Color.parseColor("#FFB700"));
            builder.append("在");
            builder.append(giftNoticeInfo.getReceiveUserName());
            builder.setForegroundColor(Color.parseColor("#FFB700"));
            builder.append("的直播间送出  ");
            builder.appendImage(giftBitmap, SpanUtils.ALIGN_CENTER);
            builder.append(" x" + giftNoticeInfo.getGiftNum());
            builder.setForegroundColor(Color.parseColor("#FFB700"));
            builder.append("   ");
            builder.create();
            contentText.setBackground(background);
            // Zero means no display time was given, so 10 seconds is used; for example, 8 gives
            // 8000 ms.
            if (giftNoticeInfo.getAllscreenTime() == 0) {
              giftNoticeInfo.setAllscreenTime(10);
            }
            animator.setDuration(giftNoticeInfo.getAllscreenTime() * 1000);
            animator.cancel();
            // Restores full opacity because the end listener left the view at alpha 0.
            rootView.setAlpha(1);
            animator.start();
          }
        }, throwable -> {
          LogUtil.log(throwable.getMessage());
          // Releases the busy flag and moves on, so one failed message does not stall the queue.
          busy = false;
          ScreenGiftMessage next = pendingQueue.poll();
          if (next != null) {
            showGiftNotice(next);
          }
        });
  }
}
