// Stand-in for MagicIndicator's (net.lucode.hackware.magicindicator, not served here)
// CommonNavigatorAdapter: what the code implements to give the CommonNavigator its tabs.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /** The title of tab {@code index}; a View that implements IPagerTitleView. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The mark under the selected tab (a View), or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
