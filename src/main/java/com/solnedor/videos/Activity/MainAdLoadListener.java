package com.solnedor.videos.Activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Load-status callback for MainActivity; the status is ignored.
 */
class MainAdLoadListener implements OnInitializationCompleteListener {

    final MainActivity outer;

    MainAdLoadListener(MainActivity activity) {
        outer = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
