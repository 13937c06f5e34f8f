// Stand-in for MagicIndicator's (net.lucode.hackware.magicindicator, not served here) ViewPagerHelper:
// ties a MagicIndicator to a support ViewPager so that the tabs follow swipes and page changes.
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

public class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // A pager that already shows a page other than the first one: start the tabs there.
        if (viewPager.getAdapter() != null && viewPager.getCurrentItem() != 0) {
            magicIndicator.onPageSelected(viewPager.getCurrentItem());
            magicIndicator.onPageScrolled(viewPager.getCurrentItem(), 0f, 0);
        }
    }
}
