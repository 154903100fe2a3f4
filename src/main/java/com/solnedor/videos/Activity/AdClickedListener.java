/*
 * Keeps a MainActivity reference and receives the ad library's click callback, whose handler body
 * is empty.
 */
package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnAdClicked;

class AdClickedListener implements OnAdClicked {

    final MainActivity mainActivity;

    AdClickedListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void adClicked() {
    }
}
