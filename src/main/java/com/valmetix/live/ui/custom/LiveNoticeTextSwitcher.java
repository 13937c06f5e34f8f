/*
 * Shows a rotating list of notice strings in a TextSwitcher inflated from a layout, one line at a
 * time. initView runs once from the constructor and sets up the TextView factory and the slide
 * animations. setData then replaces the list, shows the first entry at once and starts an RxJava
 * timer that advances through the list every five seconds on the main thread.
 */
package com.valmetix.live.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.live.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LiveNoticeTextSwitcher extends FrameLayout {

   /**
    * Replaced as a whole by setData; the timer reads this field on each tick, so it always indexes
    * the latest list.
    */
   private List<String> messages = new ArrayList<>();
   private TextSwitcher switcher;
   private Context context;
   /**
    * Holds the running timer so a later setData can cancel it before starting a new one.
    */
   private Disposable intervalDisposable;

    public LiveNoticeTextSwitcher(@NonNull Context context) {
        this(context, null);
    }

    public LiveNoticeTextSwitcher(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        switcher = (TextSwitcher) LayoutInflater.from(context).inflate(R.layout.view_live_pc_system_notice, this, true)
                .findViewById(R.id.tv_content);
        // Each view the factory returns is a single-line, centered, 14sp yellow label that ends in
        // an ellipsis when the text is too long.
        switcher.setFactory(() -> {
            TextView textView = new TextView(context);
            textView.setTextSize(14);
            textView.setTextColor(Color.parseColor("#FED32E"));
            textView.setLayoutParams(new FrameLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.CENTER);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setSingleLine();
            return textView;
        });
        switcher.setInAnimation(context, R.anim.anim_b2t_fade_in_300);
        switcher.setOutAnimation(context, R.anim.anim_b2t_fade_out_300);
    }

    /**
     * An empty list returns early, so the current text and timer are left as they were.
     */
    public void setData(List<String> messages) {
        if (messages.size() == 0) {
            return;
        }
        this.messages = messages;
        switcher.setText(messages.get(0));
        // 每5秒切换到下一条
        if (intervalDisposable != null) {
            // Without this dispose, each call would add another timer and the switching would
            // speed up.
            intervalDisposable.dispose();
        }
        // The interval emits 0, 1, 2… starting after 5s, and the map shifts this to 1, 2, 3…
        // because index 0 is already shown. With 3 messages the indices run 1, 2, 0, 1…; with one
        // message it stays at index 0.
        intervalDisposable = Observable.interval(5, 5, TimeUnit.SECONDS)
                .map(aLong -> aLong + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposeUtils.autoDisposeView(this))
                .subscribe(
                        aLong -> switcher.setText(this.messages.get((int) (aLong % this.messages.size())))
                );
    }
}
