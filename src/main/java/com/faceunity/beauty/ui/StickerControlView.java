/*
 * Lists downloadable stickers in a five-column grid backed by EffectAdapter. The adapter holds the
 * same stickers list this view fills, so updates are made in place and announced with
 * notifyDataSetChanged. Each time the view is attached, it subscribes to the sticker resource map
 * from Analytics, turns that map into items on a new thread, puts the empty effect first and swaps
 * the list in on the main thread; detaching disposes the subscription.
 */
package com.faceunity.beauty.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.faceunity.FUControlListener;
import com.faceunity.beauty.data.EffectEnum;
import com.faceunity.entity.StickerItem;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.common.data.Analytics;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StickerControlView extends RecyclerView {
    private EffectAdapter adapter;
    /**
     * Passed to the adapter by reference, so it must be cleared and refilled rather than
     * reassigned, or the adapter keeps showing the old list.
     */
    private List<StickerItem> stickers = new ArrayList<>();
    private Disposable subscription;

    public StickerControlView(@NonNull Context context) {
        this(context, null);
    }

    public StickerControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new GridLayoutManager(context, 5));
        setHasFixedSize(true);
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) getItemAnimator();
        if (simpleItemAnimator != null) {
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
        adapter = new EffectAdapter(getContext(), stickers);
        setAdapter(adapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        subscription = Analytics.getStickerResources()
                .observeOn(io.reactivex.schedulers.Schedulers.newThread())
                .map(map -> {
                    List<StickerItem> list = new ArrayList<>();
                    Iterator<Map.Entry<String, String[]>> iterator = map.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, String[]> next = iterator.next();
                        String key = next.getKey();
                        String[] values = next.getValue();
                        String bundleUrl = null;
                        String iconUrl = null;
                        // a ".bundle" entry is the effect file, any other entry the icon
                        for (String value : values) {
                            // Empty values are skipped; if a key has several bundle or icon
                            // values, the last of each wins, so values icon.png and a.bundle give
                            // that icon and that bundle.
                            if (TextUtils.isEmpty(value)) continue;
                            if (value.endsWith(".bundle")) {
                                bundleUrl = value;
                            } else {
                                iconUrl = value;
                            }
                        }
                        // A key lacking either an icon or a bundle is dropped.
                        if (!TextUtils.isEmpty(iconUrl) && !TextUtils.isEmpty(bundleUrl)) {
                            list.add(new StickerItem(key, iconUrl, bundleUrl, 4, 1, 0));
                        }
                    }

                    // Inserted at index 0 after the loop, so the empty effect sits in the first
                    // cell, the one EffectAdapter highlights at start.
                    list.add(0, EffectEnum.EffectNone.effect());
                    return list;
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Failures in fetching or mapping skip this update and show the error message
                    // as a toast instead.
                    stickers.clear();
                    stickers.addAll(list);
                    adapter.notifyDataSetChanged();
                }, e1 -> ToastUtil.showToast(e1.getMessage()));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops delivery to this view once it leaves the window; attaching again subscribes anew.
        if (subscription != null && !subscription.isDisposed()) subscription.dispose();
    }

    public void setOnFUControlListener(FUControlListener listener) {
        adapter.setListener(listener);
    }


}
