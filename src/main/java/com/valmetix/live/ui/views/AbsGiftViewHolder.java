/*
 * Gift panel for a live room: it shows a paged grid of gifts, lets the user pick a gift and a
 * count, sends the gift through LiveApi, and runs a combo countdown after sends. The pager adapter
 * reports the selected gift through onItemSelected, and a popup list reports the chosen count
 * through onItemClick; sendGift reads both, along with roomId and anchorId. A successful send
 * updates the shared user's coin and level, notifies the GiftSendCallback and calls the subclass's
 * onGiftSent. For combo-type gifts, startCountdown and GiftCountHandler swap the send group for a
 * combo button that hides again three seconds after the last send. initView must run before
 * populateGifts or any click, because it binds the views and creates the handler.
 */
package com.valmetix.live.ui.views;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.UserManager;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.common.model.GiftBean;
import com.valmetix.common.model.UserBean;
import com.valmetix.live.R;
import com.valmetix.live.adapter.GiftCountAdapter;
import com.valmetix.live.adapter.PagerGridAdapter;
import com.valmetix.live.bean.ComboGiftBean;
import com.valmetix.live.bean.GuardInfo2;
import com.valmetix.live.api.LiveApi;
import com.valmetix.network.callback.BaseCallback;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class AbsGiftViewHolder<V extends Context> extends AbsViewHolder<V> implements View.OnClickListener, PagerGridAdapter.OnPageItemSelectedListener, OnItemClickListener<String> {
    protected ViewPager giftPager;
    private RadioGroup indicatorGroup;
    protected View loadingView;
    private View arrowView;
    private View sendButton;
    private View sendGroup;
    private TextView chooseText;
    protected TextView coinText;
    private View lianSendButton;
    private TextView lianText;
    private PopupWindow countPopup;
    protected String roomId;
    protected String anchorId;
    protected GiftSendCallback giftListener;
    /**
     * Guard status of the current user, set in preInit; null skips the guard-only gift check.
     */
    private GuardInfo2 liveInfo;
    /**
     * Chooses between the two grid layouts and pager heights.
     */
    private boolean portrait;
    private Drawable sendBackground;
    private Drawable sendBackgroundAlt;
    /**
     * Null until the adapter reports a selection, and sendGift does nothing while it is null.
     */
    private GiftBean selectedItem;
    /**
     * Set by startCountdown and cleared by stopCountdown, so repeated sends only restart the timer
     * instead of re-toggling the views.
     */
    private boolean countdownRunning;
    private Handler countHandler;
    /**
     * Seconds left in the combo window: starts at 3 and is decremented once per handler tick.
     */
    private int countdown;

    private boolean firstLoad = true;

    /**
     * Count sent with the gift; empty until a count is picked from the popup, and reset to empty
     * when a new gift is selected.
     */
    private String countText = "";

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_giftgift;
    }

    @Override
    public void onClick(View v) {
        // Both send buttons call the same sendGift, so a combo press repeats the current gift with
        // the current count.
        int id = v.getId();
        if (id == R.id.btn_send) {
            sendGift();
        } else if (id == R.id.btn_send_lian) {
            sendGift();
        } else if (id == R.id.btn_choose) {
            showCountPopup();
        } else if (id == R.id.coin && giftListener != null) {
            giftListener.onRechargeRequested();
        }

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Drops pending ticks so the handler no longer touches views after destruction; once it is
        // nulled, startCountdown and stopCountdown skip their handler steps.
        if (countHandler != null) {
            countHandler.removeCallbacksAndMessages(null);
        }
        countHandler = null;
    }

    AbsGiftViewHolder(V context, ViewGroup parentView, String roomId, String anchorId, GuardInfo2 info) {
        super(context, parentView, roomId, anchorId, info);
    }

    @Override
    public void initView() {
        // Only a FragmentActivity that requested portrait counts as portrait; any other context
        // gets the landscape layout, with a 94dp pager instead of 189dp.
        portrait = context instanceof FragmentActivity && ((FragmentActivity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        sendBackground = ContextCompat.getDrawable(context, R.drawable.bg_live_gift_send);
        sendBackgroundAlt = ContextCompat.getDrawable(context, R.drawable.bg_live_gift_send_2);

        loadingView = findViewById(R.id.loading);
        arrowView = findViewById(R.id.arrow);
        sendButton = findViewById(R.id.btn_send);
        sendGroup = findViewById(R.id.btn_send_group);
        chooseText = (TextView) findViewById(R.id.btn_choose);
        coinText = (TextView) findViewById(R.id.coin);
        giftPager = (ViewPager) findViewById(R.id.viewPager);
        ViewGroup.LayoutParams params = giftPager.getLayoutParams();
        params.height = DpUtil.dp2px(portrait ? 189.0F : 94.0F);
        giftPager.setOffscreenPageLimit(5);
        // Keeps the indicator in step with paging: page N checks the radio button at child index N
        // that populateGifts added.
        giftPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicatorGroup != null) {
                    RadioButton radioButton = (RadioButton) indicatorGroup.getChildAt(position);
                    if (radioButton != null) {
                        radioButton.setChecked(true);
                    }
                }
            }
        });
        indicatorGroup = (RadioGroup) findViewById(R.id.radio_group);
        lianSendButton = findViewById(R.id.btn_send_lian);
        lianText = (TextView) findViewById(R.id.lian_text);
        sendButton.setOnClickListener(this);
        chooseText.setOnClickListener(this);
        lianSendButton.setOnClickListener(this);
        coinText.setOnClickListener(this);
        countHandler = new GiftCountHandler(this);
    }

    // Returns true only on the first call.
    protected boolean consumeFirstLoad() {
        if (firstLoad) {
            firstLoad = false;
            return true;
        }
        return false;
    }

    public void sendGift() {
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(anchorId)) {
            return;
        }
        if (selectedItem == null) {
            return;
        }
        // Mark 2 gifts are refused unless the user's guard type is also 2; with no liveInfo the
        // check is skipped.
        if (liveInfo != null && selectedItem.getMark() == 2 && liveInfo.getMyGuardType() != 2) {
            ToastUtil.showToastRes(R.string.guard_gift_tip);
            return;
        }

        // The last argument flags whether the selected gift is a ComboGiftBean.
        LiveApi.sendGift(roomId, anchorId, selectedItem.getId(), countText, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                // Code 0 with a JSON payload in info[0] is a successful send; code 0 with an empty
                // info array changes nothing.
                if (code == 0) {
                    if (info.length > 0) {
                        JSONObject obj = JSON.parseObject(info[0]);
                        String coin = obj.getString("coin");
                        UserBean u = UserManager.getInstance().getUserBean();
                        if (u != null) {
                            u.setLevel(obj.getIntValue("level"));
                            u.setCoin(coin);
                        }
                        setCoin(coin);
                        // selectedItem is read when the response arrives, so it reflects the
                        // selection at that moment rather than at send time.
                        if (selectedItem != null && giftListener != null) {
                            giftListener.onGiftSuccess(selectedItem, obj.getString("gifttoken"));
                        }
                        if (selectedItem != null) {
                            // Only type 0 gifts open the combo window; other types just finish
                            // with onGiftSent.
                            boolean combo = selectedItem.getType() == 0;
                            if (combo) {
                                startCountdown();
                            }
                        }
                        onGiftSent();
                    }
                } else if (code == 1001) {
                    stopCountdown();
                    ToastUtil.showToast(msg);
                    if (giftListener != null) {
                        giftListener.onRechargeRequested();
                    }
                } else {
                    stopCountdown();
                    ToastUtil.showToast(msg);
                }
            }
        }, selectedItem instanceof ComboGiftBean);
    }

    public void setCoin(String coin) {
        if (coinText != null) {
            coinText.setText(coin);
        }
    }

    public abstract void onGiftSent();

    @Override
    protected void preInit(Object... args) {
        // Expects args in the order String room id, String anchor id, GuardInfo2; a different
        // order or type throws ClassCastException, and fewer than three throws an index error.
        roomId = (String) args[0];
        anchorId = (String) args[1];
        liveInfo = (GuardInfo2) args[2];
    }

    @Override
    public void onItemSelected(GiftBean bean) {
        selectedItem = bean;
        // A new selection ends any running combo for the previous gift.
        stopCountdown();
        sendButton.setEnabled(true);
        // Resets the displayed count to "1" and clears countText, so the next send carries an
        // empty count unless one is picked again.
        if (!"1".equals(countText)) {
            countText = "";
            chooseText.setText("1");
        }
        // Type 1 gifts hide the count chooser and use the alternate send background; the
        // visibility checks make repeated selections of the same kind leave the views unchanged.
        if (bean.getType() == 1) {
            if (chooseText != null && chooseText.getVisibility() == View.VISIBLE) {
                chooseText.setVisibility(View.INVISIBLE);
                arrowView.setVisibility(View.INVISIBLE);
                sendButton.setBackground(sendBackgroundAlt);
            }
        } else {
            if (chooseText != null && chooseText.getVisibility() != View.VISIBLE) {
                chooseText.setVisibility(View.VISIBLE);
                arrowView.setVisibility(View.VISIBLE);
                sendButton.setBackground(sendBackground);
            }
        }
    }

    private void dismissPopup() {
        if (countPopup != null) {
            countPopup.dismiss();
        }
        countPopup = null;
    }

    private void stopCountdown() {
        countdownRunning = false;
        if (countHandler != null) {
            // Removing message 100 cancels the pending tick, so the countdown stops even if time
            // remains.
            countHandler.removeMessages(100);
        }
        if (lianSendButton != null && lianSendButton.getVisibility() == View.VISIBLE) {
            lianSendButton.setVisibility(View.INVISIBLE);
        }
        setSendGroupVisible(true);
    }

    private void showCountPopup() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_gift_count, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // reverseLayout is true, so the list fills upward from the bottom of the popup.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, true));
        GiftCountAdapter adapter = new GiftCountAdapter(context, null);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        countPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set along with outside touchable, so a tap outside the popup
        // dismisses it.
        countPopup.setBackgroundDrawable(new ColorDrawable());
        countPopup.setOutsideTouchable(true);
        // Placed from the bottom-end corner of the window, offset 70dp horizontally and 40dp
        // vertically; chooseText only supplies the window token.
        countPopup.showAtLocation(chooseText, Gravity.BOTTOM | Gravity.END, DpUtil.dp2px(70.0F), DpUtil.dp2px(40.0F));
    }

    // Shows the combo send button and restarts its 3-second countdown.
    private void startCountdown() {
        if (lianText != null) {
            lianText.setText("");
        }
        countdown = 3;
        // Each send restarts the window: any pending tick is dropped and a fresh one is posted, so
        // three sends one second apart still leave three seconds after the last.
        if (countHandler != null) {
            countHandler.removeMessages(100);
            countHandler.sendEmptyMessageDelayed(100, 1000);
        }
        // When the combo is already running, the view swap has already happened and only the timer
        // needs restarting.
        if (countdownRunning) {
            return;
        }
        countdownRunning = true;
        setSendGroupVisible(false);
        if (lianSendButton != null && lianSendButton.getVisibility() != View.VISIBLE) {
            lianSendButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(String type, int position) {
        // The clicked count string becomes the count for the next send and the chooser label, then
        // the popup is closed.
        countText = type;
        chooseText.setText(type);
        dismissPopup();
    }

    <T extends GiftBean> void populateGifts(List<T> gifts) {
        // Replaces any previous adapter and rebuilds the indicators from scratch, with one radio
        // button per page the adapter reports.
        PagerGridAdapter<T> adapter = new PagerGridAdapter<T>(context, gifts, portrait);
        adapter.setListener(this);
        giftPager.setAdapter(adapter);
        indicatorGroup.removeAllViews();
        int pageCount = adapter.getCount();
        for (int i = 0; i < pageCount; i++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.view_gift_indicator, indicatorGroup, false);
            // Ids are offset by 10000 so each button gets a distinct id; the first one starts
            // checked to match page 0.
            radioButton.setId(i + 10000);
            if (i == 0) {
                radioButton.setChecked(true);
            }
            indicatorGroup.addView(radioButton);
        }
    }

    /**
     * Changes visibility only when it differs, and hides with INVISIBLE so the group keeps its
     * space in the layout.
     */
    public void setSendGroupVisible(boolean vis) {
        if (sendGroup != null) {
            if (vis) {
                if (sendGroup.getVisibility() != View.VISIBLE) {
                    sendGroup.setVisibility(View.VISIBLE);
                }
            } else {
                if (sendGroup.getVisibility() == View.VISIBLE) {
                    sendGroup.setVisibility(View.INVISIBLE);
                }
            }
        }
    }


    public void setGiftListener(GiftSendCallback listener) {
        giftListener = listener;
    }

    public interface GiftSendCallback {
        void onGiftSuccess(GiftBean bean, String token);

        void onRechargeRequested();
    }

    // Ticks the combo countdown once per second until it reaches zero.
    private static class GiftCountHandler extends Handler {

        /**
         * A weak reference lets the holder be collected while ticks are still queued; once it is
         * gone, ticks do nothing.
         */
        private WeakReference<AbsGiftViewHolder> holderRef;

        GiftCountHandler(AbsGiftViewHolder holder) {
            holderRef = new WeakReference<>(holder);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AbsGiftViewHolder holder = holderRef.get();
            if (holder == null) {
                return;
            }
            // With countdown at 3, the ticks at 1s, 2s and 3s take it to 2, 1 and 0, and the third
            // one calls stopCountdown.
            holder.countdown--;
            if (holder.countdown == 0) {
                holder.stopCountdown();
            } else {
                // The next tick is posted only when lianText exists, so without that view the
                // countdown stops after the first tick.
                if (holder.lianText != null) {
                    holder.lianText.setText(String.format("", holder.countdown));
                    sendEmptyMessageDelayed(100, 1000);
                }
            }
        }
    }
}
