/*
 * Runs a bottom-docked dialog for a login-star event in a live room. It asks the server for the
 * current event, then shows either a gift picker with a countdown or the list of winners. While
 * the event runs, the confirm button sends the chosen gift and passes the returned token to the
 * host activity through LiveRoomListener. It then shows a sent tip briefly, and error code 1001
 * opens a recharge dialog instead. When the countdown reaches zero it tells the server the event
 * is over and loads the results a second later; pending main-thread tasks are removed in
 * onDestroyView.
 */
package com.valmetix.live.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.util.LogUtil;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.PaySuccessActivity;
import com.valmetix.common.analytics.Analytics;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.cache.JsonUtils;
import com.valmetix.common.config.AppUrls;
import com.valmetix.common.dialog.DialogUtil;
import com.valmetix.live.GridItemDecoration;
import com.valmetix.live.R;
import com.valmetix.live.bean.GiftInfo;
import com.valmetix.live.bean.StarAwardRecord;
import com.valmetix.live.bean.StarStatus;
import com.valmetix.live.http.LiveNetManager;
import com.valmetix.live.ui.views.LiveRoomListener;
import com.valmetix.network.exception.ApiException;
import com.valmetix.social.pay.PayCallback;
import com.valmetix.social.pay.PayHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class LoginStarDialog extends AbsDialogFragment implements View.OnClickListener {
    /**
     * Event entry passed in by newInstance; its live id keys every request in this dialog.
     */
    private StarStatus entryInfo;
    private String liveUid;
    private RecyclerView giftList;
    private RecyclerView resultList;
    private ConstraintLayout giftSelectLayout;
    private ConstraintLayout resultLayout;
    private TextView emptyTip;
    private Group giftSendTipGroup;
    /**
     * Pending task that hides the sent-gift tip; kept so a newer send or view teardown can cancel
     * it.
     */
    private Runnable hideTipRunnable;
    /**
     * Pending task that loads results after the countdown ends; kept for the same cancellation.
     */
    private Runnable countdownRunnable;
    /**
     * Gifts parsed from the event info; null until that reply arrives, and onClick does nothing
     * while it is null or empty.
     */
    private List<GiftInfo> gifts;
    /**
     * The host activity when it implements LiveRoomListener, set in onAttach; otherwise null, and
     * gift sends then notify no host.
     */
    private LiveRoomListener dialogListener;

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_alpha;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_login_star_active;
    }

    /**
     * Result panel showing only the empty tip, used when the winners list is empty.
     */
    public void showEmptyState() {
        resultLayout.setVisibility(View.VISIBLE);
        emptyTip.setVisibility(View.VISIBLE);
        resultList.setVisibility(View.GONE);
        giftSelectLayout.setVisibility(View.GONE);
    }

    public void showResultState() {
        resultLayout.setVisibility(View.VISIBLE);
        resultList.setVisibility(View.VISIBLE);
        giftSelectLayout.setVisibility(View.GONE);
        emptyTip.setVisibility(View.GONE);
    }

    /**
     * Hides both result views and shows the gift picker; used only while the event still has time
     * left.
     */
    public void showSelectGiftState() {
        giftSelectLayout.setVisibility(View.VISIBLE);
        emptyTip.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);
        resultList.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments or an entry the views are never bound and no request runs, so the
        // layout stays as inflated.
        if (args == null) {
            return;
        }
        entryInfo = (StarStatus) args.getSerializable("loginstarentryinfo");
        liveUid = (String) args.getSerializable("liveUid");
        args.getString("stream");
        if (entryInfo == null) {
            return;
        }

        // 礼物列表
        giftList = (RecyclerView) findViewById(R.id.rv_gift);
        // 结果列表
        resultList = (RecyclerView) findViewById(R.id.rv_result_user_list);
        giftSelectLayout = (ConstraintLayout) findViewById(R.id.cl_select_gift);
        resultLayout = (ConstraintLayout) findViewById(R.id.cl_login_star_result);
        emptyTip = (TextView) findViewById(R.id.tv_empty_tip);
        // 送礼提醒
        giftSendTipGroup = (Group) findViewById(R.id.group_gift_send_tip);
        TextView tvName = (TextView) findViewById(R.id.tv_name);
        ImageView ivAvatar = (ImageView) findViewById(R.id.iv_avatar);
        TextView countDown = (TextView) findViewById(R.id.tv_count_down);
        TextView tvSendGift = (TextView) findViewById(R.id.tv_confirm_send);
        tvSendGift.setOnClickListener(this);
        giftList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Item gaps scale with the screen, e.g. on a 1080x1920 screen both are 14 px (14.04 and
        // 14.4 truncated).
        giftList.addItemDecoration(new GridItemDecoration((int) (ScreenUtils.getScreenWidth() * 0.013), (int) (ScreenUtils.getScreenHeight() * 0.0075), false));
        resultList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        resultList.addItemDecoration(new GridItemDecoration(0, DpUtil.dp2px(15.0F), false));
        // Requests run under AutoDispose bound to this fragment's lifecycle, so their callbacks
        // stop once it ends.
        LiveNetManager.getLoginStarInfo(liveUid, String.valueOf(entryInfo.getLiveId()))
                .as(AutoDisposeUtils.autoDisposeLifecycle(this))
                .subscribe((s) -> {
                    // A literal empty array means there is no running event, so the winners are
                    // shown instead.
                    if ("[]".equals(s)) {
                        loadResultList();
                        return;
                    }

                    JSONObject obj = new JSONObject(s);
                    String name = obj.getString("name");
                    String num = obj.getString("num");
                    String avatar = obj.getString("avatar");
                    int seconds = obj.getInt("seconds");
                    // An event with no time left also goes straight to the results.
                    if (seconds <= 0) {
                        loadResultList();
                        return;
                    }
                    this.showSelectGiftState();

                    tvName.setText(String.format("%s x%s", name, num));
                    ImageLoader.load((Object) avatar, ivAvatar);
                    startCountdown(countDown, seconds);
                    // The gift list arrives as a JSON string inside the object; a null parse
                    // becomes an empty list.
                    String jsonList = obj.getString("sendgift_info");
                    this.gifts = JsonUtils.parseList(jsonList, GiftInfo.class);
                    if (this.gifts == null) {
                        this.gifts = new ArrayList<>();
                    }
                    giftList.setAdapter(new GiftSelectAdapter(this,
                            requireContext(),
                            R.layout.item_login_star_gift,
                            this.gifts));
                }, (e) -> ToastUtil.showToast(e.getMessage()));
    }

    /**
     * Counts down to zero, then ends the event on the server and schedules the result load.
     * intervalRange emits 1 to seconds, the first after one second and then one per second.
     * doOnSubscribe writes the starting time so the label is filled during that first second. The
     * subscribeOn nearest the source sets the subscription thread, so this first write happens on
     * the main thread, and observeOn brings every tick back to it.
     */
    private void startCountdown(TextView countDown, int seconds) {
        // 倒计时
        Observable.intervalRange(1, seconds, 1, 1, TimeUnit.SECONDS)
                .doOnSubscribe(sub -> {
                    // Minutes are taken modulo 60, so whole hours are dropped: 3700 seconds shows
                    // 01:40.
                    int minute = seconds / 60;
                    minute %= 60;
                    int second = seconds % 60;
                    countDown.setText(String.format(Locale.getDefault(), "剩余时间  %02d:%02d", minute, second));
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(t -> seconds - t)
                .filter(t -> t != null && t >= 0)
                .flatMap(t -> {
                    // Each tick t has become the time left, e.g. seconds = 90 gives 89 down to 0;
                    // positive values pass through unchanged.
                    if (t > 0) {
                        return Observable.just(t);
                    } else {
                        // At zero the finish request runs and its reply is swapped for the 0, so
                        // the subscriber sees 0 only after that call succeeds; if it fails, the
                        // error toast shows instead.
                        return LiveNetManager.finishLoginStar(entryInfo.getLiveId())
                                .map(s -> t);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposeUtils.autoDisposeLifecycle(this))
                .subscribe((time) -> {
                    int leftTime = time.intValue();
                    if (leftTime > 0) {
                        int minute = leftTime / 60;
                        minute %= 60;
                        int second = leftTime % 60;
                        countDown.setText(String.format(Locale.getDefault(), "剩余时间  %02d:%02d", minute,
                                second));
                    } else {
                        // Any pending load is removed before a new one is posted, so at most one
                        // is queued.
                        if (countdownRunnable != null) {
                            ThreadUtils.getMainHandler().removeCallbacks(countdownRunnable);
                            countdownRunnable = null;
                        }
                        // Loads the winners one second after the finish call returns.
                        countdownRunnable = () -> loadResultList();
                        ThreadUtils.getMainHandler().postDelayed(countdownRunnable, 1000);
                    }
                }, (e) -> ToastUtil.showToast(e.getMessage()));
    }

    /**
     * Fetches the winners; a null or empty list shows the empty state, otherwise the list goes
     * into PrizeWinnerAdapter.
     */
    private void loadResultList() {
        LiveNetManager.getLoginStarResult(liveUid, String.valueOf(entryInfo.getLiveId()))
                .as(AutoDisposeUtils.autoDisposeLifecycle(this))
                .subscribe((s) -> {
                    List<StarAwardRecord> list = JsonUtils.parseList(s, StarAwardRecord.class);
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    if (list.isEmpty()) {
                        showEmptyState();
                    } else {
                        this.showResultState();
                        // 获奖名单
                        resultList.setAdapter(new PrizeWinnerAdapter(this,
                                requireContext(),
                                R.layout.item_login_star_result_show,
                                list));
                    }
                }, (e) -> ToastUtil.showToast(e.getMessage()));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements LiveRoomListener is kept; other hosts leave dialogListener
        // null.
        if (context instanceof LiveRoomListener) {
            this.dialogListener = (LiveRoomListener) context;
        }
    }

    /**
     * Index of the gift sent on confirm; starts at the first gift, and this class never reassigns
     * it.
     */
    int selectedIndex = 0;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm_send) {
            // No request is made before the gift list has loaded, or when it is empty.
            if (this.gifts == null || this.gifts.isEmpty()) {
                return;
            }
            GiftInfo info = this.gifts.get(selectedIndex);
            // The reply is an array of strings; null or empty ones are dropped, so arr[0] below
            // always exists.
            LiveNetManager.sendLoginStarGift(liveUid, String.valueOf(entryInfo.getLiveId()), info.getGiftId(), info.getGiftNum())
                    .filter((r) -> r != null && r.length != 0)
                    .as(AutoDisposeUtils.autoDisposeLifecycle(this))
                    .subscribe((arr) -> {
                        // The first element is a JSON object holding the gift token.
                        JSONObject obj = new JSONObject(arr[0]);
                        String token = obj.getString("gifttoken");
                        if (this.dialogListener != null) {
                            // Reports the send to the host with fixed arguments 0 and 2, the token
                            // and the gift count, where an empty count stands as 1.
                            this.dialogListener.onGiftCount(
                                    0,
                                    token,
                                    2,
                                    TextUtils.isEmpty(info.getGiftNum()) ? 1 : Integer.parseInt(info.getGiftNum()));
                        }
                        // The tip stays for three seconds; a repeat send cancels the older hide
                        // task, so the newest tip gets its full three seconds.
                        giftSendTipGroup.setVisibility(View.VISIBLE);
                        if (hideTipRunnable != null) {
                            ThreadUtils.getMainHandler().removeCallbacks(hideTipRunnable);
                            hideTipRunnable = null;
                        }
                        hideTipRunnable = () -> {
                            if (giftSendTipGroup != null) {
                                giftSendTipGroup.setVisibility(View.GONE);
                            }
                        };
                        ThreadUtils.getMainHandler().postDelayed(hideTipRunnable, 3000);
                    }, (e) -> {
                        ToastUtil.showToast(e.getMessage());
                        // 1001 需要充值
                        if (e instanceof ApiException) {
                            // Every error shows its message; only an ApiException with that code
                            // opens the pay dialog.
                            if (((ApiException) e).getCode() == 1001) {
                                showPayDialog();
                            }
                        }
                    });
        }
    }

    private PayHelper payHelper;

    /**
     * PayHelper is built once, with its Ali and Wx order prefixes and the Ali notify URL, and
     * reused for later recharge prompts.
     */
    private void showPayDialog() {
        if (payHelper == null) {
            payHelper = new PayHelper(getActivity());
            payHelper.setAliOrderPrefix("Charge.getAliOrder");
            payHelper.setWxOrderPrefix("Charge.getWxOrder");
            payHelper.setAliNotifyUrl(AppUrls.ALI_NOTIFY_URL);
            payHelper.setCallback(new PayCallback() {
                @Override
                public void onSuccess(String msg) {
                    // On success the balance is refreshed, a report is sent whose result is only
                    // logged, and the pay-success screen opens.
                    if (payHelper != null) {
                        payHelper.refreshBalance();
                    }
                    Analytics.report()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .as(AutoDisposeUtils.autoDisposeLifecycle(LoginStarDialog.this))
                            .subscribe(LogUtil::log, (ex) -> LogUtil.log(ex.getMessage()));
                    PaySuccessActivity.start(LoginStarDialog.this.getActivity());
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtil.showToast(msg);
                }
            });
        }
        DialogUtil.show(getFragmentManager(), payHelper);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending tip and result tasks are removed so they do not run after the view is gone.
        if (hideTipRunnable != null) {
            ThreadUtils.getMainHandler().removeCallbacks(hideTipRunnable);
            hideTipRunnable = null;
        }
        if (countdownRunnable != null) {
            ThreadUtils.getMainHandler().removeCallbacks(countdownRunnable);
            countdownRunnable = null;
        }
    }

    /**
     * The keys must match those read in onActivityCreated; the dialog is shown at once.
     */
    public static LoginStarDialog newInstance(FragmentManager fragmentManager, String anchorId, String stream, StarStatus obj) {
        LoginStarDialog dialog = new LoginStarDialog();
        Bundle args = new Bundle();
        args.putString("liveUid", anchorId);
        args.putString("stream", stream);
        args.putSerializable("loginstarentryinfo", obj);
        dialog.setArguments(args);
        dialog.show(fragmentManager, LoginStarDialog.class.getSimpleName());
        return dialog;
    }

    @Override
    protected void initWindow(Window window) {
        // Docks at the bottom end at full screen width with content height, entering with the
        // bottom-to-top animation.
        window.setWindowAnimations(R.style.Anim_bottomToTop300);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM | Gravity.END;
        window.setAttributes(params);
    }
}
