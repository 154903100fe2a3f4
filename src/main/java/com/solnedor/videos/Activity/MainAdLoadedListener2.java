package com.solnedor.videos.Activity;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

/**
 * Appnext load callback for MainActivity; it does nothing, so a loaded ad triggers no action here.
 */
class MainAdLoadedListener2 implements OnAdLoaded {
    final MainActivity mainActivity;

    MainAdLoadedListener2(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void adLoaded(String placementID, AppnextAdCreativeType creativeType) {

    }
}
