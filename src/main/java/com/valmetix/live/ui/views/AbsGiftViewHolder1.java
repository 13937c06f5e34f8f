/*
 * A live-room gift panel that pages the gift grid, tracks the chosen gift and its count, asks the
 * server to send it, and then drives the combo (repeat-send) button. preInit takes the room id,
 * stream and guard info before initView binds the views and registers with EventBus, which
 * onDestroy undoes. A send goes through requestSendGift: on success it updates the balance text
 * and user bean, hands the gift token to the listener, and for a gift with a nonzero combo time
 * swaps the send group for the combo view until resetComboState swaps it back. Subclasses supply
 * onGiftSent and fill the pager through initGiftPages.
 */
package com.valmetix.live.ui.views;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.valmetix.base.util.ClickGuard;
import com.valmetix.base.util.LogUtil;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.PaySuccessActivity;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.cache.TextFormatUtils;
import com.valmetix.common.dialog.DialogUtil;
import com.valmetix.common.model.GiftBean;
import com.valmetix.common.model.UserBean;
import com.valmetix.common.config.AppUrls;
import com.valmetix.common.analytics.Analytics;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.live.R;
import com.valmetix.live.bean.GuardInfo2;
import com.valmetix.live.bean.ComboGiftBean;
import com.valmetix.live.bean.ScreenGiftMessage;
import com.valmetix.live.bean.event.GiftCountEvent;
import com.valmetix.live.adapter.PagedGridAdapter;
import com.valmetix.live.adapter.GiftCountAdapter;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.chat.ChatMessageHelper;
import com.valmetix.live.ui.activity.LiveAudienceActivity1;
import com.valmetix.live.ui.activity.XQLiveActivity1;
import com.valmetix.live.ui.custom.CircleBarView;
import com.valmetix.live.ui.dialog.GiftCountDialog;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.social.pay.PayCallback;
import com.valmetix.social.pay.PayHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AbsGiftViewHolder1<V extends Context> extends AbsViewHolder<V> implements View.OnClickListener, PagedGridAdapter.PageItemListener, OnItemClickListener<String>, CircleBarView.OnBtnClickListener {
    protected ViewPager viewPager;
    private RadioGroup radioGroup;
    protected View loadingView;
    private View sendButton;
    private View sendGroup;
    protected TextView coinView;
    private TextView rechargeView;
    private View sendComboView;
    private TextView chooseButton;
    /**
     * Gift chosen in the grid; null until the first onItemSelected, and the combo and server paths
     * check it before use.
     */
    private GiftBean currentGift;
    private PopupWindow numPopup;
    /**
     * Count options for the current gift: getChooseNums for combo gifts, getNumList otherwise.
     * They are shown in the count popup.
     */
    private List<String> numList;
    private CircleBarView circleBar;
    private TextView giftCountView;
    private ImageView giftImageView;
    /**
     * Set once in initView from the requested orientation; it sets the pager height and is passed
     * to the grid adapter.
     */
    private boolean isPortrait;
    /**
     * True while the combo view replaces the send group, so repeated successful sends only restart
     * the countdown instead of toggling visibility again.
     */
    private boolean comboShowing;
    /**
     * Room guard info; a guard-only gift (mark 2) is refused unless the user's guard type here is
     * 2.
     */
    private GuardInfo2 roomBean;
    private View arrowView;
    private Drawable sendBgActive;  // bg_live_gift_send_1
    private Drawable sendBgInactive;   // bg_live_gift_send_3
    /**
     * Built on the first recharge tap and reused on later taps.
     */
    private PayHelper payHelper;

    protected String liveId;
    protected String liveStream;
    protected GiftActionListener giftListener;

    /**
     * Host callbacks: onSendGift carries counts added up locally from combo taps, onSendGiftToken
     * follows a send the server accepted, and onRechargeRequired follows a balance tap or server
     * error 1001.
     */
    public interface GiftActionListener {
        void onSendGift(GiftBean gift, int num);

        void onSendGiftToken(GiftBean gift, String token);

        void onRechargeRequired();
    }

    /**
     * preInit reads these back as params in this same order: id, stream, guard info.
     */
    AbsGiftViewHolder1(V context, ViewGroup parentView, String liveId, String liveStream, GuardInfo2 bean) {
        super(context, parentView, liveId, liveStream, bean);
    }

    @Override
    protected void preInit(Object... params) {
        // The casts depend on position; another argument order would throw ClassCastException
        // here.
        liveId = (String) params[0];
        liveStream = (String) params[1];
        roomBean = (GuardInfo2) params[2];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_giftgift_1;
    }

    /**
     * 设置余额
     */
    public void setCoinText(String coinText) {
        if (coinView != null) {
            coinView.setText(coinText);
        }
    }


    @Override
    public void initView() {
        // Paired with the unregister in onDestroy, so GiftCountEvent reaches this holder only
        // between the two calls.
        EventBus.getDefault().register(this);
        // Counts as portrait only when the context is a FragmentActivity that requested portrait;
        // any other context is treated as landscape.
        isPortrait = context instanceof FragmentActivity && ((FragmentActivity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        sendBgActive = ContextCompat.getDrawable(context, R.drawable.bg_live_gift_send_1);
        sendBgInactive = ContextCompat.getDrawable(context, R.drawable.bg_live_gift_send_3);

        loadingView = findViewById(R.id.loading);
        arrowView = findViewById(R.id.arrow);
        sendButton = findViewById(R.id.btn_send);
        sendGroup = findViewById(R.id.btn_send_group);
        chooseButton = (TextView) findViewById(R.id.btn_choose);
        coinView = (TextView) findViewById(R.id.coin);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        circleBar = (CircleBarView) findViewById(R.id.circleBarView);
        circleBar.setOnBtnClickListener(this);
        giftImageView = (ImageView) findViewById(R.id.iv_send_gift);
        giftCountView = (TextView) findViewById(R.id.gift_count);
        // The pager is 189dp tall in portrait and 94dp otherwise.
        int height = DpUtil.dp2px(isPortrait ? 189.0F : 94.0F);
        viewPager.getLayoutParams().height = height;
        // Keeps up to five pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(5);
        // Checks the indicator dot at the selected page's index, so initGiftPages must add one dot
        // per page in page order.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (radioGroup != null) {
                    RadioButton radioButton = (RadioButton) radioGroup.getChildAt(position);
                    if (radioButton != null) {
                        radioButton.setChecked(true);
                    }
                }
            }
        });
        // The page listener null-checks radioGroup, so a page change before this line is ignored.
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);

        rechargeView = (TextView) findViewById(R.id.tv_recharge);
        sendComboView = findViewById(R.id.btn_send_lian);

        sendButton.setOnClickListener(this);
        rechargeView.setOnClickListener(this);
        chooseButton.setOnClickListener(this);
        coinView.setOnClickListener(this);

        applyThemeColors();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_send) {
            // Drops rapid repeat taps before anything is loaded or sent.
            if (!ClickGuard.isClickAllowed()) {
                return;
            }
            ImageLoader.load((Object) currentGift.getIcon(), giftImageView);
            // The combo preview starts at a count of 1; onCountChanged updates it later.
            giftCountView.setText(ChatMessageHelper.buildSmallDigitsA(1));
            requestSendGift();

        } else if (id == R.id.btn_choose) {
            showNumPopup();

        } else if (id == R.id.coin) {
            if (giftListener != null) {
                giftListener.onRechargeRequired();
            }

        } else if (id == R.id.tv_recharge) {
            showRecharge();
        }
    }

    private void showRecharge() {
        if (payHelper == null) {
            // The context must be an AppCompatActivity here; the dialog below needs its fragment
            // manager.
            payHelper = new PayHelper((AppCompatActivity) context);
            payHelper.setAliOrderPrefix("Charge.getAliOrder");
            payHelper.setWxOrderPrefix("Charge.getWxOrder");
            payHelper.setAliNotifyUrl(AppUrls.ALI_NOTIFY_URL);
            payHelper.setCallback(new PayCallback() {
                @Override
                public void onSuccess(String orderId) {
                    if (payHelper != null) {
                        payHelper.refreshBalance();
                    }
                    // Reports the payment on a new thread and logs the result on the main thread.
                    // The subscription is tied to the context's lifecycle, so it is disposed with
                    // it.
                    Analytics.report().subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .as(AutoDisposeUtils.autoDisposeLifecycle((LifecycleOwner) context))
                            .subscribe(JsonBean -> LogUtil.log(JsonBean), e -> LogUtil.log(e.getMessage()));
                    PaySuccessActivity.start((AppCompatActivity) context);
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtil.showToast(msg);
                }
            });
        }
        DialogUtil.show(((AppCompatActivity) context).getSupportFragmentManager(), payHelper);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftCountEvent(GiftCountEvent e) {
        // The event's count replaces giftNum, which is what requestSendGift sends to the server.
        giftNum = e.getCount();
        chooseButton.setText(e.getCount());
    }

    private void dismissNumPopup() {
        if (numPopup != null) {
            numPopup.dismiss();
        }
        numPopup = null;
    }

    /**
     * 重置连击状态
     */
    private void resetComboState() {
        // Undoes showComboView by hiding the combo view and restoring the send group, so the next
        // successful send can open the combo view again.
        comboShowing = false;
        if (sendComboView != null && sendComboView.getVisibility() == View.VISIBLE) {
            sendComboView.setVisibility(View.INVISIBLE);
        }
        setSendGroupVisible(true);
    }

    private void applyThemeColors() {
        // Follows the current screen orientation, not the isPortrait field: portrait gets black
        // balance text and color_21 count text, landscape gets white for both.
        if (ScreenUtils.isPortrait()) {
            coinView.setTextColor(context.getResources().getColor(R.color.black));
            chooseButton.setTextColor(context.getResources().getColor(R.color.color_21));
        } else {
            coinView.setTextColor(context.getResources().getColor(R.color.white));
            chooseButton.setTextColor(context.getResources().getColor(R.color.white));
        }
    }


    private void showNumPopup() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_gift_count_1, null);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // The list is laid out in reverse, so the first count option sits at the bottom next to
        // the choose button.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true));
        GiftCountAdapter giftCountAdapter = new GiftCountAdapter(context, numList);
        // Option taps come back to onItemClick.
        giftCountAdapter.setListener(this);
        recyclerView.setAdapter(giftCountAdapter);

        int menuWidth = DpUtil.dp2px(93.0F);
        int menuHeight = WindowManager.LayoutParams.WRAP_CONTENT;
        // A focusable popup 93dp wide and as tall as its content.
        numPopup = new PopupWindow(rootView, menuWidth, menuHeight, true);
        numPopup.setBackgroundDrawable(ContextCompat.getDrawable(context, ScreenUtils.isPortrait()? R.drawable.bg_live_pc_gift_mul_num_shadow:R.drawable.live_bg_giftnum_80));
        numPopup.setOutsideTouchable(true);

        int xoff = DpUtil.dp2px(50.0F);
        int yoff = DpUtil.dp2px(45.0F);
        // Placed at the bottom-end of the window, 50dp in from the end and 45dp up from the
        // bottom.
        numPopup.showAtLocation(chooseButton, Gravity.END|Gravity.BOTTOM, xoff, yoff);
    }

    /**
     * Sends a running combo: the count is circle-bar taps times the per-send count, so 3 taps with
     * giftNum "10" send 30. It does nothing unless the bar is running, a gift and a listener are
     * set, and giftNum is all digits.
     */
    public void sendComboGift() {
        if (circleBar.isRunning() && currentGift != null && giftListener != null) {
            if(TextFormatUtils.isDigits(giftNum)) {
                int num = circleBar.getClickCount() * Integer.parseInt(giftNum);
                showAllScreenNotice(num);
                giftListener.onSendGift(currentGift, num);
            }
        }
    }

    /**
     * 请求发送礼物
     */
    public void requestSendGift() {
        // Nothing is sent without both a room id and a stream.
        if (TextUtils.isEmpty(liveId) || TextUtils.isEmpty(liveStream)) {
            return;
        }
        if (currentGift != null) {
            if (roomBean != null && currentGift.getMark() == 2 && roomBean.getMyGuardType() != 2) {
                ToastUtil.showToastRes(R.string.guard_gift_tip);
                return;
            }
            // giftNum goes to the server as a string; the last argument marks combo gifts.
            LiveApi.sendGift(liveId, liveStream, currentGift.getId(), giftNum, new BaseCallback() {
                @Override
                public void handleBusinessError(int errno, String errMsg, String[] info) {
                    // errno 0 is success. The first info entry is JSON holding the new coin
                    // balance, the user level and a gift token.
                    if (errno == 0) {
                        //刷新余额
                        if (info.length > 0) {
                            JSONObject obj = JSON.parseObject(info[0]);
                            String coin = obj.getString("coin");
                            UserBean u = UserManager.getInstance().getUserBean();
                            if (u != null) {
                                u.setLevel(obj.getIntValue("level"));
                                u.setCoin(coin);
                            }
                            setCoinText(coin);
                            if (currentGift != null && giftListener != null) {
                                giftListener.onSendGiftToken(currentGift, obj.getString("gifttoken"));
                            }
                            // Only gifts with a combo time open the combo view.
                            if (currentGift != null && currentGift.getComboshowTime() != 0) {
                                showComboView();
                            }
                            onGiftSent();
                        }

                    } else if (errno == 1001) {
                        resetComboState();
                        ToastUtil.showToast(errMsg);
                        if (giftListener != null) {
                            giftListener.onRechargeRequired();
                        }
                    } else {
                        resetComboState();
                        ToastUtil.showToast(errMsg);
                    }
                }
            }, currentGift instanceof ComboGiftBean);
        }
    }

    private void showAllScreenNotice(int num) {
        // Announces to the whole room only when the total reaches the gift's allscreen threshold.
        // For example, with a threshold of 66, a send of 33 stays silent.
        if (num >= currentGift.getAllscreenNum()) {
            ScreenGiftMessage screenGiftMessage = new ScreenGiftMessage();

            screenGiftMessage.setSendUid(UserManager.getInstance().getUid());
            screenGiftMessage.setSendUserName(UserManager.getInstance().getUserBean().getUserNiceName());
            screenGiftMessage.setGiftImg(currentGift.getIcon());
            screenGiftMessage.setGiftNum(num + "");
            screenGiftMessage.setGiftBackground(currentGift.getAllRoomNoticeBg());
            screenGiftMessage.setGiftName(currentGift.getName());
            screenGiftMessage.setAllscreenTime(currentGift.getAllscreenTime());
            // Sent through whichever of the two live activities hosts the panel; any other host
            // skips the notice.
            if (context instanceof XQLiveActivity1) {
                ((XQLiveActivity1) context).sendTargetedMessage(screenGiftMessage);
            } else if (context instanceof LiveAudienceActivity1) {
                ((LiveAudienceActivity1) context).sendTargetedMessage(screenGiftMessage);
            }
        }
    }

    private void showComboView() {
        // Restarts the countdown on every successful send, but changes visibility only the first
        // time.
        circleBar.setProgressTime(currentGift.getComboshowTime());
        if (comboShowing) {
            return;
        }
        comboShowing = true;
        setSendGroupVisible(false);
        if (sendComboView != null && sendComboView.getVisibility() != View.VISIBLE) {
            sendComboView.setVisibility(View.VISIBLE);
        }
    }

    public abstract void onGiftSent();

    @Override
    public void onClickCount(int count) {
        if(TextFormatUtils.isDigits(giftNum)) {
            count = count * Integer.parseInt(giftNum);
        } else {
            return;
        }
        if (currentGift != null && giftListener != null) {
            giftListener.onSendGift(currentGift, count);
        }
        showAllScreenNotice(count);
        resetComboState();
    }

    @Override
    public void onCountChanged(int count) {
        // Each count change updates the preview and sends one more server request.
        giftCountView.setText(ChatMessageHelper.buildSmallDigitsA(count));
        requestSendGift();
    }

    @Override
    public void onItemSelected(GiftBean selectedGift) {
        // Sends any running combo for the previous gift before currentGift changes, so those taps
        // are not lost.
        sendComboGift();
        currentGift = selectedGift;
        resetComboState();
        circleBar.reset();
        // Stays disabled until a gift is picked.
        sendButton.setEnabled(true);

        // 如果当前礼物不需要选择数量，则隐藏数量选择，否则显示数量选择
        if (selectedGift instanceof ComboGiftBean) {
            numList = selectedGift.getChooseNums();
        } else {
            numList = selectedGift.getNumList();
        }

        // The first option becomes the default count. With no options the count is "1", and the
        // choose button and arrow are hidden.
        if (numList != null && numList.size() > 0) {
            selectedNum = numList.get(0);
            // Visibility and background change only when the button was hidden.
            if (chooseButton != null && chooseButton.getVisibility() != View.VISIBLE) {
                chooseButton.setVisibility(View.VISIBLE);
                arrowView.setVisibility(View.VISIBLE);
                sendButton.setBackground(sendBgActive);
            }
        } else {
            selectedNum = "1";
            chooseButton.setVisibility(View.INVISIBLE);
            arrowView.setVisibility(View.INVISIBLE);
            sendButton.setBackground(sendBgInactive);
        }

        // 更新 giftNum 后端赠送 和 UI
        if (!selectedNum.equals(giftNum)) {
            giftNum = selectedNum;
            chooseButton.setText(giftNum);
        }
    }

    /**
     * With consumeFirstLoad, lets a subclass act once on its first load.
     */
    private boolean firstLoad = true;
    private String selectedNum = "1";

    protected boolean consumeFirstLoad() {
        if (firstLoad) {
            firstLoad = false;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onItemClick(String item, int position) {
        // The custom entry opens GiftCountDialog instead of setting a count; onGiftCountEvent is
        // what sets a count from an event.
        if ("自定义".equals(item)) {
            numPopup.dismiss();
            GiftCountDialog.newInstance(((AppCompatActivity) context).getSupportFragmentManager());
        } else {
            // 更新 giftNum 后端赠送 和 UI
            giftNum = item;
            chooseButton.setText(giftNum);
            dismissNumPopup();
        }
    }

    /**
     * Per-send count as text. It is empty until a gift is chosen, and the combo math parses it
     * only when it is all digits.
     */
    private String giftNum = "";

    <T extends GiftBean> void initGiftPages(List<T> giftBeanList) {
        PagedGridAdapter gridAdapter = new PagedGridAdapter<>(context, giftBeanList, isPortrait);
        gridAdapter.setPageListener(this);
        viewPager.setAdapter(gridAdapter);
        // Clears old dots so that calling this again does not stack indicators.
        radioGroup.removeAllViews();
        int count = gridAdapter.getCount();
        for (int i = 0; i < count; i++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.view_gift_indicator, radioGroup, false);
            // Each dot's id is 10000 plus its page index, so page 2 gets 10002.
            radioButton.setId(i + 10000);
            if (i == 0) {
                // The first dot starts checked to match the pager's first page.
                radioButton.setChecked(true);
            }
            radioGroup.addView(radioButton);
        }
    }


    /**
     * 是否显示发送礼物
     */
    public void setSendGroupVisible(boolean visible) {
        // Sets visibility only when it differs. Hidden means INVISIBLE, so the layout keeps its
        // space.
        if (sendGroup != null) {
            if (visible) {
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

    public void setGiftListener(GiftActionListener listener) {
        giftListener = listener;
    }
}
