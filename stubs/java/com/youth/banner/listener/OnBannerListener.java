// Stand-in for Banner 1.x's (com.youth.banner, not served here) OnBannerListener: a tap on a
// banner image, by its 0-based place in the list given to Banner.setImages.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
