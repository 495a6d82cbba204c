// Stand-in for the Banner library (1.4 API): called with the position of the tapped page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
