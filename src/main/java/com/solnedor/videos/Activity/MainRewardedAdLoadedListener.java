package com.solnedor.videos.Activity;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

/**
 * Appnext load callback for MainActivity's rewarded video; it does nothing, so a loaded ad triggers no action here.
 */
class MainRewardedAdLoadedListener implements OnAdLoaded {
    final MainActivity mainActivity;

    MainRewardedAdLoadedListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * The placement and creative type are not read. A ready video is not shown from here.
     */
    @Override
    public void adLoaded(String placementID, AppnextAdCreativeType creativeType) {

    }
}
