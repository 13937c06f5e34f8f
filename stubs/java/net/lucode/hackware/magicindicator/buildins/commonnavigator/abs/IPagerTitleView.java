// Stand-in for MagicIndicator's (net.lucode.hackware.magicindicator, not served here) title view
// interface: one tab title, told when its page becomes (de)selected and, while the pager scrolls,
// how far the pager has left or entered its page.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** @param leavePercent 0..1, how far the pager has moved away from this title's page */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** @param enterPercent 0..1, how far the pager has moved onto this title's page */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
