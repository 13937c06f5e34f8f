// Stand-in for MagicIndicator's (net.lucode.hackware.magicindicator, not served here) navigator
// interface: what a MagicIndicator hosts and hands the pager's page events to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called when a MagicIndicator takes this navigator. */
    void onAttachToMagicIndicator();

    /** Called when a MagicIndicator lets this navigator go. */
    void onDetachFromMagicIndicator();
}
