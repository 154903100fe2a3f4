/*
 * Keeps a MainActivity reference and receives the ad library's close callback with an empty
 * handler.
 */
package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnAdClosed;

class MainAdClosedListener implements OnAdClosed {

    final MainActivity mainActivity;

    MainAdClosedListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdClosed() {
    }
}
