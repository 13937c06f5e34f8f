package com.valmetix.main.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.UserManager;
import com.valmetix.common.adapter.ViewPagerAdapter;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.live.ui.views.AbsCommonViewHolder;
import com.valmetix.main.R;
import com.valmetix.main.http.MainApi;
import com.valmetix.main.ui.views.GoodsAddTaoBaoViewHolder;
import com.valmetix.main.ui.views.GoodsAddXcxViewHolder;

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

/**
 * 商品添加
 */
public class GoodsAddActivity extends AbsActivity {

    /**
     * Starts at 1 and is reset in initViews to 1 or 2, depending on the user's Xcx flag.
     */
    private int tabCount = 1;
    /**
     * Its length always equals tabCount, and the navigator's getCount reads it, so the tab strip
     * and pager stay in step.
     */
    private String[] tabTitles;
    /**
     * One empty FrameLayout per tab, used as pager pages and filled lazily by the view holders.
     */
    private List<FrameLayout> pageContainers;
    private MagicIndicator indicator;
    private ViewPager viewPager;
    /**
     * Slot i stays null until page i is first shown, so each holder is built once.
     */
    private AbsCommonViewHolder[] holders;
    /**
     * Controls both whether the second tab exists and whether an underline indicator is drawn.
     */
    private boolean showXcxTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_add;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.ivBack).setOnClickListener(v -> {
            onBackPressed();
        });
        // The number of tabs is decided once per activity instance from the user's setting.
        showXcxTab = UserManager.getInstance().isXcxEnabled();
        if (showXcxTab) {
            tabCount = 2;
            tabTitles = new String[]{ResourceUtils.getString(R.string.goods_add_taobao), ResourceUtils.getString(R.string.goods_add_xcx)};
        } else {
            tabCount = 1;
            tabTitles = new String[]{ResourceUtils.getString(R.string.goods_add_taobao)};
        }
        pageContainers = new ArrayList<>();
        FrameLayout pageContainer;
        for (int i = 0; i < tabCount; i++) {
            pageContainer = new FrameLayout(context);
            pageContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pageContainers.add(pageContainer);
        }
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        if (tabCount > 1) {
            // Keeping tabCount - 1 offscreen pages means every page stays alive (limit 1 with two
            // tabs), so built holders keep their views when swiped away.
            viewPager.setOffscreenPageLimit(tabCount - 1);
        }
        viewPager.setAdapter(new ViewPagerAdapter(pageContainers));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Both swipes and title taps land here, creating the page's holder on first visit
                // and refreshing it on every visit.
                showPage(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // showPage returns early while this array is null, so a page-change callback that fires
        // before this line does nothing.
        holders = new AbsCommonViewHolder[tabCount];
        indicator = findViewById(R.id.indicator);
        // 选项卡
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // The outer activity's context is named explicitly because the method parameter
                // shadows the field.
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(GoodsAddActivity.this.context, R.color.color_96));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(GoodsAddActivity.this.context, R.color.color_32));
                colorTransitionPagerTitleView.setText(tabTitles[index]);
                colorTransitionPagerTitleView.setTextSize(17);
                colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewPager != null) {
                            // index is captured per title, so tapping title 1 selects page 1.
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // With only one tab, returning null leaves no underline under the single title.
                if (!showXcxTab) {
                    return null;
                }
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 18dp line with 2dp corners instead of matching the
                // title width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(DpUtil.dp2px(18));
                linePagerIndicator.setRoundRadius(DpUtil.dp2px(2));
                linePagerIndicator.setColors(ContextCompat.getColor(GoodsAddActivity.this.context, R.color.colorPrimaryMain));
                return linePagerIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers appear only between titles, so they matter only when there are two tabs.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The ColorDrawable has no color set, so it is transparent, and its 30dp intrinsic width
        // acts purely as spacing between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return DpUtil.dp2px(30);
            }
        });
        // Binding keeps the indicator's selection and scroll position in sync with the pager.
        ViewPagerHelper.bind(indicator, viewPager);
        // The page-change listener does not fire for the page that is shown first, so page 0 is
        // built and refreshed explicitly.
        showPage(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MainApi.cancel(" Shop.SetGoods");
    }

    private void showPage(int i) {
        if (holders == null) {
            return;
        }
        // i comes from the pager or from a title index, both below tabCount, so it stays within
        // the holders array.
        AbsCommonViewHolder holder = holders[i];
        if (holder == null) {
            // Guards against a missing or too-short container list.
            if (pageContainers == null || i >= pageContainers.size()) {
                return;
            }
            FrameLayout pageContainer = pageContainers.get(i);
            if (pageContainer == null) {
                return;
            }
            // The page index decides the holder type: 0 gets GoodsAddTaoBaoViewHolder and 1 gets
            // GoodsAddXcxViewHolder.
            if (i == 0) {//淘宝
                holder = new GoodsAddTaoBaoViewHolder(context, pageContainer);
            } else if (i == 1) {//小程序
                holder = new GoodsAddXcxViewHolder(context, pageContainer);
            }
            // Any other index leaves holder null; nothing is cached, so a later call retries.
            if (holder == null) {
                return;
            }
            // The holder is cached before attaching, so later selections skip creation and only
            // refresh.
            holders[i] = holder;
            holder.attachToParent();
        }
        // Runs on every show, including right after creation, so a page reloads each time it is
        // selected.
        holder.onRefresh();
    }
}
