// Stand-in for MagicIndicator's (net.lucode.hackware.magicindicator, not served here) measurable
// title view: a title that reports where its content (the text) sits, in its parent's coordinates,
// so that an indicator can wrap the text instead of the whole tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
