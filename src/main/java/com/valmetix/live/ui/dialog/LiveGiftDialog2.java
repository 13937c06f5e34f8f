/*
 * Bottom sheet in the live room with two pages: gifts to buy (page 0) and the user's package (page
 * 1). Each page's holder is built only when that page is first shown and refreshed on every later
 * selection. The holders report back through GiftActionListener. Sends go on to the hosting
 * activity, which must be a LiveRoomListener. A recharge request opens a payment flow that is
 * built once and then reused. When the dialog closes, both holders are told to send any pending
 * combo gift.
 */
package com.valmetix.live.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.util.LogUtil;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.PaySuccessActivity;
import com.valmetix.common.adapter.ViewPagerAdapter;
import com.valmetix.common.analytics.Analytics;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.config.AppUrls;
import com.valmetix.common.dialog.DialogUtil;
import com.valmetix.common.model.GiftBean;
import com.valmetix.live.R;
import com.valmetix.live.bean.GuardInfo2;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.ui.views.AbsGiftViewHolder1;
import com.valmetix.live.ui.views.LiveRoomListener;
import com.valmetix.live.ui.views.XQGIftGiftViewHolder1;
import com.valmetix.live.ui.views.XQGiftPackageViewHolder1;
import com.valmetix.social.pay.PayCallback;
import com.valmetix.social.pay.PayHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/*
    直播间内礼物选择
*/
public class LiveGiftDialog2 extends AbsDialogFragment implements AbsGiftViewHolder1.GiftActionListener {

    /**
     * Background view; its color is chosen in onViewCreated by screen orientation.
     */
    private RelativeLayout rootLayout;
    private ViewPager viewPager;
    /**
     * Indexed by page position. An entry stays null until that page is first selected.
     */
    private AbsGiftViewHolder1[] holders;
    /**
     * Empty containers, one per page, that the holders attach their views to.
     */
    private List<FrameLayout> pageViews;
    private String liveUid;
    private String stream;
    private GuardInfo2 guard;
    /**
     * Set in onAttach; every send callback is forwarded to it.
     */
    private LiveRoomListener liveListener;

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_alpha;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_gift_layout_1;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement LiveRoomListener. Any other host fails at attach time,
        // before the dialog shows.
        if (!(context instanceof LiveRoomListener) ) {
            throw new RuntimeException("not implements ILiveMessage");
        }
        liveListener = (LiveRoomListener)context;
    }

    /**
     * Cancels the gift list, coin and send requests by tag so none of them is still pending after
     * the dialog is destroyed.
     */
    @Override
    public void onDestroy() {
        LiveApi.cancel("getGiftList");
        LiveApi.cancel("getCoin");
        LiveApi.cancel("sendGift");
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Nothing has been built if the view was never created. Pages that were never opened have
        // no holder and are skipped.
        if (holders == null) return;
        if (holders[0] != null) {
            holders[0].sendComboGift();
        }
        if (holders[1] != null) {
            holders[1].sendComboGift();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments leave guard, liveUid and stream null; they are passed to the holders
        // as they are.
        Bundle bundle = getArguments();
        if (bundle != null) {
            guard = bundle.getParcelable("guard");
            liveUid = bundle.getString("liveUid");
            stream = bundle.getString("stream");
        }
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_bg);
        // There are only two pages, so a limit of 1 keeps the other page alive instead of
        // rebuilding it on each swipe.
        viewPager.setOffscreenPageLimit(1);
        holders = new AbsGiftViewHolder1[2];
        pageViews = new ArrayList<>();
        // Portrait uses a white background and landscape a dark one. The tab colors below switch
        // the same way.
        rootLayout.setBackgroundColor(context.getResources().getColor(ScreenUtils.isPortrait() ? R.color.white : R.color.color_F5121001));
        // The page count of 2 here must match the size of holders and the two titles.
        for (int i = 0; i < 2; i++) {
            FrameLayout frameLayout = new FrameLayout(context);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pageViews.add(frameLayout);
        }
        viewPager.setAdapter(new ViewPagerAdapter(pageViews));
        // Only page selection matters. Scroll progress is handled by the indicator binding further
        // down.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        MagicIndicator indicator = (MagicIndicator) findViewById(R.id.indicator);
        // The title order must match the page order: index 0 is the gift page, index 1 the package
        // page.
        String[] titles = new String[]{ResourceUtils.getString(R.string.live_send_gift), ResourceUtils.getString(R.string.live_send_gift_4)};
        CommonNavigator commonNavigator = new CommonNavigator(this.context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(LiveGiftDialog2.this.context, R.color.color_99));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(LiveGiftDialog2.this.context, ScreenUtils.isPortrait() ? R.color.color_21 : R.color.white));
                colorTransitionPagerTitleView.setText(titles[index]);
                colorTransitionPagerTitleView.setTextSize(13);
                // Tapping a tab moves the pager; the page listener then runs selectPage.
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The underline is as wide as the title text, inset 5 dp and rounded 2 dp.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setXOffset(DpUtil.dp2px(5.0F));
                linePagerIndicator.setRoundRadius(DpUtil.dp2px(2.0F));
                linePagerIndicator.setColors(ContextCompat.getColor(LiveGiftDialog2.this.context, ScreenUtils.isPortrait() ? R.color.color_FFB93B : R.color.white));
                return linePagerIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Keeps the tab strip in step with the pager's scrolling and selection in both directions.
        ViewPagerHelper.bind(indicator, viewPager);
        // The page listener does not fire for the page shown at first, so page 0 is set up by
        // hand.
        selectPage(0);
    }

    // Creates the page's holder on first selection, then refreshes it
    private void selectPage(final int position) {
        if (holders == null) {
            return;
        }
        // The holders are typed by position: 0 is the gift page, 1 the package page. Any other
        // position builds nothing.
        AbsGiftViewHolder1 holder = holders[position];
        if (holder == null) {
            if (pageViews != null && position < pageViews.size()) {
                FrameLayout frameLayout = pageViews.get(position);
                if (frameLayout == null) return;
                if (position == 0) {
                    holder = new XQGIftGiftViewHolder1(context, frameLayout, liveUid, stream, guard);
                    holder.setGiftListener(this);
                }
                if (position == 1) {
                    holder = new XQGiftPackageViewHolder1(context, frameLayout, liveUid, stream, guard);
                    holder.setGiftListener(this);
                }
                // Stops when no holder was built for this position, so nothing is stored or
                // attached.
                if (holder == null) return;
                holders[position] = holder;
                holder.attachToParent();
            }
        }
        // Runs on every selection, including the first, so a page that has been seen before gets
        // refreshed when it comes back.
        if (holder != null) {
            holder.onGiftSent();
        }
    }

    /**
     * Puts guard, liveUid and stream under the keys that onViewCreated reads, then shows the
     * dialog under its simple class name.
     */
    public static LiveGiftDialog2 newInstance(FragmentManager fragmentManager, GuardInfo2 guard, String liveUid, String stream) {
        LiveGiftDialog2 dialog = new LiveGiftDialog2();
        Bundle bundle = new Bundle();
        bundle.putParcelable("guard", guard);
        bundle.putString("liveUid", liveUid);
        bundle.putString("stream", stream);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, LiveGiftDialog2.class.getSimpleName());
        return dialog;
    }

    /**
     * Full width, as tall as its content, and docked to the bottom with a slide-up animation.
     */
    @Override
    protected void initWindow(Window window) {
        window.setWindowAnimations(R.style.Anim_bottomToTop400);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
    /**
     * Built on the first recharge request and kept for the rest of the dialog's life.
     */
    private PayHelper chargeDialog;

    /**
     * Passes the gift's type and the token straight to the room listener.
     */
    @Override
    public void onSendGiftToken(GiftBean gift, String token) {
        if (liveListener != null) {
            liveListener.onCodeMessage(gift.getType(), token);
        }
    }

    @Override
    public void onSendGift(GiftBean gift, int giftNum) {
        if (liveListener != null) {
            // A user with no guard info is sent as guard type 0.
            int myGuardType = 0;
            if (guard != null) {
                myGuardType = guard.getMyGuardType();
            }
            liveListener.onSeatEvent(gift, giftNum, myGuardType);
        }
    }


    /**
     * The pay settings and callback are set once, when the helper is built. Each later request
     * only shows the charge dialog again with the same helper.
     */
    @Override
    public void onRechargeRequired() {
        if (chargeDialog == null) {
            chargeDialog = new PayHelper(getActivity());
            chargeDialog.setAliOrderPrefix("Charge.getAliOrder");
            chargeDialog.setWxOrderPrefix("Charge.getWxOrder");
            chargeDialog.setAliNotifyUrl(AppUrls.ALI_NOTIFY_URL);
            chargeDialog.setCallback(new PayCallback() {
                @Override
                public void onSuccess(String des) {
                    // After a successful payment, the balance is refreshed first.
                    if (chargeDialog != null) {
                        chargeDialog.refreshBalance();
                    }
                    // The analytics report runs on a new thread and its result comes back on the
                    // main thread. It is disposed with this dialog's lifecycle. Results and errors
                    // are only logged, so a failed report does not change the payment outcome.
                    Analytics.report().subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(AutoDisposeUtils.autoDisposeLifecycle(LiveGiftDialog2.this)).subscribe(LogUtil::log, e-> LogUtil.log(e.getMessage()));
                    PaySuccessActivity.start(getActivity());
                }

                @Override
                public void onFailure(String message) {
                    ToastUtil.showToast(message);
                }
            });
        }
        DialogUtil.showChargeDialog(getFragmentManager(), chargeDialog);
    }

}
