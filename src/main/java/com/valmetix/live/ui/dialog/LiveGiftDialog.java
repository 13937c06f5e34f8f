/*
 * Hosts two gift pages in a ViewPager, a gift page and a package page, each backed by an
 * AbsGiftViewHolder that is built only when its page is first shown. onViewCreated reads the
 * guard, liveUid and stream arguments that newInstance stores, creates one empty FrameLayout per
 * page, binds a MagicIndicator tab strip to the pager and loads page 0; later page changes go
 * through loadPage. The holders report back through GiftSendCallback: a successful send is
 * forwarded to the host activity's LiveRoomListener, and a recharge request opens a lazily built
 * PayHelper. The host activity must implement LiveRoomListener or attaching fails.
 */
package com.valmetix.live.ui.dialog;

import android.content.Context;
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
import com.valmetix.live.ui.views.AbsGiftViewHolder;
import com.valmetix.live.ui.views.LiveRoomListener;
import com.valmetix.live.ui.views.XQGIftGiftViewHolder;
import com.valmetix.live.ui.views.XQGiftPackageViewHolder;
import com.valmetix.social.pay.PayCallback;
import com.valmetix.social.pay.PayHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class LiveGiftDialog extends AbsDialogFragment implements AbsGiftViewHolder.GiftSendCallback {

    private ViewPager viewPager;
    /**
     * Host activity, set in onAttach; onGiftSuccess forwards sends to it.
     */
    private LiveRoomListener listener;
    private GuardInfo2 guard;
    private String liveUid;
    private String stream;

    private PayHelper payHelper;

    /**
     * Page holders indexed by page position and filled lazily by loadPage; a null entry means that
     * page has not been shown yet.
     */
    private AbsGiftViewHolder[] holders;
    /**
     * One container per page; holders, pageLayouts and the titles array all have two entries, and
     * positions in them must match.
     */
    private List<FrameLayout> pageLayouts;

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_alpha;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_gift_layout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof LiveRoomListener){
            listener = (LiveRoomListener) context;
        }else{
            // Throws during attach, so this dialog can only be shown over an activity that
            // implements LiveRoomListener.
            throw new RuntimeException("not implements ILiveMessage");
        }
    }

    @Override
    public void onDestroy() {
        LiveApi.cancel("getGiftList");
        LiveApi.cancel("getCoin");
        LiveApi.cancel("sendGift");
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if(bundle != null){
            guard = bundle.getParcelable("guard");
            liveUid = bundle.getString("liveUid");
            stream = bundle.getString("stream");
        }

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // With a limit of 1 and only two pages, the pager keeps both pages once they are
        // instantiated.
        viewPager.setOffscreenPageLimit(1);


        holders = new AbsGiftViewHolder[2];

        pageLayouts = new ArrayList<>();
        // The pager only ever shows these empty containers; each holder later attaches its own
        // views into the container at the same index.
        for(int i =0;i<2;i++){
            FrameLayout layout = new FrameLayout(context);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            pageLayouts.add(layout);
        }

        ViewPagerAdapter adapter = new ViewPagerAdapter(pageLayouts);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every selection, including a return to a page already built, goes through
                // loadPage, which reuses the cached holder rather than rebuilding it.
                loadPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.indicator);
        // Tab order must match page order: index 0 is the gift page and index 1 the package page,
        // as loadPage builds them.
        String[] titles = new String[]{ResourceUtils.getString(R.string.live_send_gift), ResourceUtils.getString(R.string.live_send_gift_4)};
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Colors are resolved from the dialog's context field rather than from the context
                // parameter passed in.
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(LiveGiftDialog.this.context, R.color.color_64));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(LiveGiftDialog.this.context, R.color.white));
                colorTransitionPagerTitleView.setText(titles[index]);
                colorTransitionPagerTitleView.setTextSize(13);
                // Tapping a tab only moves the pager; the resulting page selection then triggers
                // loadPage through the page-change listener above.
                colorTransitionPagerTitleView.setOnClickListener(view -> {
                    if(viewPager != null) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setXOffset(DpUtil.dp2px(5.0F));
                linePagerIndicator.setRoundRadius(DpUtil.dp2px(2.0F));
                linePagerIndicator.setColors(ContextCompat.getColor(LiveGiftDialog.this.context, R.color.white));
                return linePagerIndicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Keeps the tab indicator in step with pager scrolling and selection.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, viewPager);
        findViewById(R.id.btn_luck_gift_tip).setOnClickListener(v -> {
            WebViewDialog.showWebDialog(getChildFragmentManager(), AppUrls.luckGiftTipUrl);
        });
        // ViewPager does not report its initial page through onPageSelected, so page 0 is loaded
        // explicitly here.
        loadPage(0);
    }

    private void loadPage(int position){
        AbsGiftViewHolder holder = null;
        // Returns early if called before onViewCreated has built the arrays.
        if(holders == null){
            return;
        }
        // position comes from the pager or the explicit call above, so it is 0 or 1, matching the
        // two-entry array.
        holder = holders[position];
        if(holder == null){
            if(pageLayouts == null || position >= pageLayouts.size()){
                return;
            }
            FrameLayout frameLayout = pageLayouts.get(position);
            if(frameLayout == null){
                return;
            }
            // Only positions 0 and 1 have a holder type; any other position leaves holder null and
            // returns without caching anything.
            if(position == 0){
                holder = new XQGIftGiftViewHolder(context, frameLayout, liveUid, stream, guard);
                holder.setGiftListener(this);
            }
            if(position == 1){
                holder = new XQGiftPackageViewHolder(context, frameLayout, liveUid, stream, guard);
                holder.setGiftListener(this);
            }
            if(holder == null){
                return;
            }
            // Caches the holder before attaching it, so later visits skip construction; for
            // example the first visit to page 1 builds, stores and attaches an
            // XQGiftPackageViewHolder, and the next visit goes straight to onGiftSent.
            holders[position] = holder;
            holder.attachToParent();
        }

        if(holder != null){
            // Runs on every visit to the page, including the first one right after construction.
            holder.onGiftSent();
        }
    }

    public static LiveGiftDialog newInstance(FragmentManager fragmentManager,
                                             GuardInfo2 guardBean,
                                             String liveUid,
                                             String stream){
        LiveGiftDialog fragment = new LiveGiftDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("guard", guardBean);
        bundle.putString("liveUid",liveUid);
        bundle.putString("stream",stream);
        fragment.setArguments(bundle);

        fragment.show(fragmentManager, LiveGiftDialog.class.getSimpleName());
        return fragment;
    }

    @Override
    protected void initWindow(Window window) {
        window.setWindowAnimations(R.style.Anim_bottomToTop400);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onGiftSuccess(GiftBean bean, String giftCount) {
        if(listener != null) {
            listener.onCodeMessage(bean.getType(), giftCount);
        }
    }

    @Override
    public void onRechargeRequested() {

        // The PayHelper and its callback are built on the first recharge request and reused
        // afterwards, so the order prefixes and notify URL are set only once.
        if(payHelper == null) {
            payHelper = new PayHelper(getActivity());
            payHelper.setAliOrderPrefix("Charge.getAliOrder");
            payHelper.setWxOrderPrefix("Charge.getWxOrder");
            payHelper.setAliNotifyUrl(AppUrls.aliNotifyUrl);
            payHelper.setCallback(new PayCallback() {
                @Override
                public void onSuccess(String msg) {
                    if (payHelper != null) {
                        payHelper.refreshBalance();
                    }
                    // Reports the payment on a new thread and handles the result on the main
                    // thread; the subscription is disposed with this dialog's lifecycle, and both
                    // outcomes are only logged.
                    Analytics.report().subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .as(AutoDisposeUtils.autoDisposeLifecycle(LiveGiftDialog.this))
                            .subscribe(LogUtil::log, throwable -> LogUtil.log(throwable.getMessage()));

                    // Starts the success screen right after the report is scheduled, without
                    // waiting for it to complete.
                    PaySuccessActivity.start(getActivity());
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtil.showToast(msg);
                }
            });
        }

        // Shows the payment dialog on every request, reusing the same helper each time.
        DialogUtil.show(getFragmentManager(), payHelper);
    }
}
