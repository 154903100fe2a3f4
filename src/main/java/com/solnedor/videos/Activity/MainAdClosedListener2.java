package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnAdClosed;

/**
 * Appnext close callback for MainActivity; it does nothing.
 */
class MainAdClosedListener2 implements OnAdClosed {
    final MainActivity mainActivity;

    MainAdClosedListener2(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdClosed() {

    }
}
