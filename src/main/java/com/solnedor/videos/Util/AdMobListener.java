package com.solnedor.videos.Util;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Interstitial listener of AppState's ad gate: shows the ad once it loads, and hands the gated action
 * (adName) on to the screen whether the ad closes or fails to load.
 */
class AdMobListener extends AdListener {
    final AppState host;
    final InterstitialAd interstitial;
    final int adIndex;
    final String adUnitId;
    final String adName;

    AdMobListener(AppState host, InterstitialAd interstitial, int adIndex, String adUnitId, String adName) {
        this.host = host;
        this.interstitial = interstitial;
        this.adIndex = adIndex;
        this.adUnitId = adUnitId;
        this.adName = adName;
    }

    @Override
    public void onAdClosed() {
        host.adCallback.handleAction(adName);
        super.onAdClosed();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        interstitial.show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("admob_error", String.valueOf(errorCode));
        // A failed load is reported as finished, so the caller moves on without showing an ad.
        host.adCallback.handleAction(adName);
        super.onAdFailedToLoad(errorCode);
    }
}
