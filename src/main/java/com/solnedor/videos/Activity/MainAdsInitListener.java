/*
 * Stores a MainActivity reference next to the Mobile Ads initialization callback. The completion
 * method runs no code and never reads the stored activity.
 */
package com.solnedor.videos.Activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Mobile Ads initialization callback for MainActivity; the status is ignored.
 */
class MainAdsInitListener implements OnInitializationCompleteListener {

    final MainActivity activity;

    MainAdsInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
