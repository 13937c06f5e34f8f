/*
 * Screen with two ranking pages that are switched by a tab strip. The ViewPager and the
 * MagicIndicator navigator are built from parallel arrays: fragments feed the pager and titles
 * feed the tabs. ViewPagerHelper.bind makes the indicator follow pager swipes, and tapping a tab
 * moves the pager to that page.
 */
package com.valmetix.main.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.BarUtils;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.custom.BordPagerTitleView;
import com.valmetix.common.custom.LinearGradientIndicator;
import com.valmetix.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class RankingActivity extends AbsActivity {

    private ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_list;
    }

    @Override
    public void initViews(){
        final ViewGroup container = findViewById(R.id.container);
        // Pushes the content down by the status bar height.
        container.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        viewPager = findViewById(R.id.viewPager);
        // titles and fragments must keep the same length and order, because the tab strip counts
        // titles while the pager counts fragments, so tab i shows fragments[i].
        final String[] titles = new String[]{StringUtils.getString(R.string.main_list_profit), StringUtils.getString(R.string.main_list_contribute)};
        // The fragments are created once here, and getItem returns these same instances rather
        // than building new ones.
        final Fragment[] fragments = new Fragment[]{new FollowListFragment(), new RecommendListFragment()};
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments[i];
            }
            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        // MagicIndicator
        MagicIndicator indicator = findViewById(R.id.indicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override public int getCount() {
                return titles.length;
            }

            @Override public IPagerTitleView getTitleView(Context context, final int index) {
                BordPagerTitleView titleView = new BordPagerTitleView(context);
                // Normal and selected colors are the same, so text color does not mark the current
                // tab; only the gradient indicator does.
                titleView.setNormalColor(Color.parseColor("#0E2433"));
                titleView.setSelectedColor(Color.parseColor("#0E2433"));
                titleView.setText(titles[index]);
                titleView.setTextSize(15);
                titleView.setOnClickListener(v -> {
                    // Sets the page that matches the tapped tab's index.
                    if (viewPager != null) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override public IPagerIndicator getIndicator(Context context) {
                LinearGradientIndicator indicator = new LinearGradientIndicator(context);
                indicator.setMode(1);
                // Corner radius of 2dp, converted to pixels for the indicator bar.
                indicator.setRoundRadius(DpUtil.dp2px(2.0F));
                indicator.setGradientColors(Color.WHITE, Color.parseColor("#47B1FD"));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so that page scrolls and page changes move it; tab
        // clicks alone would not keep it in sync with swipes.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(indicator, viewPager);
    }
}
