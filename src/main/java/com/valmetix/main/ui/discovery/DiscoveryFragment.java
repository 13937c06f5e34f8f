/*
 * Builds the two-tab discovery screen: a MagicIndicator tab strip above a ViewPager that holds two
 * VideoListFragment pages. The first page is built with isHot true and the second with false. Both
 * the navigator adapter and the pager adapter read the same pages list for their counts.
 * ViewPagerHelper.bind keeps the indicator in step with pager scrolling. The second tab is guarded
 * by UserManager.needLogin() on title clicks and again on page selection. When this fragment
 * becomes visible while resumed, it asks each page to refreshIfVisible, and each page checks its
 * own visibility before reloading.
 */
package com.valmetix.main.ui.discovery;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.blankj.utilcode.util.BarUtils;
import com.valmetix.base.util.ClickGuard;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsFragment;
import com.valmetix.common.UserManager;
import com.valmetix.common.custom.LinearGradientIndicator;
import com.valmetix.main.R;
import com.valmetix.main.custom.MainHomePagerTitleView;
import com.valmetix.main.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class DiscoveryFragment extends AbsFragment {

    private MagicIndicator indicator;
    private ViewPager viewPager;
    /**
     * getTitleView indexes this array with positions up to pages.size() - 1, so it needs at least
     * as many entries as pages.
     */
    private String[] titles = new String[]{"热门", "关注"};
    /**
     * The single source of page instances for both adapters; its order defines the tab mapping (0
     * = isHot list, 1 = the other list).
     */
    private List<VideoListFragment> pages = new ArrayList<>();

    public static DiscoveryFragment newInstance() {
        return new DiscoveryFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_find;
    }

    @Override
    protected void initView() {
        indicator = (MagicIndicator) findViewById(R.id.indicator);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) indicator.getLayoutParams();
        // The indicator's top margin is set at runtime from BarUtils.getStatusBarHeight(), replacing any top margin from
        // the layout.
        params.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
        indicator.setLayoutParams(params);

        // Order matters: the login checks below treat index 1 as the non-hot list.
        pages.add(VideoListFragment.newInstance(true));
        pages.add(VideoListFragment.newInstance(false));

        CommonNavigator commonNavigator = new CommonNavigator(requireContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                MainHomePagerTitleView pagerTitleView = new MainHomePagerTitleView(context);
                pagerTitleView.setNormalColor(Color.parseColor("#1C4866"));
                pagerTitleView.setSelectedColor(Color.parseColor("#0E2433"));
                pagerTitleView.setText(titles[index]);
                // Tapping tab 1 does nothing when needLogin() returns true. Any other tap, or tab
                // 1 after login, moves the pager to that index.
                pagerTitleView.setOnClickListener(v -> {
                    if (viewPager != null) {
                        if (index == 1) {
                            if (UserManager.getInstance().needLogin()) {
                                return;
                            }
                        }
                        viewPager.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinearGradientIndicator indicator = new LinearGradientIndicator(context);
                indicator.setLineWidth(DpUtil.dp2px(22.0F));
                indicator.setMode(2);
                indicator.setRoundRadius(DpUtil.dp2px(2.0F));
                indicator.setYOffset(DpUtil.dp2px(1.0F));
                indicator.setColors(Color.parseColor("#ffffb93b"), Color.parseColor("#fffed32e"));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);

        // getItem hands back the prebuilt instances from pages instead of creating new fragments,
        // so the same VideoListFragment objects receive refreshIfVisible calls.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public Fragment getItem(int i) {
                return pages.get(i);
            }
        });

        // Swiping reaches page 1 without going through the title click handler. This listener
        // covers that path by snapping back to page 0 while needLogin() is true.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 1) {
                    if (UserManager.getInstance().needLogin()) {
                        viewPager.setCurrentItem(0);
                    }
                }
            }
        });

        // The upload button passes three gates in order: ClickGuard throttling, a non-null host
        // activity, and login. Only then does it call onFailure() on the host, which is cast to
        // MainActivity.
        findViewById(R.id.iv_upload_video).setOnClickListener(v -> {
            if (!ClickGuard.isClickAllowed()) {
                return;
            }
            if (getActivity() == null) {
                return;
            }
            if (UserManager.getInstance().needLogin()) {
                return;
            }
            ((MainActivity) getActivity()).onFailure();
        });
    }

    /**
     * Each page's refreshIfVisible repeats the visible-and-resumed check for itself, so this loop
     * reloads only the page the user can actually see.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            for (int i = 0; i < pages.size(); i++) {
                pages.get(i).refreshIfVisible();
            }
        }
    }

}
