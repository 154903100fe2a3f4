package com.solnedor.videos.Activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Mobile Ads initialization callback for MainActivity; the status is ignored.
 */
class MainAdsInitListener implements OnInitializationCompleteListener {

    final MainActivity outer;

    MainAdsInitListener(MainActivity activity) {
        outer = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
