package com.solnedor.videos.Activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Mobile Ads initialization callback for the web page screen; the status is ignored.
 */
class OpenurlAdsInitListener implements OnInitializationCompleteListener {
    final OpenurlActivity activity;

    OpenurlAdsInitListener(OpenurlActivity openurlActivity) {
        this.activity = openurlActivity;
    }

    /**
     * Nothing waits on this. The status, with each adapter's state, goes unread.
     */
    public void onInitializationComplete(InitializationStatus status) {
    }
}
