package com.solnedor.videos.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * Interstitial listener for MainActivity; only onAdLoaded() does anything.
 */
class MainAdListener extends AdListener {

    final MainActivity activity;

    MainAdListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdLoaded() {
        // The interstitial is shown only if isLoaded() reports it ready, so a call made too early is
        // skipped.
        if (MainActivity.interstitialAd.isLoaded())
            MainActivity.interstitialAd.show();
    }

    @Override
    public void onAdOpened() {
    }
}
