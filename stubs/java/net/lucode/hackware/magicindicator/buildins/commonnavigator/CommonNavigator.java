// Stand-in for MagicIndicator's (net.lucode.hackware.magicindicator, not served here) CommonNavigator:
// a row of tab titles from a CommonNavigatorAdapter with an indicator drawn behind them. It follows
// the pager: the selected title gets onSelected and the others onDeselected, while the pager scrolls
// the two titles involved get onLeave / onEnter, and the indicator is given the titles' places and
// the scroll position. Without adjust mode the row scrolls sideways to keep the selected title in
// view; in adjust mode the titles share the width equally.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's CommonNavigator, this stub has no notifyDataSetChanged and no skim-over,
 * pivot-scroll, follow-touch or padding settings. The tabs are built only on attach, setAdapter
 * while attached and setAdjustMode while attached, so changing the tabs means calling setAdapter
 * again.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private final LinearLayout titleContainer;
    private final FrameLayout indicatorContainer;
    private final FrameLayout content;
    private HorizontalScrollView scrollView;
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private boolean adjustMode;
    private boolean attached;
    private int totalCount;
    private int currentIndex;
    private int lastPosition = -1;
    private float lastOffset;
    private boolean scrollPending;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    private final List<PositionData> positions = new ArrayList<>();

    public CommonNavigator(Context context) {
        super(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer = new FrameLayout(context);
        content = new FrameLayout(context);
        // The indicator is drawn first, so the titles sit over it.
        content.addView(indicatorContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(titleContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        placeContent();
    }

    /** The adapter that gives the titles and the indicator; the tabs are built from it. */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (attached) {
            build();
        }
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    /** True: the titles share the width equally and nothing scrolls. */
    public void setAdjustMode(boolean adjustMode) {
        // A change here rebuilds the tabs at once when attached, while the library's setAdjustMode
        // only stores the flag, which takes effect when the navigator is next built.
        if (this.adjustMode != adjustMode) {
            this.adjustMode = adjustMode;
            placeContent();
            if (attached) {
                build();
            }
        }
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    /** The row that holds the title views. */
    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    /** The title view of tab {@code index}, or null before the tabs are built. */
    public IPagerTitleView getPagerTitleView(int index) {
        if (index < 0 || index >= titleContainer.getChildCount()) {
            return null;
        }
        return (IPagerTitleView) titleContainer.getChildAt(index);
    }

    public IPagerIndicator getPagerIndicator() {
        return indicator;
    }

    private void placeContent() {
        removeAllViews();
        if (scrollView != null) {
            scrollView.removeAllViews();
        }
        if (adjustMode) {
            scrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    private void build() {
        titleContainer.removeAllViews();
        indicatorContainer.removeAllViews();
        indicator = null;
        positions.clear();
        totalCount = adapter != null ? adapter.getCount() : 0;
        if (adapter == null) {
            return;
        }
        if (currentIndex >= totalCount) {
            currentIndex = Math.max(0, totalCount - 1);
        }
        for (int i = 0; i < totalCount; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (!(title instanceof View)) {
                continue;
            }
            LinearLayout.LayoutParams lp;
            if (adjustMode) {
                lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            } else {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            titleContainer.addView((View) title, lp);
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        applySelection();
        if (indicator != null) {
            indicator.onPageSelected(currentIndex);
            indicator.onPageScrolled(currentIndex, 0f, 0);
        }
        scrollPending = true;
        requestLayout();
    }

    private void applySelection() {
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == currentIndex) {
                title.onSelected(i, totalCount);
            } else {
                title.onDeselected(i, totalCount);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) v;
                data.mContentLeft = m.getContentLeft();
                data.mContentTop = m.getContentTop();
                data.mContentRight = m.getContentRight();
                data.mContentBottom = m.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            positions.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(new ArrayList<>(positions));
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                // Places the indicator under the current title now that the titles have places.
                indicator.onPageScrolled(currentIndex, 0f, 0);
            }
        }
        if (changed || scrollPending) {
            scrollPending = false;
            scrollToIndex(currentIndex, false);
        }
    }

    private void scrollToIndex(int index, boolean smooth) {
        if (scrollView == null || index < 0 || index >= positions.size()) {
            return;
        }
        int target = positions.get(index).horizontalCenter() - scrollView.getWidth() / 2;
        if (smooth) {
            scrollView.smoothScrollTo(target, 0);
        } else {
            scrollView.scrollTo(target, 0);
        }
    }

    /**
     * The library by default also scrolls the title row along with the pager's drag. This stub
     * moves the row only in onPageSelected, with a smooth scroll, and after a layout, with a jump.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter == null) {
            return;
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = titleContainer.getChildCount();
        if (position < 0 || position >= count) {
            return;
        }
        if (positionOffset == 0f) {
            // At rest: the page's own title is fully entered, every other one fully left.
            for (int i = 0; i < count; i++) {
                IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
                if (i == position) {
                    title.onEnter(i, totalCount, 1f, false);
                } else {
                    title.onLeave(i, totalCount, 1f, false);
                }
            }
        } else if (position + 1 < count) {
            // Between pages position and position + 1: the first is left as far as the second is
            // entered. leftToRight: the pager moves on to the next page.
            boolean leftToRight = position > lastPosition
                    || (position == lastPosition && positionOffset > lastOffset);
            ((IPagerTitleView) titleContainer.getChildAt(position)).onLeave(position, totalCount, positionOffset, leftToRight);
            ((IPagerTitleView) titleContainer.getChildAt(position + 1)).onEnter(position + 1, totalCount, positionOffset, leftToRight);
        }
        lastPosition = position;
        lastOffset = positionOffset;
    }

    @Override
    public void onPageSelected(int position) {
        if (adapter == null) {
            currentIndex = position;
            return;
        }
        currentIndex = position;
        applySelection();
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        scrollToIndex(position, true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        attached = false;
    }
}
