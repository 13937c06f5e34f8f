// Stand-in for MagicIndicator's (net.lucode.hackware.magicindicator, not served here) indicator
// interface: the mark under the selected tab. It gets the titles' places and the pager's events.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The place of each title (index = page), given after every layout of the titles. */
    void onPositionDataProvide(List<PositionData> dataList);
}
